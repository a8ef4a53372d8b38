/*
 * Exercises the shipper's order screens. The first test opens an in-transit order from the home
 * list (price, status, driver, dialing) and then a finished one from history (rating button,
 * dialing, routing in a map app once one is installed, driver profile). Further tests check that
 * rating ticks survive row reuse, that a map request before the detail loads is refused, that
 * leaving the driver map removes its location listener, that in-transit detail opens the driver's
 * location, and that a driver can be rated and reported. The helpers read text, check dial intents
 * and find a single visible row.
 */
package com.app.quick.shipper.activity.home;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.app.quick.AppTest;
import com.app.quick.R;
import com.app.quick.shipper.activity.MainActivity;
import com.app.quick.shipper.activity.deliver.DriverMessageActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class OrderDetailsTest extends AppTest {

	private static String text(android.app.Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	private static void dialed(android.app.Activity screen, String phone) {
		// getNextStartedActivity takes the intent off the queue, so each dial has to be checked
		// right after its tap.
		Intent dial = shadowOf(screen).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:" + phone, dial.getDataString());
	}

	/** The list's only row once it shows the view (an empty-list view stands in until the server answers). */
	private static View onlyRow(RecyclerView list, int shown) {
		// Null unless the list holds exactly one child that contains the wanted view; an
		// empty-list view has no such view.
		View v = list.getChildCount() == 1 ? list.getChildAt(0).findViewById(shown) : null;
		// The view must also be visible, so a row whose button is hidden does not count yet.
		return v != null && v.getVisibility() == View.VISIBLE ? list.getChildAt(0) : null;
	}

	@Test
	public void detailsOfATripAndOfAFinishedOrder() throws Exception {
		signIn("0");
		call("1069");
		// From the uses below, index 0 is the goods id, 1 the order number and 3 the driver's
		// phone; done runs through status 7 and going stops at 2.
		String[] done = order("1", "2", "3", "4", "7"), going = order("1", "2");
		MainActivity main = open(MainActivity.class, null);
		RecyclerView list = main.findViewById(R.id.home_list);
		waitFor(() -> onlyRow(list, R.id.item_call) != null);
		onlyRow(list, R.id.item_call).performClick();
		MenuDetailActivity menu = next(main, MenuDetailActivity.class);
		waitFor(() -> text(menu, R.id.tv_price).equals("8.0"));
		assertEquals("货物运输中,请耐心等待", text(menu, R.id.sure_menu));
		assertEquals(View.VISIBLE, menu.findViewById(R.id.layout_image).getVisibility());
		assertEquals("李师傅", text(menu, R.id.driver_name));
		tap(menu, R.id.item_call);
		dialed(menu, going[3]);

		// The history button reloads the same list, so the next wait looks for the finished-order
		// view instead.
		main.findViewById(R.id.button_history).performClick();
		waitFor(() -> onlyRow(list, R.id.is_success) != null);
		onlyRow(list, R.id.is_success).performClick();
		WaybillDetailActivity bill = next(main, WaybillDetailActivity.class);
		waitFor(() -> text(bill, R.id.menu_number).equals(done[1]));
		assertEquals("立即评论", text(bill, R.id.give_evaluate));
		tap(bill, R.id.item_call);
		dialed(bill, done[3]);
		// Waiting for the private end address keeps the map tap from hitting the not-loaded case
		// covered in mapsBeforeTheDetailLoads.
		waitFor(() -> field(bill, "endAddress") != null);
		tap(bill, R.id.address_map);
		// No map app is installed yet, so choosing it only raises a toast.
		tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "高德地图");
		assertEquals("暂未安装高德地图", ShadowToast.getTextOfLatestToast());
		PackageInfo amap = new PackageInfo();
		amap.packageName = "com.autonavi.minimap";
		// Registering a package with that name in the shadow package manager makes the app see the
		// map app as installed.
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(amap);
		tap(bill, R.id.address_map);
		tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "高德地图");
		Intent route = shadowOf(bill).getNextStartedActivity();
		assertEquals("com.autonavi.minimap", route.getPackage());
		// Checks the start name, end name and start latitude prefix of the route link, with the
		// link as the failure message.
		assertTrue(route.getDataString(), route.getData().getQueryParameter("sname").equals("北京市")
				&& route.getData().getQueryParameter("dname").equals("上海市黄浦区")
				&& route.getData().getQueryParameter("slat").startsWith("39.90"));

		tap(bill, R.id.man_head);
		DriverMessageActivity driver = next(bill, DriverMessageActivity.class);
		waitFor(() -> text(driver, R.id.man_name).equals("李师傅"));
		assertEquals("0条评价", text(driver, R.id.number_sum));
		// The deal count of one is the finished order made above.
		assertEquals("1", text(driver, R.id.deal_number));
	}

	/** Rating labels scrolled out and back (one row shown; rows come back in reused views) show their own ticks. */
	@Test
	public void ratingLabelsKeepTheirTicksWhenScrolled() throws Exception {
		signIn("0");
		EvaluateActivity rate = open(EvaluateActivity.class, new Bundle());
		RecyclerView labels = rate.findViewById(R.id.evaluate_list);
		waitFor(() -> labels.getChildCount() == 5);
		// h spans three rows (top of row 3 minus top of row 0), so after the resize a scroll by h
		// moves those rows fully out.
		int w = labels.getWidth(), h = labels.getChildAt(3).getTop() - labels.getChildAt(0).getTop();
		// With no view cache, rows scrolled out go to the recycled pool and are bound again, so a
		// tick left in a reused view would show.
		labels.setItemViewCacheSize(0);
		labels.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
		labels.layout(0, 0, w, h);
		((CheckBox) labels.getChildAt(0).findViewById(R.id.checkbox)).setChecked(true);
		labels.scrollBy(0, h);
		labels.scrollBy(0, -h);
		for (int i = 0; i < 3; i++) {
			// Only label 0 was ticked, so each of the first three must show exactly that.
			assertEquals("label " + i + " scrolled back", i == 0, ((CheckBox) labels.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.checkbox)).isChecked());
		}
	}

	@Test
	public void mapsBeforeTheDetailLoads() throws Exception {
		signIn("0");
		Bundle extras = new Bundle();
		// The id matches no goods, so the detail never loads and answered only waits for the
		// failed reply.
		extras.putString("goodsId", "none");
		WaybillDetailActivity bill = open(WaybillDetailActivity.class, extras);
		answered();
		tap(bill, R.id.address_map);
		tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "高德地图");
		assertEquals("获取出发地目的地失败，请稍后再试", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void leavingTheDriverMapBeforeAFixStopsLocating() throws Exception {
		signIn("0");
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), DriverLocationActivity.class).putExtra("driverLat", 39.9).putExtra("driverLon", 116.4);
		// setup runs the activity through create, start and resume, which starts the location
		// request.
		ActivityController<DriverLocationActivity> c = Robolectric.buildActivity(DriverLocationActivity.class, intent).setup();
		LocationManager gps = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
		assertFalse("a fix is awaited", shadowOf(gps).getLocationUpdateListeners().isEmpty());
		// Teardown comes before any fix is sent, and it must still unregister the listener.
		c.pause().stop().destroy();
		assertTrue(shadowOf(gps).getLocationUpdateListeners().isEmpty());
	}

	@Test
	public void inTransitDetailShowsWhereTheDriverIs() throws Exception {
		signIn("0");
		Bundle extras = new Bundle();
		extras.putString("goodsId", order("1", "2")[0]);
		extras.putString("orderStatus", "3");
		MenuDetailActivity detail = open(MenuDetailActivity.class, extras);
		waitFor(() -> text(detail, R.id.driver_name).equals("李师傅"));
		// The status button shows the in-transit toast and also opens the driver location screen.
		tap(detail, R.id.sure_menu);
		assertEquals("货物运输中,请耐心等待", ShadowToast.getTextOfLatestToast());
		DriverLocationActivity screen = next(detail, DriverLocationActivity.class);
		waitFor(() -> text(screen, R.id.driver_location_now).equals("司机当前位于:北京市"));
	}

	@Test
	public void rateAndReportTheDriver() throws Exception {
		signIn("0");
		String[] o = order("1", "2", "3", "4", "7");
		Bundle extras = new Bundle();
		extras.putString("goodsId", o[0]);
		WaybillDetailActivity bill = open(WaybillDetailActivity.class, extras);
		waitFor(() -> text(bill, R.id.give_evaluate).equals("立即评论"));
		tap(bill, R.id.give_evaluate);
		EvaluateActivity rate = next(bill, EvaluateActivity.class);
		RecyclerView labels = rate.findViewById(R.id.evaluate_list);
		waitFor(() -> labels.getChildCount() == 5);
		tap(rate, R.id.add_evaluate);
		assertEquals("请选择评论级别", ShadowToast.getTextOfLatestToast());
		ViewGroup stars = rate.findViewById(R.id.start_bar);
		// An up event on the fourth star sets a rating, so the next submit fails on the missing
		// label instead of the missing level.
		stars.getChildAt(3).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
		tap(rate, R.id.add_evaluate);
		assertEquals("请选择评论标签", ShadowToast.getTextOfLatestToast());
		((CheckBox) labels.getChildAt(1).findViewById(R.id.checkbox)).setChecked(true);
		((TextView) rate.findViewById(R.id.edit_evaluate)).setText("很好");
		tap(rate, R.id.add_evaluate);
		waitFor(rate::isFinishing);
		assertEquals("评论成功", ShadowToast.getTextOfLatestToast());

		WaybillDetailActivity again = open(WaybillDetailActivity.class, extras);
		waitFor(() -> text(again, R.id.give_evaluate).equals("已评论"));
		// A rated order keeps its button text but no longer accepts clicks.
		assertFalse(again.findViewById(R.id.give_evaluate).isClickable());
		tap(again, R.id.man_head);
		DriverMessageActivity driver = next(again, DriverMessageActivity.class);
		RecyclerView got = driver.findViewById(R.id.deal_list);
		waitFor(() -> got.getChildCount() == 1);
		assertEquals("1条评价", text(driver, R.id.number_sum));
		assertEquals("服务热情1", ((TextView) got.getChildAt(0).findViewById(R.id.text_label)).getText().toString());

		tap(again, R.id.title_right);
		ReportDeliverActivity report = next(again, ReportDeliverActivity.class);
		assertEquals("司机手机号：" + o[3], text(report, R.id.driver_phone));
		tap(report, R.id.send_report);
		assertEquals("请输入举报理由", ShadowToast.getTextOfLatestToast());
		((TextView) report.findViewById(R.id.report_content)).setText("迟到两小时");
		tap(report, R.id.send_report);
		waitFor(report::isFinishing);
		assertEquals("举报成功", ShadowToast.getTextOfLatestToast());
		// The newest report record names the driver, which ties it to this order.
		assertTrue(call("1006", "type", "1").getJSONArray("recordList").getJSONObject(0).getString("content").contains("李师傅"));
	}
}
