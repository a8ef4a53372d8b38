/*
 * Tests the driver's home lists in MainActivity. It covers free orders with paging,
 * pull-to-refresh and a call to the shipper; a refresh made before a location is known; and
 * accepting a reservation, which then appears in My orders. Supplies come from publish, with one
 * coordinate and one type per supply, and rows are read through the list, row and from helpers.
 */
package com.app.quick.driver.fragment.home;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.app.quick.R;
import com.app.quick.base.MyApplication;
import com.app.quick.driver.DriverTest;
import com.app.quick.driver.activity.my.MyWalletActivity;
import com.app.quick.shipper.activity.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

public class DriverSupplyTest extends DriverTest {

	/**
	 * Returns the view of the first attached fragment of the given class, and fails the test with
	 * the class name when none is attached.
	 */
	private static View tab(MainActivity main, Class<? extends Fragment> kind) {
		for (Fragment f : main.getSupportFragmentManager().getFragments()) {
			if (kind.isInstance(f)) {
				return f.getView();
			}
		}
		throw new AssertionError(kind.getName());
	}

	@Test
	public void freeOrdersNearbyRefreshMoreAndCall() throws Exception {
		// Twelve supplies of type 2; row 11 showing the first one and row 0 showing the last
		// proves that a second page was loaded.
		String[] types = new String[12];
		Arrays.fill(types, "2");
		publish(-33.6, 151.2, types);
		MyApplication.setLatitude("-33.48");
		MyApplication.setLongitude("151.2");
		MainActivity main = open(MainActivity.class, null);
		View free = tab(main, FreeOrderFragment.class);
		waitFor(() -> from(free, R.id.recycler_view, 11).equals("起点0"));
		assertEquals("nearest first, the second page came", "起点11", from(free, R.id.recycler_view, 0));
		// The call button on row 0 must start a dial intent whose tel: URI carries the shipper's
		// phone.
		tap(row(list(free, R.id.recycler_view), 0, R.id.item_call));
		Intent dial = started(main);
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:" + shipper.getPhone(), dial.getDataString());

		use(shipper);
		// A new supply is published at the device's own latitude; after the pull it must come
		// first, and the older twelve move down to rows 1 to 12.
		ship(-33.48, 151.2, "新货", "2");
		use(driver);
		pull(free, R.id.refresh_layout);
		waitFor(() -> from(free, R.id.recycler_view, 0).equals("新货") && from(free, R.id.recycler_view, 12).equals("起点0"));
	}

	@Test
	public void freeOrdersRefreshWithoutALocationWaitsForOne() throws Exception {
		publish(-33.8, 151.4, "2");
		// With an empty latitude the first pull finds no location; the list fills only after a fix
		// is set and the list is pulled again.
		MyApplication.setLatitude("");
		MainActivity main = open(MainActivity.class, null);
		View free = tab(main, FreeOrderFragment.class);
		pull(free, R.id.refresh_layout);
		MyApplication.setLatitude("-33.8");
		MyApplication.setLongitude("151.4");
		pull(free, R.id.refresh_layout);
		waitFor(() -> from(free, R.id.recycler_view, 0).equals("起点0"));
	}

	@Test
	public void reservationAcceptedShowsInMyOrders() throws Exception {
		// Two reservations of type 0 and one free order of type 2; only the two reservations may
		// appear on the reservation tab.
		publish(-34.5, 150.2, "0", "0", "2");
		at(-34.51, 150.2);
		MainActivity main = open(MainActivity.class, null);
		tap(main.findViewById(R.id.layout_free));
		View reserve = tab(main, SubscribeOrderFragment.class);
		waitFor(() -> from(reserve, R.id.recycler_view, 1).equals("起点1"));
		assertEquals("the fix is stored", "-34.51", MyApplication.getLatitude());
		RecyclerView rows = list(reserve, R.id.recycler_view);
		assertEquals("起点0", from(reserve, R.id.recycler_view, 0));
		assertNotEquals("free orders are not reservations", "起点2", from(reserve, R.id.recycler_view, 2));
		// Accepting row 0 shows a toast and opens My orders, where the accepted supply must appear
		// with its cancel button.
		tap(row(rows, 0, R.id.item_sure));
		waitFor(() -> "接单成功".equals(ShadowToast.getTextOfLatestToast()));
		View orders = next(main, MyWalletActivity.class).getWindow().getDecorView();
		waitFor(() -> from(orders, R.id.fmo_recyclerView, 0).equals("起点0"));
		assertEquals(View.VISIBLE, row(list(orders, R.id.fmo_recyclerView), 0, R.id.item_cancel).getVisibility());

		// The reservation list has not refreshed yet, so row 0 is still the taken supply; the
		// second accept is refused, and after a pull the next supply moves up to row 0.
		tap(row(rows, 0, R.id.item_sure));
		waitFor(() -> "该货源已被接单".equals(ShadowToast.getTextOfLatestToast()));
		pull(reserve, R.id.refresh_layout);
		waitFor(() -> from(reserve, R.id.recycler_view, 0).equals("起点1"));
	}
}
