/*
 * Tests the membership purchase screen. After the monthly and yearly prices have loaded, an Alipay
 * payment that does not complete brings up a retry dialog. A completed Alipay payment closes the
 * screen with RESULT_OK, and WeChat pay is refused with a toast when WeChat is not installed.
 */
package com.app.quick.driver.activity.my;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.TextView;

import com.app.quick.AppTest;
import com.app.quick.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

public class MemberChangeTest extends AppTest {

	/**
	 * Opens the screen and blocks until the monthly price text appears, which shows the prices
	 * came from the server; the yearly text is then checked directly.
	 */
	private static MemberChangeActivity member() {
		MemberChangeActivity member = open(MemberChangeActivity.class, null);
		waitFor(() -> "包月会员(98.0/月)".equals(((TextView) member.findViewById(R.id.rb_member_month)).getText().toString()));
		assertEquals("包年会员(998.0/年)", ((TextView) member.findViewById(R.id.rb_member_year)).getText().toString());
		return member;
	}

	/**
	 * Waits for a dialog other than the one passed in, so passing null waits for the first dialog,
	 * and checks that it carries the retry message.
	 */
	private static AlertDialog retry(AlertDialog before) {
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != before);
		AlertDialog retry = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("支付失败，是否重新支付", shadowOf(retry).getMessage().toString());
		return retry;
	}

	@Test
	public void unpaidAlipayOffersToRetry() throws Exception {
		approvedDriver("王师傅", "1");
		MemberChangeActivity member = member();
		member.findViewById(R.id.rb_member_year).performClick();
		member.findViewById(R.id.tv_sure).performClick();
		AlertDialog first = retry(null);
		// Positive retries the payment, which fails again and shows a second dialog; negative on
		// that one gives up, and the screen finishes.
		first.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		retry(first).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		waitFor(member::isFinishing);
		// No payment went through, so the server record keeps ismember at 0.
		assertEquals("0", call("1002").getJSONObject("record").getString("ismember"));
	}

	@Test
	public void paidAlipayClosesAndWeChatNeedsTheApp() throws Exception {
		approvedDriver("王师傅", "1");
		MemberChangeActivity member = member();
		member.findViewById(R.id.rb_wechat_pay).performClick();
		member.findViewById(R.id.tv_sure).performClick();
		waitFor(() -> "您的手机未安装微信，无法微信支付".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(member.isFinishing());
		// Alipay.paid is set before the second payment so that this time the payment counts as
		// completed and the screen closes.
		Alipay.paid = true;
		member.findViewById(R.id.rb_ali_pay).performClick();
		member.findViewById(R.id.tv_sure).performClick();
		waitFor(member::isFinishing);
		assertEquals(Activity.RESULT_OK, shadowOf(member).getResultCode());
	}
}
