package com.app.quick;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.ViewGroup;
import android.widget.TextView;
import android.support.v7.widget.RecyclerView;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TimePicker;

import com.alipay.sdk.app.PayTask;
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
import com.lidroid.xutils.HttpUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.util.Base64;
import java.util.Collections;
import java.util.Map;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.function.BooleanSupplier;

import server.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.reflector.Reflector.reflector;

/**
 * Runs the app under Robolectric against the replacement backend, started once in this JVM on a free loopback
 * port; the setting quick.server points the app's HttpTool at it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppTest.Alipay.class)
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

	/**
	 * Runs what a test left queued (a ButterKnife click blocks all clicks until its posted task runs) and the answers
	 * still on their way. Then forgets the screens left open: the tests share one JVM, and the event bus would hand
	 * them the next test's events.
	 */
	@After
	public void idleAfter() throws Exception {
		settled();
		Alipay.paid = false;
		java.lang.reflect.Field bus = EventBus.class.getDeclaredField("defaultInstance");
		bus.setAccessible(true);
		bus.set(null, null);
	}

	protected static <A extends Activity> A open(Class<A> screen, Bundle extras) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
		if (extras != null) {
			intent.putExtras(extras);
		}
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	/** Opens the screen that {@code from} started last (waiting for it: a server answer may start it), with what it was sent. */
	@SuppressWarnings("unchecked")
	protected static <A extends Activity> A next(Activity from, Class<A> expected) {
		waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertNotNull("no screen was started", intent);
		assertEquals(expected.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(expected, intent).setup().get();
	}

	/** Runs the main thread until no request of the app is on its way to the server or back. */
	protected static void settled() throws Exception {
		java.lang.reflect.Field pool = HttpUtils.class.getDeclaredField("EXECUTOR");
		pool.setAccessible(true);
		ThreadPoolExecutor requests = (ThreadPoolExecutor) pool.get(null);
		waitFor(() -> requests.getActiveCount() == 0);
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

	/** A phone number no user has yet. */
	protected static String phone() {
		return String.valueOf(13800000000L + (++phones) + System.nanoTime() % 1000 * 1000);
	}

	/** The view with the id on a screen: an activity, a dialog, or a fragment's own views. */
	protected static <V extends View> V find(Object screen, int id) {
		return (screen instanceof Fragment ? ((Fragment) screen).getView()
				: (screen instanceof Activity ? ((Activity) screen).getWindow() : ((Dialog) screen).getWindow()).getDecorView()).findViewById(id);
	}

	protected static void type(Object screen, int id, String text) {
		((TextView) find(screen, id)).setText(text);
	}

	/** Taps a view and runs what the tap posted (ButterKnife takes one tap per frame); forgets the toasts shown before. */
	protected static void tap(Object screen, int id) {
		ShadowToast.reset();
		find(screen, id).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Waits until the toast shows: most answers of the server end in one. */
	protected static void toast(String text) {
		waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
	}

	/** Waits until a dialog with this title shows (the review, service and other prompts share one layout). */
	protected static Dialog dialog(String title) {
		waitFor(() -> {
			Dialog d = ShadowDialog.getLatestDialog();
			TextView t = d == null ? null : d.findViewById(R.id.dialog_title);
			return t != null && d.isShowing() && title.equals(t.getText().toString());
		});
		return ShadowDialog.getLatestDialog();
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

	/** How many rows of data a list shows (not counting its empty view or load-more footer). */
	protected static int rows(RecyclerView list) {
		int n = 0;
		for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
			n += list.getAdapter().getItemViewType(i) == 0 ? 1 : 0;
		}
		return n;
	}

	/** The city rows of CityPickerActivity's indexed list (laid out as on a screen). */
	protected static List<View> cities(Activity picker) {
		RecyclerView list = (RecyclerView) ((ViewGroup) picker.findViewById(R.id.indexableLayout)).getChildAt(0);
		list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
		list.layout(0, 0, 480, 4000);
		List<View> rows = new ArrayList<>();
		for (int i = 0; i < list.getChildCount(); i++) {
			if (list.getChildAt(i).findViewById(R.id.tv_name) != null) {
				rows.add(list.getChildAt(i));
			}
		}
		return rows;
	}

	/** The device's location fix from now on. */
	protected static void at(double lat, double lon) {
		Location l = new Location(LocationManager.GPS_PROVIDER);
		l.setLatitude(lat);
		l.setLongitude(lon);
		l.setTime(System.currentTimeMillis());
		shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(l);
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
		back(c, a);
		back(p, c);
		back(from, p);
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

	/**
	 * A new certified driver takes the shipment and moves its order through the c=1066 statuses given ("4", the
	 * shipper's confirmation, is sent as the user); then the user is signed in again.
	 */
	protected static void drive(UserModel user, String goodsId, String... statuses) throws Exception {
		UserModel driver = approvedDriver("李师傅", "2");
		call("1023", "supplygoodsId", goodsId);
		for (String status : statuses) {
			use("4".equals(status) ? user : driver);
			call("1066", "orderId", goodsId, "status", status, "orderimg", "e.jpg");
		}
		use(user);
	}

	/** A new user of the kind ("0" shipper, "1" driver), registered with the server and logged in as the app saves it. */
	protected static UserModel signIn(String type) throws Exception {
		String phone = phone();
		call("1020", "phone", phone, "actionType", "0", "memberType", type);
		call("1004", "phone", phone, "captch", server.lastCode(phone), "loginPwd", "secret1", "type", type);
		JSONObject record = call("1001", "loginName", phone, "userPwd", "secret1", "type", "0", "loginType", type)
				.getJSONObject("record");
		UserModel user = JSON.toJavaObject(record, UserModel.class);
		SaveObjectTool.saveObject(user);
		MyApplication.setUser(user);
		return user;
	}

	/** A new driver approved by certification (c=1013, car type "1"), saved again with the server's record. */
	protected static UserModel approvedDriver(String name, String carType) throws Exception {
		UserModel user = signIn("1");
		call("1013", "name", name, "phone", user.getPhone(), "cartypeid", carType, "imgurl", "head.png", "drivingImg", "d.png",
				"licenseImg", "l.png", "carimg", "c.png");
		return use(JSON.toJavaObject(call("1002").getJSONObject("record"), UserModel.class));
	}

	/** Saves the user as the app's login does, so the app and call(...) act as this user. */
	protected static UserModel use(UserModel user) {
		SaveObjectTool.saveObject(user);
		MyApplication.setUser(user);
		return user;
	}

	/** The payment provider's notice that a payment order (or an order awaiting payment) is paid. */
	protected static void paid(String id) {
		server.paid(id);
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

	/** Hands the result of the closed screen back to the screen that started it. */
	protected static void back(Activity parent, Activity child) {
		assertTrue("the screen did not close", child.isFinishing());
		shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
	}

	/** A small PNG file, as a photo on the device. */
	protected static File photo(String name) throws IOException {
		File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
		Files.write(file.toPath(), Base64.getDecoder().decode(
				"iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg=="));
		return file;
	}

	/** Answers the picker (gallery or camera) the screen opened last with the photo; gives the picker's action. */
	protected static String pick(Activity screen, File photo) {
		Intent picker = shadowOf(screen).getNextStartedActivity();
		assertNotNull("no picker was opened", picker);
		shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
		return picker.getAction();
	}

	/** What the server serves at the URL (an uploaded photo). */
	protected static byte[] download(String url) throws IOException {
		try (InputStream in = new URL(url).openStream()) {
			return in.readAllBytes();
		}
	}

	/**
	 * The saved shipper publishes a shipment (freight 8) that a new certified driver takes; then each c=1066 status is
	 * sent, "4" and "5" as the shipper, the others as the driver. The shipper is saved again. Returns goodsId, orderId,
	 * driverId, driver's phone.
	 */
	protected static String[] order(String... statuses) throws Exception {
		UserModel shipper = SaveObjectTool.openUserInfoResponseParam();
		call("1053", "type", "1", "orgDetailName", "天安门", "orgDetail", "长安街1号", "desDetailName", "外滩", "desDetail", "中山东一路1号",
				"origin", "110101", "destination", "310101", "orilat", 39.91, "orilon", 116.40, "deslat", 31.24, "deslon", 121.49,
				"freight", "8", "weight", "2吨");
		String goodsId = call("1055", "queryType", "3").getJSONArray("recordList").getJSONObject(0).getString("goodsId");
		UserModel driver = approvedDriver("李师傅", "2");
		call("1023", "supplygoodsId", goodsId);
		String orderId = call("1021").getJSONArray("orderList").getJSONObject(0).getString("orderId");
		for (String s : statuses) {
			use("4".equals(s) || "5".equals(s) ? shipper : driver);
			call("1066", "orderId", orderId, "status", s, "lat", 39.9, "lon", 116.4, "orderimg", "e.jpg", "payType", "0", "paypwd", "123456");
		}
		use(shipper);
		return new String[]{goodsId, orderId, driver.getUserId(), driver.getPhone()};
	}

	/** A field the screen keeps without showing it (e.g. what an answer of the server set), read as the code holds it. */
	protected static Object field(Object screen, String name) {
		for (Class<?> c = screen.getClass(); c != null; c = c.getSuperclass()) {
			try {
				java.lang.reflect.Field f = c.getDeclaredField(name);
				f.setAccessible(true);
				return f.get(screen);
			} catch (NoSuchFieldException e) {
				// look in the super class
			} catch (IllegalAccessException e) {
				throw new IllegalStateException(e);
			}
		}
		throw new IllegalArgumentException(name);
	}

	/** Taps the view that shows this text inside root (e.g. a dialog's window: keys and buttons built in code). */
	protected static boolean tap(View root, String text) {
		if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
			return root.performClick();
		}
		for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
			if (tap(((ViewGroup) root).getChildAt(i), text)) {
				return true;
			}
		}
		return false;
	}

	/** Taps keys of the screen's pay-password keypad (each digit, or one key by its text), then lets the second pass that the screens wait before sending. */
	protected static void keypad(FragmentActivity screen, String keys) {
		shadowOf(Looper.getMainLooper()).idle();
		View pad = ((DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("PasswordKeypad")).getDialog().getWindow().getDecorView();
		for (String key : keys.matches("\\d+") ? keys.split("") : new String[]{keys}) {
			assertTrue(key, tap(pad, key));
		}
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
	}

	/** Alipay as a device with the Alipay app answers once the user has paid (paid = true); else the stand-in's answer. */
	@Implements(PayTask.class)
	public static class Alipay {
		public static volatile boolean paid;
		@RealObject
		private PayTask real;

		@Implementation
		protected Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
			return paid ? Collections.singletonMap("resultStatus", "9000")
					: reflector(Unpaid.class, real).payV2(orderInfo, showPayLoading);
		}

		@ForType(PayTask.class)
		interface Unpaid {
			@Direct
			Map<String, String> payV2(String orderInfo, boolean showPayLoading);
		}
	}
}
