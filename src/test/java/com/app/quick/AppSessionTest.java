package com.app.quick;

import android.content.Context;
import android.content.SharedPreferences;

import com.app.quick.driver.activity.login.DriverLoginActivity;
import com.app.quick.shipper.activity.MainActivity;
import com.app.quick.shipper.activity.login.LoginActivity;
import com.app.quick.user.UserModel;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** What runs around the jobs: push registration and binding, the exit timer, and a session ended elsewhere. */
public class AppSessionTest extends AppTest {

	@Test
	public void mainScreenBindsPushAndAsksTwiceBeforeExit() throws Exception {
		UserModel driver = signIn("1");
		SharedPreferences push = RuntimeEnvironment.getApplication().getSharedPreferences("push_stand_in", Context.MODE_PRIVATE);
		assertNotNull("registered at start", push.getString("deviceId", null));
		MainActivity main = open(MainActivity.class, null);
		waitFor(() -> driver.getUserId().equals(push.getString("account", null)));
		main.onBackPressed();
		assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
		assertFalse(main.isFinishing());
		main.onBackPressed();
		assertTrue(main.isFinishing());
	}

	@Test
	public void loginElsewhereSendsToLogin() throws Exception {
		UserModel shipper = signIn("0");
		call("1001", "loginName", shipper.getPhone(), "userPwd", "secret1", "type", "0", "loginType", "0");
		MainActivity main = open(MainActivity.class, null);
		waitFor(() -> "您的账号在别处登录,请重新登录".equals(ShadowToast.getTextOfLatestToast()) || ShadowToast.shownToastCount() > 1);
		next(main, LoginActivity.class);
		settled();
		shadowOf(main).clearNextStartedActivities();

		UserModel driver = approvedDriver("李师傅", "2");
		call("1001", "loginName", driver.getPhone(), "userPwd", "secret1", "type", "0", "loginType", "1");
		DriverLoginActivity login = next(open(MainActivity.class, null), DriverLoginActivity.class);
		settled();
		shadowOf(login).clearNextStartedActivities();
		type(login, R.id.al_accent_phone_et, driver.getPhone());
		type(login, R.id.al_accent_pwd_et, "secret1");
		tap(login, R.id.al_accent_login_tv);
		next(login, MainActivity.class);
	}
}
