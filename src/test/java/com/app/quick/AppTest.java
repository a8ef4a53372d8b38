package com.app.quick;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.app.quick.base.MyApplication;
import com.app.quick.http.CompressUtil;
import com.app.quick.http.EncryptUtil;
import com.app.quick.user.SaveObjectTool;
import com.app.quick.user.UserModel;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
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
