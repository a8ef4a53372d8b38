/*
 * Checks the customer service call from the shipper's and the driver's profile tabs. A row tap
 * opens a confirm dialog. Its send button either dials the service phone given by the 1018
 * request, or shows a toast when no phone is known. The MyApplication data index is cleared before
 * the first call, so no number is left over from earlier work. saysThereIsNone fills the index
 * with a help entry only, which brings out the no-phone case.
 */
package com.app.quick.shipper.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.app.quick.AppTest;
import com.app.quick.R;
import com.app.quick.base.MyApplication;
import com.app.quick.shipper.activity.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Customer service from the shipper's Mine tab and the driver's My tab. */
public class ServiceCallTest extends AppTest {

	/** Taps the menu row and "联系客服" in the dialog it opens. */
	private static void callService(Activity main, int row) {
		// Pending main-looper work runs first, so the tab is laid out before its row is clicked.
		ShadowLooper.idleMainLooper();
		main.findViewById(row).performClick();
		// Several dialogs may be shown during one test, so reduce keeps the last one with this
		// title, and get fails the test if there is none.
		Dialog dialog = ShadowDialog.getShownDialogs().stream()
				.filter(d -> d.findViewById(R.id.dialog_title) != null
						&& "是否联系客服".equals(((TextView) d.findViewById(R.id.dialog_title)).getText().toString()))
				.reduce((a, b) -> b).get();
		TextView send = dialog.findViewById(R.id.send_tv);
		assertEquals("联系客服", send.getText().toString());
		send.performClick();
	}

	private static void dials(Activity main) throws Exception {
		// The expected number is the content of the first dataList entry for SERVICE_PHONE.
		String phone = call("1018", "requestType", new String[]{"SERVICE_PHONE"}).getJSONArray("dataList").getJSONObject(0).getString("content");
		// The dial may start after the backend answers, so the wait peeks and the next line
		// consumes the intent.
		waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
		Intent dial = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:" + phone, dial.getDataString());
	}

	private static void saysThereIsNone(Activity main, int row) {
		// Leaving only a HELP entry means no service phone is known, so the confirm must give the
		// no-phone toast instead of a dial.
		MyApplication.getDataIndex().clear();
		MyApplication.getDataIndex().put("HELP", "<p>帮助</p>");
		callService(main, row);
		assertEquals("暂无客服电话", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void shipperCallsTheServicePhone() throws Exception {
		signIn("0");
		MainActivity main = open(MainActivity.class, null);
		main.findViewById(R.id.text_me).performClick();
		MyApplication.getDataIndex().clear();
		callService(main, R.id.mine_service);
		dials(main);
		// A second call must dial again with the same number.
		callService(main, R.id.mine_service);
		dials(main);
		saysThereIsNone(main, R.id.mine_service);
	}

	@Test
	public void driverCallsTheServicePhone() throws Exception {
		signIn("1");
		MainActivity main = open(MainActivity.class, null);
		// The driver's screen uses different ids for its My tab and its service row.
		main.findViewById(R.id.am_my_page).performClick();
		MyApplication.getDataIndex().clear();
		callService(main, R.id.am_custservice_ll);
		dials(main);
		saysThereIsNone(main, R.id.am_custservice_ll);
	}
}
