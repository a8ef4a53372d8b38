/*
 * Tests the driver's My orders list, MyWalletActivity with type 2, and the screens it leads to.
 * These cover row buttons through each order status, the loading-photo upload, the order detail
 * with map routing, the shipper's profile, marking unpaid, rating, the date filter, and leaving
 * screens before the server answers. Orders are set up by publishing supplies, passing each id to
 * call 1023, and moving them through statuses with call 1066, partly as the shipper. The UI is
 * then checked through the label string that buttons builds for a row.
 */
package com.app.quick.driver.fragment.my;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.app.quick.R;
import com.app.quick.base.MyApplication;
import com.app.quick.driver.DriverTest;
import com.app.quick.driver.activity.OrderTakePhotoActivity;
import com.app.quick.driver.activity.my.MyWalletActivity;
import com.app.quick.driver.activity.my.PingLunActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.file.Files;
import java.util.Calendar;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class DriverOrderTest extends DriverTest {

	/**
	 * BUTTONS and NAMES are parallel arrays: NAMES[k] is the label that buttons writes for a
	 * visible BUTTONS[k]. The last entry is the status view, whose own text is written instead of
	 * a name.
	 */
	private static final int[] BUTTONS = {R.id.item_cancel, R.id.item_sure_arriver, R.id.item_sure_get, R.id.item_sure_arrive, R.id.item_not_now,
			R.id.item_get_moeny, R.id.is_success, R.id.item_status};
	private static final String[] NAMES = {"cancel", "arrived", "pick-up", "delivered", "not paid", "collect", "done", ""};

	/** The buttons row i shows, and its status text. */
	private static String buttons(View root, int i) {
		// Joins the labels of the visible views with spaces, in BUTTONS order; a row with only
		// cancel and arrived visible gives "cancel arrived". When row returns null for the cancel
		// view, the loop never runs and the result is empty.
		RecyclerView l = list(root, R.id.fmo_recyclerView);
		StringBuilder b = new StringBuilder();
		for (int k = 0; row(l, i, R.id.item_cancel) != null && k < BUTTONS.length; k++) {
			if (row(l, i, BUTTONS[k]).getVisibility() == View.VISIBLE) {
				// For k = 7, the status view, its own text is appended.
				b.append(b.length() > 0 ? " " : "").append(k < 7 ? NAMES[k] : text(row(l, i, BUTTONS[k])));
			}
		}
		return b.toString();
	}

	private static void tapRow(View root, int i, int button) {
		tap(row(list(root, R.id.fmo_recyclerView), i, button));
	}

	private static MyWalletActivity myOrders() {
		Bundle b = new Bundle();
		b.putInt("type", 2);
		return open(MyWalletActivity.class, b);
	}

	private static void pickDate(View root, int daysBack) {
		// Opens the date filter, sets the picker to daysBack days before today and confirms, then
		// waits for the dialog to close. The DatePicker is reached through a fixed path of child
		// indexes in the dialog content, so a change to that layout breaks this helper.
		tap(root.findViewById(R.id.fmo_filter_3_tv));
		Calendar c = Calendar.getInstance();
		c.add(Calendar.DATE, -daysBack);
		View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
		((DatePicker) ((ViewGroup) ((ViewGroup) ((ViewGroup) sheet.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1)).getChildAt(0))
				.updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DATE));
		choose("确认");
		waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void rowButtonsFollowTheOrderThroughItsSteps() throws Exception {
		// Eleven accepted type-0 supplies; row 10 showing the first and row 0 the last shows that
		// the list is newest first and that a second page was loaded.
		String[] ids = publish(-37.5, 147.2, "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0");
		for (String id : ids) {
			call("1023", "supplygoodsId", id);
		}
		// This fix is what the arrived step records: the order's lat is checked below against
		// -37.6.
		at(-37.6, 147.3);
		MyWalletActivity orders = myOrders();
		View root = orders.getWindow().getDecorView();
		waitFor(() -> from(root, R.id.fmo_recyclerView, 10).equals("起点0"));
		assertEquals("newest first, more loaded", "起点10", from(root, R.id.fmo_recyclerView, 0));
		assertEquals("cancel arrived", buttons(root, 0));
		tapRow(root, 0, R.id.item_sure_arriver);
		waitFor(() -> buttons(root, 0).equals("pick-up"));
		String order = call("1021").getJSONArray("orderList").getJSONObject(0).getString("goodsorderId");
		assertEquals(-37.6, call("1022", "goodsId", order).getJSONObject("record").getDoubleValue("lat"), 1e-9);

		tapRow(root, 0, R.id.item_sure_get);
		OrderTakePhotoActivity photo = next(orders, OrderTakePhotoActivity.class);
		waitFor(() -> MyApplication.getDataIndex().containsKey("USER_IMG"));
		tap(photo.findViewById(R.id.tv_order_upload));
		// Upload with no photo chosen is refused with a toast.
		assertEquals("请上传货物装车照片", ShadowToast.getTextOfLatestToast());
		tap(photo.findViewById(R.id.image_car));
		// Skips other started-for-result intents until the image picker's ACTION_GET_CONTENT
		// intent comes up; the loop needs such an intent to have been started.
		ShadowActivity.IntentForResult pick;
		do {
			pick = shadowOf(photo).getNextStartedActivityForResult();
		} while (!Intent.ACTION_GET_CONTENT.equals(pick.intent.getAction()));
		// The URI points to a file that was never written, so the upload fails, and the later
		// upload tap is refused as if no photo had been chosen.
		shadowOf(photo).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(new File(photo.getCacheDir(), "gone.jpg"))));
		toast("上传失败");
		tap(photo, R.id.tv_order_upload);
		assertEquals("a photo whose upload failed is not sent", "请上传货物装车照片", ShadowToast.getTextOfLatestToast());
		tap(photo.findViewById(R.id.image_car));
		do {
			pick = shadowOf(photo).getNextStartedActivityForResult();
		} while (!Intent.ACTION_GET_CONTENT.equals(pick.intent.getAction()));
		File jpg = new File(photo.getCacheDir(), "load.jpg");
		// These bytes are written to a real file, and the same bytes must later come back from the
		// order's orderimg URL.
		byte[] bytes = {(byte) 0xFF, (byte) 0xD8, 1, 2, 3};
		Files.write(jpg.toPath(), bytes);
		shadowOf(photo).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(jpg)));
		waitFor(() -> photo.findViewById(R.id.tv_delete).getVisibility() == View.VISIBLE);
		tap(photo.findViewById(R.id.tv_order_upload));
		// A successful upload finishes the photo screen, and the list row moves on to the
		// delivered button.
		waitFor(() -> photo.isFinishing() && buttons(root, 0).equals("delivered"));
		try (InputStream in = new URL(call("1022", "goodsId", order).getJSONObject("record").getString("orderimg")).openStream()) {
			assertArrayEquals("the loading photo is in the server's storage", bytes, in.readAllBytes());
		}

		tapRow(root, 0, R.id.item_sure_arrive);
		// After delivery the row shows only its status text and no buttons.
		waitFor(() -> buttons(root, 0).equals("等待货主收货"));
		use(shipper);
		// Status 4 is set as the shipper; a fresh My orders screen is then opened so that its rows
		// reflect the change.
		call("1066", "orderId", order, "status", "4");
		use(driver);
		View again = myOrders().getWindow().getDecorView();
		waitFor(() -> buttons(again, 0).equals("not paid collect"));
		tapRow(again, 0, R.id.item_get_moeny);
		waitFor(() -> buttons(again, 0).equals("done"));
		// Row 1 is another order still at its first step, so it can be cancelled from its row
		// button.
		tapRow(again, 1, R.id.item_cancel);
		waitFor(() -> buttons(again, 1).equals("已取消"));
		// The server must report status 8 for the collected order and 1 for the cancelled one.
		assertEquals("8 1", call("1022", "goodsId", order).getJSONObject("record").getString("status") + " "
				+ call("1021").getJSONArray("orderList").getJSONObject(1).getString("status"));

		// A filter date one day back shows no rows; today's date brings back all eleven, with the
		// first supply again at row 10.
		pickDate(again, 1);
		assertEquals("", from(again, R.id.fmo_recyclerView, 0));
		pickDate(again, 0);
		waitFor(() -> from(again, R.id.fmo_recyclerView, 10).equals("起点0"));
	}

	@Test
	public void detailActionsNavigationProfileAndRating() throws Exception {
		// Two accepted orders: the first in call 1021's list is moved through statuses 1 to 4,
		// with the shipper setting 4, while the other stays at its start and shows at row 1.
		String[] ids = publish(-38.5, 146.2, "0", "0");
		for (String id : ids) {
			call("1023", "supplygoodsId", id);
		}
		String paid = call("1021").getJSONArray("orderList").getJSONObject(0).getString("goodsorderId");
		call("1066", "orderId", paid, "status", "1", "lat", -38.5, "lon", 146.2);
		call("1066", "orderId", paid, "status", "2", "orderimg", "x.jpg");
		call("1066", "orderId", paid, "status", "3");
		use(shipper);
		call("1066", "orderId", paid, "status", "4");
		use(driver);
		at(-38.5, 146.2);
		MyWalletActivity orders = myOrders();
		View root = orders.getWindow().getDecorView();
		waitFor(() -> from(root, R.id.fmo_recyclerView, 1).equals("起点0"));
		// Passing id 0 to row and tapping the result opens an OrderDetailFragment, which is then
		// found by its tag.
		tapRow(root, 1, 0);
		Fragment detail = orders.getSupportFragmentManager().findFragmentByTag("OrderDetailFragment");
		waitFor(() -> detail.getView() != null && text(detail.getView().findViewById(R.id.fod_name_tv)).equals("王货主"));
		View d = detail.getView();
		assertEquals("货物运输中 取消订单", text(d.findViewById(R.id.fod_type_tv)) + " " + text(d.findViewById(R.id.title_right)));
		assertEquals(View.VISIBLE, d.findViewById(R.id.tv_arriver).getVisibility());
		// endAddress is private; it is read by reflection so the test waits until the detail has
		// loaded the destination before routing.
		Field end = OrderDetailFragment.class.getDeclaredField("endAddress");
		end.setAccessible(true);
		waitFor(() -> "海南省海口市".equals(field(end, detail)));
		tap(d.findViewById(R.id.fod_dt_tv));
		choose("高德地图");
		assertEquals("暂未安装高德地图", ShadowToast.getTextOfLatestToast());
		// Once the map app's package is installed, the same choice starts a route intent instead
		// of showing the not-installed toast.
		install("com.autonavi.minimap");
		tap(d.findViewById(R.id.fod_dt_tv));
		choose("高德地图");
		Uri route = started(orders).getData();
		assertEquals("海南省海口市 海南省海口市", route.getQueryParameter("sname") + " " + route.getQueryParameter("dname"));
		// The assertion message names the conversion: stored BD-09 coordinates are sent as GCJ-02,
		// so the start at -38.5, 146.2 becomes about -38.506, 146.1935.
		assertEquals("BD-09 to GCJ-02", -38.506, Double.parseDouble(route.getQueryParameter("slat")), 0.001);
		assertEquals(146.1935, Double.parseDouble(route.getQueryParameter("slon")), 0.001);
		assertEquals(-37.506, Double.parseDouble(route.getQueryParameter("dlat")), 0.001);

		// Opens the shipper's profile fragment; its count text must read 2, matching the two
		// supplies published.
		tap(d.findViewById(R.id.fod_my_tv));
		View holder = orders.getSupportFragmentManager().findFragmentByTag("GoodsHolderFragment").getView();
		waitFor(() -> text(holder.findViewById(R.id.fgh_address2_tv)).equals("2\n发货数"));
		assertEquals("王货主", text(holder.findViewById(R.id.fgh_name_tv)));
		tap(holder.findViewById(R.id.actionbar_back));
		// Arrived on the detail hides its own button and shows the pick-up button.
		tap(d.findViewById(R.id.tv_arriver));
		waitFor(() -> d.findViewById(R.id.tv_get_goods).getVisibility() == View.VISIBLE);
		assertEquals(View.GONE, d.findViewById(R.id.tv_arriver).getVisibility());

		tap(d.findViewById(R.id.actionbar_back));
		tapRow(root, 0, 0);
		Fragment pay = orders.getSupportFragmentManager().findFragmentByTag("OrderDetailFragment");
		// The tap builds a new OrderDetailFragment instance under the same tag, so the wait also
		// checks that pay is not the earlier detail.
		waitFor(() -> pay != detail && pay.getView() != null && pay.getView().findViewById(R.id.tv_not_money).getVisibility() == View.VISIBLE);
		View p = pay.getView();
		tap(p.findViewById(R.id.tv_not_money));
		waitFor(() -> p.findViewById(R.id.tv_not_money).getVisibility() == View.GONE);
		// Marking the order as not paid sets its server status to 6 and leaves the confirm button
		// visible.
		assertEquals(6, call("1022", "goodsId", paid).getJSONObject("record").getIntValue("status"));
		assertEquals(View.VISIBLE, p.findViewById(R.id.fod_sure_tv).getVisibility());
		tap(p.findViewById(R.id.fod_sure_tv));
		waitFor(() -> shadowOf(orders).peekNextStartedActivity() != null);
		PingLunActivity rate = next(orders, PingLunActivity.class);
		View r = rate.getWindow().getDecorView();
		// The rating screen must load its five tags before submit is tried.
		waitFor(() -> list(r, R.id.fsm_recyclerView).getAdapter().getItemCount() == 5);
		// Submit is refused first without a star and then without a tag.
		tap(r.findViewById(R.id.af_sure_tv));
		assertEquals("请选择星级！", ShadowToast.getTextOfLatestToast());
		tap(((ViewGroup) r.findViewById(R.id.rat_test)).getChildAt(3));
		tap(r.findViewById(R.id.af_sure_tv));
		assertEquals("请选择标签！", ShadowToast.getTextOfLatestToast());
		tap(row(list(r, R.id.fsm_recyclerView), 1, 0));
		((EditText) r.findViewById(R.id.af_content_et)).setText("装货快");
		tap(r.findViewById(R.id.af_sure_tv));
		waitFor(rate::isFinishing);
		assertEquals("感谢您的评论！", ShadowToast.getTextOfLatestToast());
		// The shipper's record from call 1035 must show one good rating and the chosen tag as its
		// first label.
		JSONObject card = call("1035", "userId", shipper.getUserId()).getJSONObject("record");
		assertEquals("1 付款及时", card.getIntValue("goodNum") + " " + card.getJSONArray("labelMap").getJSONObject(0).getString("info"));
		waitFor(() -> buttons(root, 0).equals("done"));
	}

	@Test
	public void leavingBeforeTheAnswerAndACancelledDetail() throws Exception {
		// Each screen is left with back right after its click, before the server answers, and
		// settled lets the late answers arrive; the detail must still work afterward.
		String[] ids = publish(-38.7, 146.4, "0");
		call("1023", "supplygoodsId", ids[0]);
		MyWalletActivity orders = myOrders();
		View root = orders.getWindow().getDecorView();
		waitFor(() -> from(root, R.id.fmo_recyclerView, 0).equals("起点0"));
		row(list(root, R.id.fmo_recyclerView), 0, 0).performClick();
		orders.getSupportFragmentManager().executePendingTransactions();
		orders.onBackPressed();
		settled();
		tapRow(root, 0, 0);
		Fragment detail = orders.getSupportFragmentManager().findFragmentByTag("OrderDetailFragment");
		waitFor(() -> detail.getView() != null && text(detail.getView().findViewById(R.id.fod_name_tv)).equals("王货主"));
		View d = detail.getView();
		d.findViewById(R.id.fod_my_tv).performClick();
		orders.getSupportFragmentManager().executePendingTransactions();
		orders.onBackPressed();
		settled();
		// The detail opened before the profile was left still shows title_right; tapping it
		// changes the order's status text and hides both title_right and the arrived button.
		assertEquals(View.VISIBLE, d.findViewById(R.id.title_right).getVisibility());
		tap(d.findViewById(R.id.title_right));
		waitFor(() -> text(d.findViewById(R.id.fod_type_tv)).equals("货物已运达"));
		assertEquals("cancel and arrived are gone once the order left status 0", View.GONE + " " + View.GONE,
				d.findViewById(R.id.title_right).getVisibility() + " " + d.findViewById(R.id.tv_arriver).getVisibility());
	}

	/**
	 * Reads a reflected field and wraps the checked IllegalAccessException in an unchecked one, so
	 * that it can be called inside a waitFor lambda.
	 */
	private static Object field(Field f, Object o) {
		try {
			return f.get(o);
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
	}
}
