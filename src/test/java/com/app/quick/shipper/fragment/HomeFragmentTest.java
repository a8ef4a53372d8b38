/*
 * Checks the shipper's home list in MainActivity. Shipments are created through the backend with
 * ship and moved through statuses with drive. The rows, buttons and tabs of the list are then
 * compared with those statuses. shown turns a row into its origin text plus the resource names of
 * its visible controls, so the expectations read as short strings. The tests also cover the area
 * and date filters, paging by ten rows, and an area picked across a stop and restart loading the
 * list once.
 */
package com.app.quick.shipper.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.app.quick.AppTest;
import com.app.quick.R;
import com.app.quick.shipper.activity.MainActivity;
import com.app.quick.shipper.activity.home.MenuDetailActivity;
import com.app.quick.user.UserModel;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertTrue;

public class HomeFragmentTest extends AppTest {

	/** Publishes a shipment (c=1053) from one area id to another and gives its id. */
	static String ship(String from, String to) throws Exception {
		// Origin and destination go in both as area ids and as detail names, so a row's
		// address_start shows the id itself.
		call("1053", "type", "1", "origin", from, "destination", to, "orgDetailName", from, "desDetailName", to, "freight", "100");
		// The first record of the 1055 query with queryType 3 is taken to be the shipment just
		// published.
		return call("1055", "queryType", "3").getJSONArray("recordList").getJSONObject(0).getString("recordId");
	}

	/** The row's origin and the names of its buttons and badges shown. */
	static String shown(RecyclerView list, int i) {
		View row = row(list, i);
		// Controls are checked in this fixed order, so the result lists the visible ones in that
		// order, for example "110108 item_cancel item_status"; getResourceEntryName gives the bare
		// id name.
		StringBuilder b = new StringBuilder(((TextView) row.findViewById(R.id.address_start)).getText());
		for (int id : new int[]{R.id.item_cancel, R.id.item_sure_shou, R.id.item_pay, R.id.item_always, R.id.is_always, R.id.item_status}) {
			if (row.findViewById(id).getVisibility() == View.VISIBLE) {
				b.append(' ').append(row.getResources().getResourceEntryName(id));
			}
		}
		return b.toString();
	}

	@Test
	public void rowsActByStatus() throws Exception {
		UserModel me = signIn("0");
		ship("110105", "310115");
		// The five shipments reach different stages: one is left new, one gets drive's default
		// steps, two go through steps 1 to 3, and one through 1, 2, 3, 4 and 7.
		drive(me, ship("110108", "310101"));
		drive(me, ship("440106", "510104"), "1", "2", "3");
		drive(me, ship("440304", "110101"), "1", "2", "3");
		drive(me, ship("510107", "110101"), "1", "2", "3", "4", "7");
		MainActivity main = open(MainActivity.class, null);
		RecyclerView list = main.findViewById(R.id.home_list);
		// Only four rows appear here; the shipment taken to step 7 shows up later on the history
		// tab instead.
		waitFor(() -> rows(list) == 4);
		// Rows come newest first; the two at step 3 offer confirm receipt, the default-step one
		// offers cancel with a status text, and the new one offers only cancel.
		assertEquals("440304 item_sure_shou", shown(list, 0));
		assertEquals("440106 item_sure_shou", shown(list, 1));
		assertEquals("110108 item_cancel item_status", shown(list, 2));
		assertEquals("等待司机上门提货", ((TextView) row(list, 2).findViewById(R.id.item_status)).getText().toString());
		assertEquals("110105 item_cancel", shown(list, 3));
		assertEquals(View.VISIBLE, main.findViewById(R.id.message_number).getVisibility());

		tap(row(list, 3).findViewById(R.id.item_cancel));
		waitFor(() -> "取消订单成功".equals(ShadowToast.getTextOfLatestToast()) && rows(list) == 3);
		// Confirming receipt keeps the row listed but swaps its button to pay.
		tap(row(list, 1).findViewById(R.id.item_sure_shou));
		waitFor(() -> rows(list) == 3 && shown(list, 1).equals("440106 item_pay"));
		tap(row(list, 0));
		// The detail screen's own confirm button must finish it after the toast, and the newest
		// record then has orderStatus 5.
		MenuDetailActivity detail = next(main, MenuDetailActivity.class);
		TextView sure = detail.findViewById(R.id.sure_menu);
		assertEquals("确认收货", sure.getText().toString());
		waitFor(() -> "440304".contentEquals(((TextView) detail.findViewById(R.id.address_start)).getText()));
		tap(sure);
		waitFor(() -> "已确认收货".equals(ShadowToast.getTextOfLatestToast()));
		assertTrue(detail.isFinishing());
		assertEquals("5", call("1055", "queryType", "0").getJSONArray("recordList").getJSONObject(0).getString("orderStatus"));

		tap(main.findViewById(R.id.button_history));
		// On the history tab, item_always must give way to the is_always badge once set, and the
		// always tab lists the same row.
		waitFor(() -> rows(list) == 1 && shown(list, 0).equals("510107 item_always"));
		tap(row(list, 0).findViewById(R.id.item_always));
		waitFor(() -> "设置成功".equals(ShadowToast.getTextOfLatestToast()) && shown(list, 0).equals("510107 is_always"));
		tap(main.findViewById(R.id.button_always));
		waitFor(() -> rows(list) == 1 && shown(list, 0).equals("510107 is_always"));
		tap(main.findViewById(R.id.button_loading));
		waitFor(() -> rows(list) == 3);
		tap(row(list, 0));
		// After the loading tab is tapped, a row tap must start an activity with no queryType
		// extra, as on first load.
		assertNull("the loading tab's query type, as at start", shadowOf(main).getNextStartedActivity().getStringExtra("queryType"));
	}

