/*
 * Robolectric tests of the role-choice screen, driven through the open, next and waitFor helpers
 * of AppTest. The first test feeds a GPS fix, waits for the dictionary and the coordinates to
 * reach MyApplication, and follows a link in the consent dialog to the web screen. It then accepts
 * the consent, picks the driver role and reopens the screen to check that the consent is not asked
 * again. The second test declines the consent and expects the screen to close.
 */
package com.app.quick.activity;

import android.app.Dialog;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.TextView;

import com.app.quick.AppTest;
import com.app.quick.R;
import com.app.quick.base.MyApplication;
import com.app.quick.driver.activity.login.DriverLoginActivity;
import com.app.quick.shipper.activity.login.WebActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLocationManager;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ChooseLoginActivityTest extends AppTest {

	@Test
	public void consentDictionaryLocationAndRole() {
		Location here = new Location(LocationManager.GPS_PROVIDER);
		here.setLatitude(39.9);
		here.setLongitude(116.4);
		here.setTime(System.currentTimeMillis());
		// The shadow of the application's LocationManager supplies the last known fix that the
		// screen reads, so no real GPS is needed.
		ShadowLocationManager device = shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE));
		device.setLocationEnabled(true);
		device.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
		device.setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
		ChooseLoginActivity choose = open(ChooseLoginActivity.class, null);
		// The dictionary and the location arrive asynchronously, so the test polls until both are
		// stored instead of asserting at once.
		waitFor(() -> MyApplication.getDataIndex().containsKey("FWXY"));
		// MyApplication keeps coordinates as strings, so 39.9 is compared as the text "39.9".
		waitFor(() -> "39.9".equals(MyApplication.getLatitude()));
		assertEquals("116.4", MyApplication.getLongitude());

		Dialog consent = ShadowDialog.getLatestDialog();
		TextView text = consent.findViewById(R.id.tv_content);
		ClickableSpan[] links = ((Spanned) text.getText()).getSpans(0, text.length(), ClickableSpan.class);
		// links[1] is the second clickable span of the consent text; the test expects it to open
		// the web screen loaded with the dictionary entry under "YSZC".
		links[1].onClick(text);
		WebActivity web = next(choose, WebActivity.class);
		assertEquals(MyApplication.getDataIndex().get("YSZC"), shadowOf((WebView) web.findViewById(R.id.aw_web)).getLastLoadDataWithBaseURL().data);

		consent.findViewById(R.id.tv_sure).performClick();
		assertEquals("not", MyApplication.getIsNew());
		choose.findViewById(R.id.login_driver).performClick();
		next(choose, DriverLoginActivity.class);
		assertEquals("1", MyApplication.getLonginType());
		open(ChooseLoginActivity.class, null);
		// Only dialogs holding tv_content are counted, so other dialogs cannot change the result;
		// a count of 1 after reopening shows the acceptance was kept.
		assertEquals("the consent is asked once", 1, ShadowDialog.getShownDialogs().stream().filter(d -> d.findViewById(R.id.tv_content) != null).count());
	}

	@Test
	public void refusedConsentClosesTheScreen() {
		ChooseLoginActivity choose = open(ChooseLoginActivity.class, null);
		ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel).performClick();
		assertTrue(choose.isFinishing());
	}
}
