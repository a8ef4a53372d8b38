/*
 * Exercises the shipper's delivery form inside MainActivity. Each picker is driven through the
 * screen it opens: origin, destination, car type, coupon and time. The form's validation toasts
 * are checked in the order the send button raises them. The published shipment is then read back
 * from the backend and compared field by field. The main and form fields are set by openForm and
 * used by every helper, so openForm must run first. The second test covers coupon thresholds, the
 * three-hour minimum for reservations, and that a used coupon is not applied again.
 */
package com.app.quick.shipper.fragment;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.app.quick.AppTest;
import com.app.quick.R;
import com.app.quick.city.CityPickerActivity;
import com.app.quick.shipper.activity.MainActivity;
import com.app.quick.shipper.activity.home.MenuDetailActivity;
import com.app.quick.shipper.activity.home.WaybillActivity;
import com.app.quick.shipper.activity.deliver.ChooseAddressActivity;
import com.app.quick.shipper.activity.deliver.ChooseCarActivity;
import com.app.quick.shipper.activity.mine.CouponActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class DeliverFragmentTest extends AppTest {

	private MainActivity main;
	private View form;

	private void openForm() {
		main = open(MainActivity.class, null);
		tap(main.findViewById(R.id.text_deliver));
		// The delivery fragment is taken as index 1 of the fragment manager's list, so the order
		// in which MainActivity adds its fragments decides which view counts as the form.
		form = main.getSupportFragmentManager().getFragments().get(1).getView();
	}

	/**
	 * Ids are looked up inside the form view only, so an id that also appears elsewhere in
	 * MainActivity cannot be picked by mistake.
	 */
	private void click(int id) {
		tap(form.findViewById(id));
	}

	private TextView view(int id) {
		return form.findViewById(id);
	}

	/** Picks an address as ChooseAddressActivity returns it once geocoded. */
	private void address(int layout, double lat, double lon, String address) {
		click(layout);
		// receiveResult answers the very intent the form started, so the form takes the result as
		// the reply to its own request; the city is always 北京市, whatever the coordinates.
		shadowOf(main).receiveResult(next(main, ChooseAddressActivity.class).getIntent(), Activity.RESULT_OK, new Intent()
				.putExtra("latitude", lat).putExtra("longitude", lon).putExtra("cityNameNow", "北京市").putExtra("addressChoose", address));
	}

	/** Picks the origin as a user does: the city in CityPickerActivity, the address typed, "确定" (a place nobody knows is refused). */
	private void origin(String city, String address) {
		click(R.id.layout_address_start);
		ChooseAddressActivity choose = next(main, ChooseAddressActivity.class);
		// Typing a city no place lies in makes the sure button answer with the not-found toast,
		// and the screen must stay open for the picker step that follows.
		type(choose, R.id.choose_city_et, "火星");
		type(choose, R.id.choose_address_et, address);
		tap(choose, R.id.choose_address_sure);
		toast("未找到该地址，请重新输入");
		// Tapping the city field opens CityPickerActivity instead of editing the text.
		tap(choose, R.id.choose_city_et);
		CityPickerActivity picker = next(choose, CityPickerActivity.class);
		waitFor(() -> !cities(picker).isEmpty());
		// get() fails the test if no loaded row's tv_name equals the wanted city.
		tap(cities(picker).stream().filter(r -> city.contentEquals(((TextView) r.findViewById(R.id.tv_name)).getText())).findFirst().get());
		back(choose, picker);
		assertEquals(city, ((TextView) choose.findViewById(R.id.choose_city_et)).getText().toString());
		tap(choose, R.id.choose_address_sure);
		// The sure button finishes the screen only once the address is accepted, and back hands
		// the result to the form.
		waitFor(choose::isFinishing);
		back(main, choose);
	}

	/** Picks the car type at the position in ChooseCarActivity's list (c=1067) and waits for the quote. */
	private void car(int position) {
		click(R.id.layout_type);
		ChooseCarActivity car = next(main, ChooseCarActivity.class);
		ListView list = car.findViewById(R.id.choose_car_list);
		// The car list fills asynchronously, so the item click waits until at least one entry
		// exists.
		waitFor(() -> list.getCount() > 0);
		shadowOf(list).performItemClick(position);
		back(main, car);
		// The price text stays "0" until a quote is known, so any other value means the quote for
		// this car and route has arrived.
		waitFor(() -> !"0".contentEquals(view(R.id.tv_price).getText()));
	}

	/**
	 * The phone is a parameter so that one test can first give a 10-digit number and see it
	 * refused.
	 */
	private void fill(String phone) {
		view(R.id.edit_address_start).setText("3号楼");
		view(R.id.edit_address_end).setText("5号门");
		view(R.id.edit_member).setText("王五");
		view(R.id.edit_phone).setText(phone);
		view(R.id.goods_name).setText("家具");
	}

	private JSONObject published(String toast) throws Exception {
		waitFor(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
		// The first record of the 1055 query with queryType 0 is taken to be the shipment just
		// published.
		return call("1055", "queryType", "0").getJSONArray("recordList").getJSONObject(0);
	}

	@Test
	public void publishNowShowsOnHome() throws Exception {
		signIn("0");
		openForm();
		click(R.id.button_deliver);
		assertEquals("请选择出发地", ShadowToast.getTextOfLatestToast());
		origin("成都市", "天府广场");
		assertEquals("天府广场", view(R.id.text_address_start).getText().toString());
		address(R.id.layout_address_end, 22.533, 113.930, "南山区科技园");
		// The origin detail field is checked before the car, since no car has been picked at this
		// point.
		click(R.id.button_deliver);
		assertEquals("请输入出发地详细地址", ShadowToast.getTextOfLatestToast());
		car(1);
		// Position 1 of the car list is expected to be the 4.2-metre box truck, with an estimate
		// after its name.
		assertTrue(view(R.id.tv_str).getText().toString().startsWith("4.2米厢式货车，约"));
		// The quote is kept exactly as shown, so it can be compared with the backend freight
		// formatted to two decimals.
		String quote = view(R.id.tv_price).getText().toString();
		// Ten digits is one short of a mobile number, so the send must stop at the phone check.
		fill("1391234567");
		click(R.id.button_deliver);
		assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
		view(R.id.edit_phone).setText("13912345678");
		click(R.id.height_volume);
		PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
		// The popup's listener is called directly with the volume item, which must switch the
		// label to 体积.
		shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.volume));
		assertEquals("体积", view(R.id.height_volume).getText().toString());
		view(R.id.text_height).setText("12方");
		click(R.id.return_pay);
		view(R.id.freight_other).setText("月结");
		Calendar loading = Calendar.getInstance();
		// The loading date is three days ahead, and only its day is compared with the backend
		// record.
		loading.add(Calendar.DAY_OF_MONTH, 3);
		click(R.id.layout_time);
		pickTime(loading);
		click(R.id.button_deliver);
		JSONObject g = published("发货成功");
		assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(loading.getTime()), g.getString("loadingDate").substring(0, 10));
		// Twelve fields are compared in one joined string. payType carries the text typed in
		// freight_other, carTypeId is 2 for list position 1, freight uses %.2f to match the shown
		// quote, and orderStatus is 1.
		assertEquals("1|天府广场|南山区科技园|3号楼|王五|13912345678|家具|12方|月结|2|" + quote + "|" + "1",
				String.join("|", g.getString("type"), g.getString("orgDetailName"), g.getString("desDetailName"), g.getString("orgDetail"),
						g.getString("linkName"), g.getString("lingPhone"), g.getString("goodsName"), g.getString("weight"),
						g.getString("payType"), g.getString("carTypeId"), String.format("%.2f", g.getDoubleValue("freight")), g.getString("orderStatus")));
		// After publishing, the form resets: the origin is cleared, the price returns to 0, and
		// the pager goes back to page 0.
		assertEquals("", view(R.id.text_address_start).getText().toString());
		assertEquals("0", view(R.id.tv_price).getText().toString());
		assertEquals(0, ((ViewPager) main.findViewById(R.id.view_page)).getCurrentItem());
		RecyclerView home = main.findViewById(R.id.home_list);
		waitFor(() -> home.getAdapter().getItemCount() == 1);
		assertEquals("天府广场", ((TextView) row(home, 0).findViewById(R.id.address_start)).getText().toString());
		// Filtering by 锦江区 must keep the row, so the geocoded origin of 天府广场 is expected to fall
		// in that district.
		tap(main.findViewById(R.id.address_start));
		pickArea(main, "四川省", "成都市", "锦江区");
		waitFor(() -> rows(home) == 1);

		tap(main.findViewById(R.id.text_menu));
		WaybillActivity waybill = next(main, WaybillActivity.class);
		RecyclerView bills = waybill.findViewById(R.id.waybill_list);
		waitFor(() -> rows(bills) == 1);
		// Waybill rows name both ends by district rather than by the detail names typed in.
		assertEquals("锦江区→南山区", ((TextView) row(bills, 0).findViewById(R.id.address_start)).getText() + "→"
				+ ((TextView) row(bills, 0).findViewById(R.id.address_end)).getText());
		// The detail screen is opened first; the same area filter must then keep the row on the
		// waybill screen too.
		tap(row(bills, 0));
		next(waybill, MenuDetailActivity.class);
		tap(waybill.findViewById(R.id.address_start));
		pickArea(waybill, "四川省", "成都市", "锦江区");
		waitFor(() -> rows(bills) == 1);
	}

	@Test
	public void couponAndReservationRules() throws Exception {
		signIn("0");
		// Two coupons, D1 and D2, are granted before the form opens, so the coupon list below has
		// exactly two rows.
		call("1069", "disid", "D1", "type", "1");
		call("1069", "disid", "D2", "type", "1");
		openForm();
		// The coupon picker checks the route first and the car second.
		click(R.id.layout_coupon);
		assertEquals("请先选择发货地址", ShadowToast.getTextOfLatestToast());
		address(R.id.layout_address_start, 39.90, 116.40, "建国路1号");
		address(R.id.layout_address_end, 39.95, 116.45, "中关村1号");
		click(R.id.layout_coupon);
		assertEquals("请先选择车长车型", ShadowToast.getTextOfLatestToast());
		car(0);
		double quote = Double.parseDouble(view(R.id.tv_price).getText().toString());
		// Below 200, the first row, whose coupon later takes 20 off a longer route, is refused,
		// while the second row takes 5 off.
		assertTrue(quote < 200);
		click(R.id.layout_coupon);
		CouponActivity coupons = next(main, CouponActivity.class);
		RecyclerView list = coupons.findViewById(R.id.recycler_view);
		waitFor(() -> list.getAdapter().getItemCount() == 2);
		tap(row(list, 0));
		assertEquals("未达到满减金额", ShadowToast.getTextOfLatestToast());
		// A refused coupon leaves CouponActivity open, so another one can be picked.
		assertFalse("a coupon above the quote is refused", coupons.isFinishing());
		tap(row(list, 1));
		back(main, coupons);
		assertEquals("已抵扣5.0元", view(R.id.text_coupon).getText().toString());
		// The comparison is exact, so the shown price must equal quote minus 5 rounded to two
		// decimals; for example, 87.36 becomes 82.36.
		waitFor(() -> Double.parseDouble(view(R.id.tv_price).getText().toString()) == Math.round((quote - 5) * 100) / 100.0);
		fill("13912345678");
		view(R.id.freight_other).setText("月");
		// Typing and then clearing the payment text must leave payType empty in the published
		// record.
		view(R.id.freight_other).setText("");
		Calendar soon = Calendar.getInstance(), later = Calendar.getInstance();
		soon.add(Calendar.HOUR_OF_DAY, 2);
		// Two hours and four hours lie on either side of the three-hour minimum that the
		// reservation toast states.
		later.add(Calendar.HOUR_OF_DAY, 4);
		// The reservation send asks for a time first, and the publish happens only after an
		// accepted time.
		click(R.id.button_deliver_new);
		pickTime(soon);
		assertEquals("预约时间至少为3小时", ShadowToast.getTextOfLatestToast());
		click(R.id.button_deliver_new);
		pickTime(later);
		JSONObject g = published("发货成功");
		// A reservation is published as type 0, where the immediate send in the first test gives
		// type 1.
		assertEquals("0", g.getString("type"));
		assertEquals("a deleted payment type is not sent", "", g.getString("payType"));
		// For a reservation, the loading time is checked to the minute.
		assertEquals(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(later.getTime()), g.getString("loadingDate").substring(0, 16));
		// The 1068 query with isuse 1 must list D1, the 5-off coupon, as the used one.
		assertEquals("D1", call("1068", "isuse", "1", "queryType", "0").getJSONArray("recordList").getJSONObject(0).getString("disid"));
		address(R.id.layout_address_start, 39.90, 116.40, "建国路1号");
		address(R.id.layout_address_end, 39.95, 116.45, "中关村1号");
		car(0);
		// The same route and car must quote exactly the original price, which shows the used
		// coupon was dropped after publishing.
		assertEquals("the used coupon is not sent again", quote, Double.parseDouble(view(R.id.tv_price).getText().toString()), 0);
		// The Shanghai destination lifts the quote above 200, past the remaining coupon's
		// threshold.
		address(R.id.layout_address_end, 31.24, 121.49, "外滩1号");
		waitFor(() -> Double.parseDouble(view(R.id.tv_price).getText().toString()) > 200);
		double far = Double.parseDouble(view(R.id.tv_price).getText().toString());
		click(R.id.layout_coupon);
		CouponActivity d2 = next(main, CouponActivity.class);
		RecyclerView left = d2.findViewById(R.id.recycler_view);
		waitFor(() -> rows(left) == 1);
		tap(row(left, 0));
		back(main, d2);
		// The same rounding applies with 20 off; for example, 1234.50 becomes 1214.50.
		waitFor(() -> Double.parseDouble(view(R.id.tv_price).getText().toString()) == Math.round((far - 20) * 100) / 100.0);
		// Returning to the short route while the 20-off coupon is still applied must give the
		// threshold toast and a price of 0.
		address(R.id.layout_address_end, 39.95, 116.45, "中关村1号");
		toast("运费未达到优惠券使用门槛");
		assertEquals("no quote for the new route", "0", view(R.id.tv_price).getText().toString());
	}
}