	@Test
	public void anAreaPickedLoadsTheListOnce() throws Exception {
		signIn("0");
		// Two identical shipments, so a load added twice would show as four rows.
		ship("440106", "110101");
		ship("440106", "110101");
		ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
		RecyclerView list = c.get().findViewById(R.id.home_list);
		waitFor(() -> rows(list) == 2);
		tap(c.get().findViewById(R.id.address_start));
		// The activity stops and restarts while the area picker is open, so the pick arrives
		// before resume; the result and the resume could each load the list, and only one set of
		// rows may be added.
		c.pause().stop().restart().start();
		pickArea(c.get(), "广东省", "广州市", "天河区");
		c.resume();
		settled();
		assertEquals("the answers to the result and to the resume are not both added", 2, rows(list));
	}

	@Test
	public void filtersAndPaging() throws Exception {
		signIn("0");
		// Ten same-route shipments plus one other give a first page of ten rows, and scrolling to
		// position 10 brings the eleventh.
		for (int i = 0; i < 10; i++) {
			ship("110105", "310115");
		}
		ship("440106", "110101");
		MainActivity main = open(MainActivity.class, null);
		RecyclerView list = main.findViewById(R.id.home_list);
		waitFor(() -> rows(list) == 10);
		list.scrollToPosition(10);
		waitFor(() -> rows(list) == 11);
		assertEquals("page 2 ends the list", 11, list.getAdapter().getItemCount());
		assertEquals(View.VISIBLE, main.findViewById(R.id.screen_layout).getVisibility());
		tap(main.findViewById(R.id.address_start));
		// Filtering on 天河区 must leave only the 440106 shipment.
		pickArea(main, "广东省", "广州市", "天河区");
		assertEquals("天河区", ((TextView) main.findViewById(R.id.text_start)).getText().toString());
		waitFor(() -> rows(list) == 1 && shown(list, 0).equals("440106 item_cancel"));
		Calendar day = Calendar.getInstance();
		// Every shipment was published today, so yesterday's date is expected to empty the list.
		day.add(Calendar.DAY_OF_MONTH, -1);
		tap(main.findViewById(R.id.data_data));
		pickTime(day);
		assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(day.getTime()), ((TextView) main.findViewById(R.id.text_data)).getText().toString());
		answered();
		assertEquals(0, rows(list));
		// With the location set to these coordinates, a newly opened MainActivity must show the
		// city found there as its title.
		at(22.54, 114.06);
		MainActivity here = open(MainActivity.class, null);
		waitFor(() -> "深圳市".contentEquals(((TextView) here.findViewById(R.id.title_address)).getText()));
	}
}
