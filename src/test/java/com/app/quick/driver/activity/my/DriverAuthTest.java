/*
 * Robolectric tests of driver certification. The first test fills the form for a new driver: each
 * submit names the first missing item, the car type comes from the car screen, the phone is
 * changed through a code-checked screen, and four photos come from the gallery or the camera. A
 * successful submit shows a dialog, signs the user out and leaves name, phone, check status "2",
 * car name and four downloadable images in the server record. The second test reopens the form for
 * a certified driver, checks the title's back button, and shows that a failed head upload keeps
 * the saved photos. The third closes the phone screen during its countdown.
 */
package com.app.quick.driver.activity.my;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.app.quick.AppTest;
import com.app.quick.R;
import com.app.quick.base.MyApplication;
import com.app.quick.driver.utils.UIDefaultDialogHelper;
import com.app.quick.shipper.activity.deliver.ChooseCarActivity;
import com.app.quick.user.SaveObjectTool;
import com.app.quick.user.UserModel;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Driver certification: the driver's certification form, its four photos from the gallery or the camera. */
public class DriverAuthTest extends AppTest {

	private static String text(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	/** Taps the sheet's button with the label. */
	private static boolean choose(View v, String label) {
		// Depth-first search for a TextView whose text equals the label; it returns the click's
		// result, or false when no view matches, so the caller can assert that the button exists.
		if (v instanceof TextView && label.contentEquals(((TextView) v).getText())) {
			return v.performClick();
		}
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			if (choose(((ViewGroup) v).getChildAt(i), label)) {
				return true;
			}
		}
		return false;
	}

	/** Taps a photo, picks the source on the sheet and a photo there, and waits for the upload. */
	private static String photo(Activity a, int id, String source, String name) throws Exception {
		// Taps the photo, picks the source on the sheet, answers the started picker with a photo
		// through pick(), then waits for the loading dialog to close; it returns what pick gives
		// back, which the camera case checks.
		tap(a, id);
		assertTrue(choose(ShadowDialog.getLatestDialog().getWindow().getDecorView(), source));
		String picker = pick(a, photo(name));
		// Taken right after the pick, the latest dialog is the loading dialog of the upload.
		Dialog loading = ShadowDialog.getLatestDialog();
		waitFor(() -> !loading.isShowing());
		return picker;
	}

	@Test
	public void newDriverIsCertifiedWithFourPhotos() throws Exception {
		UserModel me = signIn("1");
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
		Bundle extras = new Bundle();
		extras.putInt("type", 4);
		DriverAuthActivity a = open(DriverAuthActivity.class, extras);
		// The form fills the phone from the signed-in user asynchronously.
		waitFor(() -> me.getPhone().equals(text(a, R.id.ada_phone_et)));
		((EditText) a.findViewById(R.id.ada_name_et)).setText("赵六");
		tap(a, R.id.ada_sure_tv);
		// With only a name filled, submit asks for the car type first.
		assertEquals("请选择车长车型", ShadowToast.getTextOfLatestToast());

		tap(a, R.id.tv_car_type);
		ChooseCarActivity c = next(a, ChooseCarActivity.class);
		ListView list = c.findViewById(R.id.choose_car_list);
		waitFor(() -> list.getAdapter().getCount() > 1);
		// populateItems creates the row views, so getChildAt(1) is not null; row 1 is the type the
		// form then shows as 4.2米厢式货车.
		shadowOf(list).populateItems();
		list.performItemClick(list.getChildAt(1), 1, 1);
		back(a, c);
		assertEquals("4.2米厢式货车", text(a, R.id.tv_car_type));

		tap(a, R.id.ada_phone_et);
		UpdatePhoneActivity u = next(a, UpdatePhoneActivity.class);
		// Only the first three digits change, for example 13800000000 becomes 13900000000.
		String phone = "139" + me.getPhone().substring(3);
		((EditText) u.findViewById(R.id.fup_phone_et)).setText(phone);
		tap(u, R.id.fup_request_code_tv);
		answered();
		((EditText) u.findViewById(R.id.fup_code_et)).setText(server.lastCode(phone));
		tap(u, R.id.fup_register_tv);
		waitFor(u::isFinishing);
		back(a, u);
		assertEquals(phone, text(a, R.id.ada_phone_et));
		assertEquals("the new phone is saved by c=1009", phone, call("1002").getJSONObject("record").getString("phone"));

		// Each submit names the first missing photo, in the order head, driving licence, vehicle
		// licence, car.
		photo(a, R.id.ada_head_iv, "从手机相册获取", "head.png");
		tap(a, R.id.ada_sure_tv);
		assertEquals("请上传驾驶证", ShadowToast.getTextOfLatestToast());
		photo(a, R.id.ada_driver_card_iv, "从手机相册获取", "driving.png");
		tap(a, R.id.ada_sure_tv);
		assertEquals("请上传行驶证", ShadowToast.getTextOfLatestToast());
		photo(a, R.id.ada_drive_card_iv, "从手机相册获取", "licence.png");
		tap(a, R.id.ada_sure_tv);
		assertEquals("请上传车辆照片", ShadowToast.getTextOfLatestToast());
		// For the camera source, the value handed back is the image-capture action.
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, photo(a, R.id.ada_drive_car_iv, "拍照", "car.png"));
		tap(a, R.id.ada_sure_tv);
		waitFor(() -> UIDefaultDialogHelper.dialog != null);
		assertEquals("审核已提交请耐心等待，如有疑问请联系客服！", UIDefaultDialogHelper.dialog.getUiDialogMessage().getText().toString());
		assertNull("signed out until reviewed", SaveObjectTool.openUserInfoResponseParam());
		UIDefaultDialogHelper.dialog.getPositiveButton().performClick();
		assertTrue(a.isFinishing());

