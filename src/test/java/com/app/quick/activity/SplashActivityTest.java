/*
 * Robolectric tests of where the splash screen routes after its two-second delay. On the first run
 * it goes to the guide and then to role choice. A saved shipper is routed by name and a saved
 * driver by check status, and a refused pair is signed out. Refused permissions keep the splash
 * open until the permission result arrives, and a denial then routes on as a grant would. The
 * saved helper writes the first-run flag and a user through SaveObjectTool, then clears the user
 * cached in MyApplication.
 */
package com.app.quick.activity;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import com.app.quick.AppTest;
import com.app.quick.R;
import com.app.quick.base.MyApplication;
import com.app.quick.driver.activity.login.DriverLoginActivity;
import com.app.quick.shipper.activity.MainActivity;
import com.app.quick.shipper.activity.login.LoginActivity;
import com.app.quick.user.SaveObjectTool;
import com.app.quick.user.UserModel;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SplashActivityTest extends AppTest {

	/**
	 * Clears earlier started intents so next() sees only what this splash starts; idling 1900 ms
	 * proves nothing has started yet, and 100 ms more reaches the 2000 ms mark.
	 */
	private static Activity splash() {
		shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
		Activity splash = open(SplashActivity.class, null);
		ShadowLooper.idleMainLooper(1900, TimeUnit.MILLISECONDS);
		assertNull("the splash waits 2 s", shadowOf(splash).peekNextStartedActivity());
		ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
		return splash;
	}

	/**
	 * A null type saves null in place of a user, for tests that need no signed-in user; the
	 * first-run flag is always cleared so the guide is skipped.
	 */
	private static void saved(String type, String name, String checkStatus) {
		RuntimeEnvironment.getApplication().getSharedPreferences("save_isfirstrun", Context.MODE_PRIVATE).edit()
				.putBoolean("isFirstRun", false).commit();
		UserModel user = null;
		if (type != null) {
			user = new UserModel();
			user.setType(type);
			user.setName(name);
			user.setCheckStatus(checkStatus);
			user.setPhone("13800000000");
		}
		SaveObjectTool.saveObject(user);
		// Clearing the in-memory user makes the splash work from what saveObject stored.
		MyApplication.setUser(null);
	}

	@Test
	public void firstRunShowsTheGuideOnce() {
		GuideActivity guide = next(splash(), GuideActivity.class);
		guide.findViewById(R.id.guide_ib_start).performClick();
		next(guide, ChooseLoginActivity.class);
		// A second splash goes straight to role choice, so tapping start on the guide recorded
		// that the first run is over.
		next(splash(), ChooseLoginActivity.class);
	}

	@Test
	public void shipperRoutesByName() {
		// Shipper type "0" with an empty name is sent to login and signed out; the same type with
		// a name reaches the main screen.
		saved("0", "", "0");
		next(splash(), LoginActivity.class);
		assertTrue("the unfinished shipper is forgotten", MyApplication.isLoggedOut());
		saved("0", "张三", "2");
		next(splash(), MainActivity.class);
	}

	@Test
	public void driverRoutesByCheckStatus() {
		// Driver type "1" with check status "1" is sent back to driver login and signed out; check
		// status "2" reaches the main screen.
		saved("1", "李四", "1");
		next(splash(), DriverLoginActivity.class);
		assertTrue(MyApplication.isLoggedOut());
		saved("1", "李四", "2");
		next(splash(), MainActivity.class);
	}

	@Test
	public void permissionsRefusedKeepTheSplash() {
		shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(android.Manifest.permission.CAMERA);
		saved(null, null, null);
		Activity splash = open(SplashActivity.class, null);
		ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
		// The started intent has no component because it is the permission request, not a screen.
		assertNull("only the permission dialog opens", shadowOf(splash).getNextStartedActivity().getComponent());
		assertFalse(splash.isFinishing());
	}

	@Test
	public void aRefusalGoesOnAsAGrantDoes() {
		shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(android.Manifest.permission.CAMERA);
		saved(null, null, null);
		Activity splash = open(SplashActivity.class, null);
		// Consumes the permission request so the later next() sees only the screen started after
		// the result.
		shadowOf(splash).getNextStartedActivity();
		// A denial is delivered straight to the fragment tagged "RxPermissionsStandIn"; after two
		// seconds the splash still goes on to role choice.
		splash.getFragmentManager().findFragmentByTag("RxPermissionsStandIn").onRequestPermissionsResult(0,
				new String[]{android.Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_DENIED});
		ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
		next(splash, ChooseLoginActivity.class);
	}
}
