/*
 * Checks the driver's My tab inside MainActivity. With a head image, a car number and a paid
 * monthly membership set up on the test server, the tab must show the name, plate, membership end
 * date and head image. Every row must start its screen. The row table pairs each view id with the
 * activity it should start and, for MyWalletActivity, the int extra type that picks the wallet's
 * screen.
 */
package com.app.quick.driver.fragment;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.quick.AppTest;
import com.app.quick.R;
import com.app.quick.driver.activity.my.MemberChangeActivity;
import com.app.quick.driver.activity.my.MyInformationActivity;
import com.app.quick.driver.activity.my.MyWalletActivity;
import com.app.quick.shipper.activity.MainActivity;
import com.app.quick.shipper.activity.home.MessageActivity;
import com.app.quick.shipper.activity.mine.AboutUsActivity;
import com.app.quick.shipper.activity.mine.ShareActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MyTabTest extends AppTest {

	private static final String PNG = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==";

	@Test
	public void myTabShowsTheDriverAndEachRowOpensItsScreen() throws Exception {
		approvedDriver("王师傅", "1");
		// Uploads the image bytes with a PUT to the test server's /userimg/head.png, so the tab's
		// head image has something to load.
		HttpURLConnection put = (HttpURLConnection) new URL("http://127.0.0.1:" + server.port() + "/userimg/head.png").openConnection();
		put.setRequestMethod("PUT");
		put.setDoOutput(true);
		try (OutputStream out = put.getOutputStream()) {
			out.write(Base64.getDecoder().decode(PNG));
		}
		assertEquals(200, put.getResponseCode());
		call("1003", "carId", "浙A12345");
		// The order id from the reply to call 1075 is passed to paid, giving the driver a
		// membership; the expected end date is one calendar month from today.
		paid(call("1075", "type", "0", "money", 98.0, "paytype", "1").getJSONObject("record").getString("orderid"));
		Calendar end = Calendar.getInstance();
		end.add(Calendar.MONTH, 1);

		MainActivity main = open(MainActivity.class, null);
		main.findViewById(R.id.am_my_page).performClick();
		// The tab's fragment is found by type among the attached fragments; get throws when no
		// MyFragment is attached.
		Fragment my = main.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof MyFragment).findFirst().get();
		View v = my.getView();
		waitFor(() -> "王师傅".equals(((TextView) v.findViewById(R.id.am_name_tv)).getText().toString()));
		assertEquals("浙A12345", ((TextView) v.findViewById(R.id.text_code)).getText().toString());
		TextView member = v.findViewById(R.id.tv_member_date);
		assertEquals(View.VISIBLE, member.getVisibility());
		assertEquals("会员时间:" + new SimpleDateFormat("yyyy-MM-dd").format(end.getTime()), member.getText().toString());
		waitFor(() -> ((ImageView) v.findViewById(R.id.am_head_iv)).getDrawable() != null);

		// Each row holds a view id, the expected activity class, and the expected type extra, or
		// -1 when no extra is checked.
		Object[][] rows = {{R.id.layout_mine, MyInformationActivity.class, -1}, {R.id.am_wallet_ll, MyWalletActivity.class, 1},
				{R.id.am_order_ll, MyWalletActivity.class, 2}, {R.id.am_feedback_ll, MyWalletActivity.class, 3},
				{R.id.am_setting_ll, MyWalletActivity.class, 4}, {R.id.am_jubao_ll, MyWalletActivity.class, 5},
				{R.id.layout_member, MemberChangeActivity.class, -1}, {R.id.am_aboutus_ll, AboutUsActivity.class, -1},
				{R.id.am_inviting_ll, ShareActivity.class, -1}, {R.id.actionbar_back, MessageActivity.class, -1}};
		// Clears the activities started while MainActivity opened, so that each
		// getNextStartedActivity call matches the row just clicked.
		shadowOf(main).clearNextStartedActivities();
		for (Object[] row : rows) {
			v.findViewById((Integer) row[0]).performClick();
			// Runs the posted work, so a start that a click posts is recorded before it is read.
			ShadowLooper.idleMainLooper();
			Intent started = shadowOf(main).getNextStartedActivity();
			assertEquals(((Class<?>) row[1]).getName(), started.getComponent().getClassName());
			// Only positive types are compared; rows marked -1 skip the extra.
			if ((Integer) row[2] > 0) {
				assertEquals(row[2], started.getIntExtra("type", -1));
			}
		}
		// The customer-service row opens a dialog instead of an activity, so it is checked apart
		// from the table.
		v.findViewById(R.id.am_custservice_ll).performClick();
		ShadowLooper.idleMainLooper();
		assertEquals("是否联系客服", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_title)).getText().toString());
	}
}
