/*
 * Exercises the shipper profile screen and its sub-screens for the head and ID photos, the real
 * name, the phone and the company details, then checks the server record through the 1051 call.
 * Each sub-screen is opened from ShipperActivity with next, filled in, saved through title_right
 * and closed with back, which returns to the profile screen. The final button_shipper submit sends
 * everything at once. Photos are picked from files made by photo and uploaded, and the test
 * compares the downloaded bytes with the originals. One test points the quick.server property at
 * an unreachable port to make the uploads fail.
 */
package com.app.quick.shipper.activity.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.app.quick.AppTest;
import com.app.quick.R;
import com.app.quick.base.MyApplication;
import com.app.quick.shipper.activity.MainActivity;
import com.app.quick.shipper.activity.mine.UpdateMineActivity;
import com.app.quick.user.UserModel;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The shipper's profile and certification, photos uploaded to the server's object store. */
public class ShipperProfileTest extends AppTest {

	/**
	 * Opens the profile screen with the given value in its "shipper" extra. With "1" the screen
	 * shows no back button, while the screen opened from UpdateMineActivity shows one.
	 */
	private static ShipperActivity profile(String shipper) {
		Bundle extras = new Bundle();
		extras.putString("shipper", shipper);
		return open(ShipperActivity.class, extras);
	}

	/**
	 * Sets the text directly on the EditText, and calls to type in this class bind to this method.
	 */
	private static void type(Activity screen, int id, String text) {
		((EditText) screen.findViewById(id)).setText(text);
	}

	@Test
	public void newShipperCompletesProfileWithPhotos() throws Exception {
		UserModel me = signIn("0");
		ShipperActivity s = profile("1");
		assertEquals(View.GONE, s.findViewById(R.id.actionbar_back).getVisibility());
		tap(s, R.id.button_shipper);
		// A submit with nothing filled in stops at the first missing item, the head photo.
		assertEquals("请上传本人头像", ShadowToast.getTextOfLatestToast());

		tap(s, R.id.update_head);
		UpdateHeadActivity h = next(s, UpdateHeadActivity.class);
		File head = photo("head.png"), card = photo("card.png"), licence = photo("licence.png");
		tap(h, R.id.update_head);
		// The picker for the head photo is started with ACTION_GET_CONTENT. Its label hides once
		// the upload ends, and the wait follows that.
		assertEquals(Intent.ACTION_GET_CONTENT, pick(h, head));
		waitFor(() -> h.findViewById(R.id.text_head).getVisibility() == View.GONE);
		tap(h, R.id.update_id);
		pick(h, card);
		waitFor(() -> h.findViewById(R.id.text_id).getVisibility() == View.GONE);
		tap(h, R.id.title_right);
		back(s, h);

		tap(s, R.id.update_name);
		TrueNameActivity t = next(s, TrueNameActivity.class);
		type(t, R.id.edit_name, "王五");
		type(t, R.id.edit_number, "11010519491231002X");
		tap(t, R.id.title_right);
		back(s, t);

		tap(s, R.id.update_phone);
		ChangePhoneActivity c = next(s, ChangePhoneActivity.class);
		// The first three characters are replaced by 139 and the rest are kept, so the number
		// differs from the signed-in one but has the same length.
		String phone = "139" + me.getPhone().substring(3);
		type(c, R.id.new_phone, phone);
		tap(c, R.id.get_code);
		toast("验证码已发出");
		type(c, R.id.edit_code, server.lastCode(phone));
		tap(c, R.id.button_change);
		back(s, c);

		tap(s, R.id.company_name);
		CompanyMessageActivity m = next(s, CompanyMessageActivity.class);
		type(m, R.id.company_name, "快运公司");
		type(m, R.id.company_address, "北京市");
		type(m, R.id.company_address_all, "朝阳区一号");
		tap(m, R.id.company_photo);
		pick(m, licence);
		waitFor(() -> m.findViewById(R.id.text_upload).getVisibility() == View.GONE);
		tap(m, R.id.title_right);
		back(s, m);

		tap(s, R.id.button_shipper);
		// The submit waits on a server call, so the next activity appears only later.
		waitFor(() -> shadowOf(s).peekNextStartedActivity() != null);
		next(s, MainActivity.class);
		JSONObject r = call("1051", "userId", me.getUserId()).getJSONObject("record");
		// After the full submit the record holds every typed value, the new phone and a
		// checkStatus of "2".
		assertEquals("王五|11010519491231002X|" + phone + "|快运公司|北京市|朝阳区一号|2", String.join("|", r.getString("name"),
				r.getString("idcard"), r.getString("phone"), r.getString("companyName"), r.getString("companyAddr"),
				r.getString("companyAddrDetail"), r.getString("checkStatus")));
		// Each stored image URL downloads back to the same bytes as the file that was picked.
		assertArrayEquals(Files.readAllBytes(head.toPath()), download(r.getString("imgurl")));
		assertArrayEquals(Files.readAllBytes(card.toPath()), download(r.getString("idcardimg")));
		assertArrayEquals(Files.readAllBytes(licence.toPath()), download(r.getString("businessImg")));
		// The app's cached user has the same head image URL as the server record.
		assertEquals("the user is saved again", r.getString("imgurl"), MyApplication.getUserInfo().getImgurl());
		UpdateMineActivity mine = open(UpdateMineActivity.class, null);
		assertEquals("王五 快运公司", ((TextView) mine.findViewById(R.id.text_name)).getText() + " "
				+ ((TextView) mine.findViewById(R.id.text_company)).getText());
	}

