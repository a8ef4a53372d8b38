package com.app.quick;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.TimePicker;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.app.quick.base.MyApplication;
import com.app.quick.http.CompressUtil;
import com.app.quick.http.EncryptUtil;
import com.app.quick.shipper.activity.deliver.AreaActivity;
import com.app.quick.shipper.activity.deliver.CityActivity;
import com.app.quick.shipper.activity.deliver.ProvinceActivity;
import com.app.quick.user.SaveObjectTool;
import com.app.quick.user.UserModel;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import server.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app under Robolectric against the replacement backend, started once in this JVM on a free loopback
 * port; the setting quick.server points the app's HttpTool at it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

	protected static Backend server;
	private static int phones;

	@Before
	public void startServer() throws Exception {
		if (server == null) {
			server = Backend.start(0);
		}
		System.setProperty("quick.server", "http://127.0.0.1:" + server.port());
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
				Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE,
				Manifest.permission.READ_PHONE_STATE, Manifest.permission.CAMERA);
	}

	protected static <A extends Activity> A open(Class<A> screen, Bundle extras) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
		if (extras != null) {
			intent.putExtras(extras);
		}
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	/** Opens the screen that {@code from} started last, with what it was sent. */
	@SuppressWarnings("unchecked")
	protected static <A extends Activity> A next(Activity from, Class<A> expected) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertNotNull("no screen was started", intent);
		assertEquals(expected.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(expected, intent).setup().get();
	}

	/** Runs the main thread until the condition holds: answers of the server arrive from another thread. */
	protected static void waitFor(BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 10000;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end) {
				fail("timed out");
			}
			shadowOf(Looper.getMainLooper()).idle();
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				throw new IllegalStateException(e);
			}
		}
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Runs the main thread until no loading dialog (BaseActivity.showLoading) shows: the requests were answered. */
	protected static void answered() {
		waitFor(() -> ShadowDialog.getShownDialogs().stream().noneMatch(d -> d.isShowing()
				&& ((ViewGroup) d.findViewById(android.R.id.content)).getChildAt(0) instanceof ProgressBar));
	}

	/** Taps a view and lets the main thread run what the tap posted (bound clicks ignore further taps until then). */
	protected static void tap(View view) {
		view.performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Hands the result of a screen that next(from, ...) opened back to from, as Android does when it closes. */
	protected static void result(Activity from, Activity child) {
		shadowOf(from).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
	}

	/** How many rows of data a list shows (not counting its empty view or load-more footer). */
	protected static int rows(RecyclerView list) {
		int n = 0;
		for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
			n += list.getAdapter().getItemViewType(i) == 0 ? 1 : 0;
		}
		return n;
	}

	/** Row i of a list's data, scrolled into view. */
	protected static View row(RecyclerView list, int i) {
		View[] row = new View[1];
		list.scrollToPosition(i);
		waitFor(() -> {
			RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
			row[0] = holder == null || holder.getItemViewType() != 0 ? null : holder.itemView;
			return row[0] != null;
		});
		return row[0];
	}

	/** Picks, in the ProvinceActivity that from opened last, a province, its city and a district by name (c=1061). */
	protected static void pickArea(Activity from, String province, String city, String district) {
		Activity p = next(from, ProvinceActivity.class);
		pickItem(p, R.id.ap_province_list, province);
		Activity c = next(p, CityActivity.class);
		pickItem(c, R.id.ac_city_list, city);
		Activity a = next(c, AreaActivity.class);
		pickItem(a, R.id.ac_city_list, district);
		result(c, a);
		result(p, c);
		result(from, p);
	}

	private static void pickItem(Activity screen, int list, String name) {
		ListView items = screen.findViewById(list);
		waitFor(() -> items.getCount() > 0);
		for (int i = 0; i < items.getCount(); i++) {
			View item = items.getAdapter().getView(i, null, items);
			if (name.contentEquals(((TextView) item.findViewById(R.id.ipc_name_txt)).getText())) {
				tap(item);
				return;
			}
		}
		fail("no " + name);
	}

	/** Sets the date/time picker shown last (TimePickerView) to the time and taps its "确认". */
	@SuppressWarnings("deprecation")
	protected static void pickTime(Calendar time) {
		List<View> views = new ArrayList<>(Collections.singletonList(ShadowDialog.getLatestDialog().getWindow().getDecorView()));
		for (int i = 0; i < views.size(); i++) {
			View v = views.get(i);
			if (v instanceof ViewGroup && !(v instanceof DatePicker) && !(v instanceof TimePicker)) {
				for (int j = 0; j < ((ViewGroup) v).getChildCount(); j++) {
					views.add(((ViewGroup) v).getChildAt(j));
				}
			} else if (v instanceof DatePicker) {
				((DatePicker) v).updateDate(time.get(Calendar.YEAR), time.get(Calendar.MONTH), time.get(Calendar.DAY_OF_MONTH));
			} else if (v instanceof TimePicker) {
				((TimePicker) v).setCurrentHour(time.get(Calendar.HOUR_OF_DAY));
				((TimePicker) v).setCurrentMinute(time.get(Calendar.MINUTE));
			}
		}
		for (View v : views) {
			if (v instanceof TextView && "确认".contentEquals(((TextView) v).getText())) {
				tap(v);
			}
		}
	}

	/** Saves the user as the app's login does. */
	protected static void use(UserModel user) {
		SaveObjectTool.saveObject(user);
		MyApplication.setUser(user);
	}

	/**
	 * A new certified driver takes the shipment and moves its order through the c=1066 statuses given ("4", the
	 * shipper's confirmation, is sent as the user); then the user is signed in again.
	 */
	protected static void drive(UserModel user, String goodsId, String... statuses) throws Exception {
		UserModel driver = signIn("1");
		call("1013", "name", "李师傅", "phone", driver.getPhone(), "cartypeid", "2", "imgurl", "a.jpg", "drivingImg", "b.jpg",
				"licenseImg", "c.jpg", "carimg", "d.jpg");
		call("1023", "supplygoodsId", goodsId);
		for (String status : statuses) {
			use("4".equals(status) ? user : driver);
			call("1066", "orderId", goodsId, "status", status, "orderimg", "e.jpg");
		}
		use(user);
	}

	/** A new user of the kind ("0" shipper, "1" driver), registered with the server and logged in as the app saves it. */
	protected static UserModel signIn(String type) throws Exception {
		String phone = String.valueOf(13800000000L + (++phones) + System.nanoTime() % 1000 * 1000);
		call("1020", "phone", phone, "actionType", "0", "memberType", type);
		call("1004", "phone", phone, "captch", server.lastCode(phone), "loginPwd", "secret1", "type", type);
		JSONObject record = call("1001", "loginName", phone, "userPwd", "secret1", "type", "0", "loginType", type)
				.getJSONObject("record");
		UserModel user = JSON.toJavaObject(record, UserModel.class);
		SaveObjectTool.saveObject(user);
		MyApplication.setUser(user);
		return user;
	}

	/** One command sent to the server as HttpTool sends it, with the saved user's token; the answer must be a success. */
	protected static JSONObject call(String c, Object... param) throws Exception {
		JSONObject p = new JSONObject(), req = new JSONObject().fluentPut("param", p);
		for (int i = 0; i < param.length; i += 2) {
			p.put((String) param[i], param[i + 1]);
		}
		UserModel user = SaveObjectTool.openUserInfoResponseParam();
		if (user != null) {
			req.fluentPut("token", user.getToken()).fluentPut("userId", user.getUserId()).fluentPut("type", user.getType());
		}
		HttpURLConnection http = (HttpURLConnection) new URL("http://127.0.0.1:" + server.port() + "/api/do?c=" + c).openConnection();
		http.setDoOutput(true);
		try (OutputStream out = http.getOutputStream()) {
			out.write(EncryptUtil.encryptDES(CompressUtil.compressByGzip(req.toJSONString().getBytes("UTF-8")), "YOUR_KEY"));
		}
		ByteArrayOutputStream body = new ByteArrayOutputStream();
		try (InputStream in = http.getInputStream()) {
			for (int b; (b = in.read()) >= 0; ) {
				body.write(b);
			}
		}
		JSONObject answer = JSON.parseObject(new String(CompressUtil.uncompressByGzip(EncryptUtil.decryptDES(body.toByteArray(), "YOUR_KEY"), "UTF-8"), "UTF-8"));
		assertEquals(answer.getString("errorMsg"), "00000", answer.getString("errorCode"));
		return answer;
	}
}
