/*
 * Walks a driver through the settings screen opened with type 3. It first waits for the app's data
 * index to fill, then opens the help page and checks that the web view shows the HELP content
 * returned by request 1018. Next it opens the feedback fragment. An entry of blanks only is
 * refused with a toast, while padded text is accepted and thanked, and the fragment is removed so
 * that the first menu item shows again.
 */
package com.app.quick.driver.fragment.my;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.EditText;

import com.app.quick.AppTest;
import com.app.quick.R;
import com.app.quick.base.MyApplication;
import com.app.quick.driver.activity.my.MyWalletActivity;
import com.app.quick.shipper.activity.login.WebActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class FeedBackTest extends AppTest {

	@Test
	public void driverSendsFeedbackAndReadsTheHelp() throws Exception {
		signIn("1");
		// Emptying the index first means the wait below only passes once the screen has loaded
		// data itself, not on entries left over from sign-in.
		MyApplication.getDataIndex().clear();
		Bundle type = new Bundle();
		type.putInt("type", 3);
		MyWalletActivity screen = open(MyWalletActivity.class, type);
		waitFor(() -> !MyApplication.getDataIndex().isEmpty());
		screen.findViewById(R.id.ffm_item_2).performClick();
		WebActivity help = next(screen, WebActivity.class);
		// The expected page body comes from the same server request, so the check holds whatever
		// help text the server stores.
		assertEquals(call("1018", "requestType", new String[]{"HELP"}).getJSONArray("dataList").getJSONObject(0).getString("content"),
				shadowOf((WebView) help.findViewById(R.id.aw_web)).getLastLoadDataWithBaseURL().data);

		screen.findViewById(R.id.ffm_item_1).performClick();
		waitFor(() -> screen.getSupportFragmentManager().findFragmentByTag("FeedBackOneFragment") != null);
		FeedBackOneFragment one = (FeedBackOneFragment) screen.getSupportFragmentManager().findFragmentByTag("FeedBackOneFragment");
		((EditText) one.getView().findViewById(R.id.af_content_et)).setText("   ");
		one.getView().findViewById(R.id.al_accent_login_tv).performClick();
		assertEquals("请输入您的意见", ShadowToast.getTextOfLatestToast());
		// Lets queued main-thread work finish before the second submit, so the later wait watches
		// the toast of the new attempt.
		ShadowLooper.idleMainLooper();
		((EditText) one.getView().findViewById(R.id.af_content_et)).setText("  装货点难找  ");
		one.getView().findViewById(R.id.al_accent_login_tv).performClick();
		waitFor(() -> "感谢您的意见反馈！".equals(ShadowToast.getTextOfLatestToast()));
		waitFor(() -> screen.getSupportFragmentManager().findFragmentByTag("FeedBackOneFragment") == null);
		assertTrue(screen.findViewById(R.id.ffm_item_1).isShown());
	}
}
