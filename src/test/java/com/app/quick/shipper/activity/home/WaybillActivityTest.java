/*
 * Posts five shipments in different states and checks that the waybill list shows them newest
 * first, that each row opens the screen its state calls for, and that the destination and date
 * filters narrow the list. A second test checks that scrolling to the end fetches the next page.
 */
package com.app.quick.shipper.activity.home;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.app.quick.AppTest;
import com.app.quick.R;
import com.app.quick.shipper.activity.MainActivity;
import com.app.quick.user.UserModel;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class WaybillActivityTest extends AppTest {

	private static String ship(String from, String to) throws Exception {
		// Region codes give origin and destination; detail names are fixed so the detail screen
		// can be matched by its end name.
		call("1053", "type", "1", "origin", from, "destination", to, "orgDetailName", "起", "desDetailName", "止");
		// Returns the record id of the newest order, which is the one just posted.
		return call("1055", "queryType", "3").getJSONArray("recordList").getJSONObject(0).getString("recordId");
	}

	@Test
	public void rowsOpenByStatusAndFilter() throws Exception {
		UserModel me = signIn("0");
		ship("110105", "310115");
		drive(me, ship("110108", "310101"));
		drive(me, ship("440106", "510104"), "1");
		drive(me, ship("440305", "510107"), "1", "2", "3", "4", "7");
		// Posted by coordinates only, with no region codes, so it becomes row 0 and shows the
		// nationwide label.
		call("1053", "type", "1", "orilat", 29.56, "orilon", 106.55, "deslat", 29.60, "deslon", 106.50, "orgDetailName", "重庆", "desDetailName", "重庆");
		MainActivity main = open(MainActivity.class, null);
		tap(main.findViewById(R.id.text_menu));
		WaybillActivity waybill = next(main, WaybillActivity.class);
		RecyclerView list = waybill.findViewById(R.id.waybill_list);
		// Newest first: row 0 is the coordinate-only post, row 1 the finished order, row 2 status
		// 1, row 3 the driven order with no status, row 4 the untaken first post.
		waitFor(() -> rows(list) == 5);
		assertEquals("全国", ((TextView) row(list, 0).findViewById(R.id.address_start)).getText().toString());
		tap(row(list, 0));
		// The row with no region data cannot open and only raises a toast.
		assertEquals("暂无数据，请刷新后重新", ShadowToast.getTextOfLatestToast());
		tap(row(list, 1));
		// The finished order starts the waybill detail; only its class is checked.
		assertEquals("a finished order", WaybillDetailActivity.class.getName(), shadowOf(waybill).getNextStartedActivity().getComponent().getClassName());
		tap(row(list, 2));
		MenuDetailActivity arrived = next(waybill, MenuDetailActivity.class);
		waitFor(() -> "李师傅".contentEquals(((TextView) arrived.findViewById(R.id.driver_name)).getText()));
		tap(row(list, 3));
		MenuDetailActivity taken = next(waybill, MenuDetailActivity.class);
		assertEquals("等待司机上门提货", ((TextView) taken.findViewById(R.id.sure_menu)).getText().toString());
		tap(row(list, 4));
		MenuDetailActivity open = next(waybill, MenuDetailActivity.class);
		waitFor(() -> "止".contentEquals(((TextView) open.findViewById(R.id.address_end)).getText()));
		assertEquals("no driver has taken it", "", ((TextView) open.findViewById(R.id.driver_name)).getText().toString());

		tap(waybill.findViewById(R.id.address_end));
		// Only the first shipment goes to Pudong (310115), so one row remains, starting at
		// Chaoyang (110105).
		pickArea(waybill, "上海市", "上海市", "浦东新区");
		waitFor(() -> rows(list) == 1 && "朝阳区".contentEquals(((TextView) row(list, 0).findViewById(R.id.address_start)).getText()));
		Calendar day = Calendar.getInstance();
		day.add(Calendar.DAY_OF_MONTH, 1);
		tap(waybill.findViewById(R.id.data_data));
		// No shipment matches a date one day ahead, so the list empties.
		pickTime(day);
		answered();
		assertEquals(0, rows(list));
	}

	@Test
	public void theEndOfTheListLoadsTheNextPage() throws Exception {
		signIn("0");
		// Eleven shipments, one more than the ten the wait expects before scrolling, so the last
		// row needs a second page.
		for (int i = 0; i < 11; i++) {
			ship("110105", "310115");
		}
		WaybillActivity waybill = open(WaybillActivity.class, null);
		RecyclerView list = waybill.findViewById(R.id.waybill_list);
		waitFor(() -> rows(list) >= 10);
		list.scrollToPosition(10);
		waitFor(() -> rows(list) == 11);
	}
}