	/** The code goes with the new phone in c=1052: the server takes only the code sent to that phone. */
	@Test
	public void phoneChangeTakesTheCodeOfTheNewPhone() throws Exception {
		UserModel me = signIn("0");
		// Gives the user a saved name, ID number, head image and address detail, so the profile
		// can be submitted without new photos.
		call("1052", "name", "赵六", "idcardNum", "110105194912310021", "imgurl", "userimg/h.png", "companyAddrDetail", "一号");
		// Loads the server record into the app's user so the profile screen starts from the saved
		// values.
		MyApplication.setUser(JSON.toJavaObject(call("1051", "userId", me.getUserId()).getJSONObject("record"), UserModel.class));
		ShipperActivity s = profile("2");
		tap(s, R.id.update_phone);
		ChangePhoneActivity c = next(s, ChangePhoneActivity.class);
		String first = "139" + me.getPhone().substring(3), other = "137" + me.getPhone().substring(3);
		type(c, R.id.new_phone, first);
		tap(c, R.id.get_code);
		toast("验证码已发出");
		// The phone is changed after the code was sent to the first number, so the submitted phone
		// and the code's phone differ.
		type(c, R.id.new_phone, other);
		type(c, R.id.edit_code, server.lastCode(first));
		tap(c, R.id.button_change);
		back(s, c);
		tap(s, R.id.button_shipper);
		toast("验证码错误");
		// The refused submit leaves the server's phone as it was at sign-in.
		assertEquals(me.getPhone(), call("1051", "userId", me.getUserId()).getJSONObject("record").getString("phone"));
	}

	/** A picture whose upload failed is not handed back as the uploaded one. */
	@Test
	public void picturesThatWereNotUploadedAreNotReturned() throws Exception {
		signIn("0");
		MyApplication.getDataIndex().clear();
		ShipperActivity s = profile("1");
		tap(s, R.id.update_head);
		UpdateHeadActivity h = next(s, UpdateHeadActivity.class);
		tap(h, R.id.update_head);
		// On the loopback address, port 1 makes the upload fail. The property is set back to the
		// test server before the next request.
		System.setProperty("quick.server", "http://127.0.0.1:1");
		pick(h, photo("head.png"));
		answered();
		System.setProperty("quick.server", "http://127.0.0.1:" + server.port());
		tap(h, R.id.title_right);
		assertEquals("请上传本人头像", ShadowToast.getTextOfLatestToast());
		// Because its upload failed, the head screen refuses to save and stays open.
		assertFalse(h.isFinishing());

		tap(s, R.id.company_name);
		CompanyMessageActivity m = next(s, CompanyMessageActivity.class);
		type(m, R.id.company_address_all, "朝阳区一号");
		tap(m, R.id.company_photo);
		System.setProperty("quick.server", "http://127.0.0.1:1");
		pick(m, photo("licence.png"));
		answered();
		System.setProperty("quick.server", "http://127.0.0.1:" + server.port());
		tap(m, R.id.title_right);
		// The company screen still saves, but it returns no companyImage.
		assertNull(shadowOf(m).getResultIntent().getStringExtra("companyImage"));
	}

	@Test
	public void editFromMineKeepsTheSavedProfile() throws Exception {
		UserModel me = signIn("0");
		// Saves a full profile with the company fields on the server first.
		call("1052", "name", "钱七", "idcardNum", "110105194912310021", "imgurl", "userimg/h.png", "companyName", "旧公司",
				"companyAddr", "上海市", "companyAddrDetail", "浦东一号");
		MyApplication.setUser(JSON.toJavaObject(
				call("1051", "userId", me.getUserId()).getJSONObject("record"), UserModel.class));
		UpdateMineActivity mine = open(UpdateMineActivity.class, null);
		tap(mine, R.id.update_shipper);
		ShipperActivity s = next(mine, ShipperActivity.class);
		assertEquals(View.VISIBLE, s.findViewById(R.id.actionbar_back).getVisibility());
		tap(s, R.id.update_address);
		CompanyMessageActivity m = next(s, CompanyMessageActivity.class);
		// The sub-screen is filled in from the saved profile.
		assertEquals("浦东一号", ((EditText) m.findViewById(R.id.company_address_all)).getText().toString());
		type(m, R.id.company_name, "新公司");
		tap(m, R.id.title_right);
		back(s, m);
		tap(s, R.id.button_shipper);
		waitFor(() -> shadowOf(s).peekNextStartedActivity() != null);
		next(s, MainActivity.class);
		JSONObject r = call("1051", "userId", me.getUserId()).getJSONObject("record");
		// Only the company name changes. The saved name stays, and the submit sets checkStatus to
		// "2".
		assertEquals("钱七 新公司 2", r.getString("name") + " " + r.getString("companyName") + " " + r.getString("checkStatus"));
		// The stored head image keeps its path and comes back with a prefix in front of the saved
		// "userimg/h.png".
		assertTrue(r.getString("imgurl").endsWith("/userimg/h.png"));
	}
}
