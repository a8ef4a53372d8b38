/*
 * Robolectric tests of the driver's grab-order screen. After publish creates shipments near the
 * fix, starting to grab shows one shipment and moves on only every ten seconds of main-looper
 * time. A poll that fails against an unreachable server shows a toast and polling continues.
 * Grabbing leads to a list screen that shows the shipment; a reopened screen shows the grab count,
 * opens its three statistics screens, and stops grabbing, which finishes it and resets isqd to
 * "0". The second test starts with no stored latitude and sees the first shipment only after
 * coordinates are set and a full period passes.
 */
package com.app.quick.driver.activity;

import android.view.View;

import com.app.quick.R;
import com.app.quick.base.MyApplication;
import com.app.quick.driver.DriverTest;
import com.app.quick.driver.activity.my.MyWalletActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class RobOrderTest extends DriverTest {

	@Test
	public void grabPollsOneSupplyEveryTenSecondsUntilStopped() throws Exception {
		// Two grab shipments ("1") and one free shipment ("2"); only 起点0 and 起点1 are expected on
		// this screen.
		publish(-35.5, 149.2, "1", "1", "2");
		at(-35.5, 149.2);
		RobOrderActivity rob = open(RobOrderActivity.class, null);
		waitFor(() -> text(rob.findViewById(R.id.title_address)).equals("海口市") && text(rob.findViewById(R.id.tv_qdl)).equals("0.0"));
		assertEquals(View.GONE, rob.findViewById(R.id.layout_order).getVisibility());
		tap(rob.findViewById(R.id.start_get_order));
		waitFor(() -> text(rob.findViewById(R.id.address_start)).equals("起点0"));
		// The user record from c=1002 has isqd "1" once grabbing starts.
		assertEquals("1", call("1002").getJSONObject("record").getString("isqd"));
		// Nine seconds is short of the ten-second period, so the same shipment stays.
		ShadowLooper.idleMainLooper(9, TimeUnit.SECONDS);
		assertEquals("起点0", text(rob.findViewById(R.id.address_start)));
		String server = System.getProperty("quick.server");
		// Port 1 on the loopback address makes the tenth-second poll fail; the finally block
		// restores the old server even if the toast check fails.
		System.setProperty("quick.server", "http://127.0.0.1:1");
		try {
			ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
			toast("网络错误");
		} finally {
			System.setProperty("quick.server", server);
		}
		// Nine more seconds still show 起点0 and the next second brings 起点1, so the failed poll
		// advanced nothing and the period kept running.
		ShadowLooper.idleMainLooper(9, TimeUnit.SECONDS);
		assertEquals("a failed poll keeps polling", "起点0", text(rob.findViewById(R.id.address_start)));
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		waitFor(() -> text(rob.findViewById(R.id.address_start)).equals("起点1"));
		tap(rob.findViewById(R.id.tv_rob));
		waitFor(() -> "已抢单,请等待系统判定～".equals(ShadowToast.getTextOfLatestToast()));
		View orders = next(rob, MyWalletActivity.class).getWindow().getDecorView();
		waitFor(() -> from(orders, R.id.fmo_recyclerView, 0).equals("起点1"));

		RobOrderActivity again = open(RobOrderActivity.class, null);
		// The grab count now reads 1.0 after one grab, and the reopened screen starts again at
		// 起点0.
		waitFor(() -> text(again.findViewById(R.id.tv_qdl)).equals("1.0") && text(again.findViewById(R.id.address_start)).equals("起点0"));
		tap(again.findViewById(R.id.layout_qdl));
		SuccessCodeActivity count = next(again, SuccessCodeActivity.class);
		assertEquals("1.0", text(count.findViewById(R.id.tv_code)));
		assertEquals("抢单量：您发起抢单的次数。", text(count.findViewById(R.id.web_view)).trim());
		tap(again.findViewById(R.id.layout_wcl));
		assertEquals("0.0%", text(next(again, SuccessCodeActivity.class).findViewById(R.id.tv_code)));
		tap(again.findViewById(R.id.layout_fwf));
		assertEquals("0.00", text(next(again, ServiceCodeActivity.class).findViewById(R.id.evaluate)));
		// A second tap on the start button stops grabbing and finishes the screen.
		tap(again.findViewById(R.id.start_get_order));
		waitFor(again::isFinishing);
		assertEquals("已暂停抢单～", ShadowToast.getTextOfLatestToast());
		assertEquals("0", call("1002").getJSONObject("record").getString("isqd"));
	}

	@Test
	public void grabWithoutALocationPollsOnceOneIsStored() throws Exception {
		publish(-35.6, 149.3, "1");
		// With the latitude emptied, the screen has no location to poll with.
		MyApplication.setLatitude("");
		RobOrderActivity rob = open(RobOrderActivity.class, null);
		waitFor(() -> text(rob.findViewById(R.id.tv_qdl)).equals("0.0"));
		tap(rob.findViewById(R.id.start_get_order));
		// Once grabbing has started without a location, storing both coordinates and idling a full
		// ten seconds brings the first shipment.
		settled();
		MyApplication.setLatitude("-35.6");
		MyApplication.setLongitude("149.3");
		ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
		waitFor(() -> text(rob.findViewById(R.id.address_start)).equals("起点0"));
	}
}