		// The user is saved again so that c=1002 with this userId can run after the sign-out.
		SaveObjectTool.saveObject(me);
		JSONObject r = call("1002", "userId", me.getUserId()).getJSONObject("record");
		assertEquals("赵六 " + phone + " 2 4.2米厢式货车", r.getString("name") + " " + r.getString("phone") + " "
				+ r.getString("checkStatus") + " " + r.getString("carname"));
		for (String k : new String[]{"imgurl", "drivingImg", "licenseImg", "carimg"}) {
			// Every stored image path must download non-empty, so all four uploads reached
			// storage.
			assertTrue(k, download(r.getString(k)).length > 0);
		}
	}

	@Test
	public void certifiedDriverResubmitsHisSavedPhotos() throws Exception {
		// The dialog field is static, so it is cleared here so that a dialog left by another test
		// is not mistaken for this test's dialog.
		UIDefaultDialogHelper.dialog = null;
		UserModel me = signIn("1");
		// The record is seeded with car type 3, which the form shows as 6.8米厢式货车, and four saved
		// image paths.
		call("1013", "name", "孙八", "phone", me.getPhone(), "cartypeid", "3", "imgurl", "userimg/h.png",
				"drivingImg", "userimg/d.png", "licenseImg", "userimg/l.png", "carimg", "userimg/c.png");
		MyInformationActivity info = open(MyInformationActivity.class, null);
		tap(info, R.id.ami_name_ll);
		DriverAuthActivity a = next(info, DriverAuthActivity.class);
		waitFor(() -> "6.8米厢式货车".equals(text(a, R.id.tv_car_type)));
		tap(a, R.id.actionbar_back);
		assertTrue("the title's back button closes the form", a.isFinishing());

		tap(info, R.id.ami_phone_ll);
		DriverAuthActivity b = next(info, DriverAuthActivity.class);
		waitFor(() -> "孙八".equals(text(b, R.id.ada_name_et)));
		settled();
		// Removing the upload endpoint from the dictionary makes the new head upload fail; it is
		// restored right after.
		String endpoint = MyApplication.getDataIndex().remove("ALIYUN_UPLOAD_ENDPOINT");
		photo(b, R.id.ada_head_iv, "从手机相册获取", "head.png");
		MyApplication.getDataIndex().put("ALIYUN_UPLOAD_ENDPOINT", endpoint);
		assertEquals("a new head photo whose upload failed", "上传失败", ShadowToast.getTextOfLatestToast());
		tap(b, R.id.ada_sure_tv);
		waitFor(() -> UIDefaultDialogHelper.dialog != null || ShadowToast.shownToastCount() > 0);
		assertNull(ShadowToast.getTextOfLatestToast());
		SaveObjectTool.saveObject(me);
		JSONObject r = call("1002", "userId", me.getUserId()).getJSONObject("record");
		// The car photo and the head photo keep their seeded paths, so a failed upload does not
		// replace a saved one.
		assertTrue(r.getString("carimg").endsWith("/userimg/c.png"));
		assertTrue("the saved head photo stays", r.getString("imgurl").endsWith("/userimg/h.png"));
	}

	/** Leaving the phone screen while its code countdown runs. */
	@Test
	public void phoneScreenClosedDuringCountdown() throws Exception {
		UserModel me = signIn("1");
		// setup() runs the screen up to resumed, and the controller is kept so the screen can
		// later be paused, stopped and destroyed.
		ActivityController<UpdatePhoneActivity> u = Robolectric.buildActivity(UpdatePhoneActivity.class).setup();
		((EditText) u.get().findViewById(R.id.fup_phone_et)).setText("139" + me.getPhone().substring(3));
		tap(u.get(), R.id.fup_request_code_tv);
		settled();
		// The screen is destroyed while its countdown runs; idling three seconds afterwards lets
		// pending ticks fire, and the test passes if none throws.
		u.pause().stop().destroy();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
	}
}
