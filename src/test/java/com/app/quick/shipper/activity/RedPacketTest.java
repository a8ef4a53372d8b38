/*
 * Signs in a new shipper and checks that the main screen shows the cash red-packet dialog once.
 * Its title amount must match the balance from request 1014. After dismissal, reopening the main
 * screen must not add a second one.
 */
package com.app.quick.shipper.activity;

import android.app.Dialog;
import android.widget.TextView;

import com.app.quick.AppTest;
import com.app.quick.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.stream.Collectors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class RedPacketTest extends AppTest {

	private static List<Dialog> packets() {
		// Dialogs are picked out by their acknowledge button, so other dialogs shown meanwhile are
		// not counted.
		return ShadowDialog.getShownDialogs().stream().filter(d -> d.findViewById(R.id.btn_know) != null).collect(Collectors.toList());
	}

	@Test
	public void newShipperGetsItOnce() throws Exception {
		signIn("0");
		open(MainActivity.class, null);
		waitFor(() -> packets().size() == 1);
		Dialog dialog = packets().get(0);
		assertEquals("10.0元现金红包", ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
		assertEquals(10.0, call("1014").getDoubleValue("allMoney"), 0);
		tap(dialog.findViewById(R.id.btn_know));
		assertFalse(dialog.isShowing());
		MainActivity again = open(MainActivity.class, null);
		// Waiting for the unread badge and then for every answer lets the reopened screen finish
		// loading, so a count still at one is not just a dialog yet to come.
		waitFor(() -> again.findViewById(R.id.message_number).isShown());
		answered();
		assertEquals(1, packets().size());
	}
}
