/*
 * Robolectric tests of push binding with the back-press exit prompt, a session ended by a second
 * login for shipper and driver, and an answer the app cannot decode. Each test signs in a fresh
 * user. The last test points quick.server at its own loopback server, and AppTest's @Before points
 * it back before the next test.
 */
package com.app.quick;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.app.quick.driver.activity.login.DriverLoginActivity;
import com.app.quick.http.HttpTool;
import com.app.quick.joggle.object.BaseRequestObject;
import com.app.quick.joggle.object.BaseResponseObject;
import com.app.quick.shipper.activity.MainActivity;
import com.app.quick.shipper.activity.login.LoginActivity;
import com.app.quick.user.UserModel;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.net.InetSocketAddress;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** What runs around the jobs: push registration and binding, the exit timer, a session ended elsewhere, and an answer that cannot be read. */
public class AppSessionTest extends AppTest {

	@Test
	public void mainScreenBindsPushAndAsksTwiceBeforeExit() throws Exception {
		UserModel driver = signIn("1");
		SharedPreferences push = RuntimeEnvironment.getApplication().getSharedPreferences("push_stand_in", Context.MODE_PRIVATE);
		assertNotNull("registered at start", push.getString("deviceId", null));
		MainActivity main = open(MainActivity.class, null);
		// Binding happens after MainActivity opens, so the test waits until the bound account
		// equals the user id.
		waitFor(() -> driver.getUserId().equals(push.getString("account", null)));
		// The first back press only shows the toast; the second one finishes the screen.
		main.onBackPressed();
		assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
		assertFalse(main.isFinishing());
		main.onBackPressed();
		assertTrue(main.isFinishing());
	}

	@Test
	public void loginElsewhereSendsToLogin() throws Exception {
		UserModel shipper = signIn("0");
		// This login's answer is not saved, so the app keeps the token from signIn while the
		// server has logged the account in again.
		call("1001", "loginName", shipper.getPhone(), "userPwd", "secret1", "type", "0", "loginType", "0");
		MainActivity main = open(MainActivity.class, null);
		// Any second toast also ends the wait, in case another toast replaced this one.
		waitFor(() -> "您的账号在别处登录,请重新登录".equals(ShadowToast.getTextOfLatestToast()) || ShadowToast.shownToastCount() > 1);
		next(main, LoginActivity.class);
		settled();
		// Clearing these intents after settling makes the later next(...) calls read only what the
		// driver's screens start.
		shadowOf(main).clearNextStartedActivities();

		UserModel driver = approvedDriver("李师傅", "2");
		call("1001", "loginName", driver.getPhone(), "userPwd", "secret1", "type", "0", "loginType", "1");
		// A driver with an ended session is sent to the driver login instead of the shipper's.
		DriverLoginActivity login = next(open(MainActivity.class, null), DriverLoginActivity.class);
		settled();
		shadowOf(login).clearNextStartedActivities();
		type(login, R.id.al_accent_phone_et, driver.getPhone());
		type(login, R.id.al_accent_pwd_et, "secret1");
		tap(login, R.id.al_accent_login_tv);
		next(login, MainActivity.class);
	}

	@Test
	public void anAnswerThatCannotBeReadEndsInTheCallersError() throws Exception {
		// Port 0 picks a free port; every path gets status 200 and an HTML page instead of the
		// encrypted, compressed body the app expects.
		HttpServer proxy = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		proxy.createContext("/", x -> {
			byte[] page = "<html>服务器维护中</html>".getBytes("UTF-8");
			x.sendResponseHeaders(200, page.length);
			x.getResponseBody().write(page);
			x.close();
		});
		proxy.start();
		System.setProperty("quick.server", "http://127.0.0.1:" + proxy.getAddress().getPort());
		// An array, so the callback can hand the message out of the anonymous class.
		String[] error = new String[1];
		try {
			HttpTool.newInstance(Robolectric.setupActivity(Activity.class)).post(new BaseRequestObject(),
					"http://203.0.113.10:80/app_driver_interface/do?c=1018", new HttpTool.HttpCallBack<BaseResponseObject>() {
						public void onSuccess(BaseResponseObject o) {
						}

						public void onError(String msg, String code) {
							error[0] = msg;
						}
					});
			waitFor(() -> error[0] != null);
		} finally {
			// Stopped even when waitFor fails.
			proxy.stop(0);
		}
		assertEquals("网络错误", error[0]);
	}
}
