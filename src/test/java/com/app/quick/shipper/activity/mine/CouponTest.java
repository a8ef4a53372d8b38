/*
 * Follows a shipper's coupons from the offers list, where one is claimed, to the wallet's list of
 * owned coupons and then to the used list. The lists load from the server, so each check first
 * waits for the expected row count, reading rows with the inherited rows and row helpers.
 */
package com.app.quick.shipper.activity.mine;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.app.quick.AppTest;
import com.app.quick.R;
import com.app.quick.shipper.activity.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

public class CouponTest extends AppTest {

	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	@Test
	public void claimListAndUsed() throws Exception {
		signIn("0");
		MainActivity main = open(MainActivity.class, null);
		tap(main.findViewById(R.id.text_me));
		// After text_me is tapped, the third fragment is the mine page, whose buttons open the
		// coupon and wallet screens.
		View mine = main.getSupportFragmentManager().getFragments().get(2).getView();
		tap(mine.findViewById(R.id.image_coupon));
		GetCouponActivity get = next(main, GetCouponActivity.class);
		RecyclerView offers = get.findViewById(R.id.recycler_view);
		waitFor(() -> rows(offers) == 3);
		assertEquals("无门槛优惠券 5.00", text(row(offers, 0), R.id.tv_title) + " " + text(row(offers, 0), R.id.tv_money));
		assertEquals("实付金额满200.00可用", text(row(offers, 1), R.id.tv_title));
		// Claiming the second of three offers, the one with the 200 threshold, leaves two rows,
		// and the offer with the 500 threshold moves up to index 1.
		tap(row(offers, 1).findViewById(R.id.tv_get));
		waitFor(() -> "领取成功".equals(ShadowToast.getTextOfLatestToast()) && rows(offers) == 2);
		assertEquals("实付金额满500.00可用", text(row(offers, 1), R.id.tv_title));

		tap(mine.findViewById(R.id.mine_wallet));
		MyWalletActivity wallet = next(main, MyWalletActivity.class);
		tap(wallet.findViewById(R.id.tv_yhq));
		CouponActivity mineList = next(wallet, CouponActivity.class);
		RecyclerView coupons = mineList.findViewById(R.id.recycler_view);
		waitFor(() -> rows(coupons) == 1);
		// The claimed coupon shows amounts with one decimal place, 20.0 and 200.0, while the
		// offers list shows two.
		assertEquals("20.0 实付金额满200.0可用", text(row(coupons, 0), R.id.tv_money) + " " + text(row(coupons, 0), R.id.tv_info));
		// The first unused coupon record's id is passed as memberdisid in the 1053 call, and after
		// that the coupon appears in the used list.
		String id = call("1068", "isuse", "0", "queryType", "0").getJSONArray("recordList").getJSONObject(0).getString("recordid");
		call("1053", "type", "1", "orgDetailName", "起", "desDetailName", "止", "memberdisid", id);
		tap(mineList.findViewById(R.id.title_right));
		CouponOVerActivity used = next(mineList, CouponOVerActivity.class);
		RecyclerView usedList = used.findViewById(R.id.recycler_view);
		waitFor(() -> rows(usedList) == 1);
		assertEquals("20.0", text(row(usedList, 0), R.id.tv_money));
	}
}
