/*
 * Checks the wallet: balance and records, recharge, withdrawal with the pay password, and the
 * withdrawal accounts. shipper prepares a user with a red packet of 10 and the pay password
 * 123456, so every balance is traced from 10. Screens load from the server, so checks wait on view
 * text or on the activity's isPay field, read through the inherited field helper. Pay passwords
 * are entered with keypad, and balances are read back from allMoney in the 1014 call.
 */
package com.app.quick.shipper.activity.mine;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.app.quick.AppTest;
import com.app.quick.R;
import com.app.quick.shipper.activity.MainActivity;
import com.app.quick.user.UserModel;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

public class WalletTest extends AppTest {

	private static String text(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	/**
	 * Sets the text through TextView, so the same helper works for the EditText fields here.
	 */
	private static void type(Activity screen, int id, String text) {
		((TextView) screen.findViewById(id)).setText(text);
	}

	/** A shipper with the red packet (10) and a pay password; returns it. */
	private static UserModel shipper() throws Exception {
		UserModel shipper = signIn("0");
		call("1069");
		// The 1020 call requests a code for the phone, and 1037 then uses it to set payPwd 123456.
		// The code must exist before lastCode reads it.
		call("1020", "phone", shipper.getPhone(), "actionType", "4", "memberType", "0");
		call("1037", "payPwd", "123456", "captcha", server.lastCode(shipper.getPhone()));
		return shipper;
	}

	@Test
	public void balanceAndRecords() throws Exception {
		shipper();
		order("1", "2", "3", "4", "5");
		MainActivity main = open(MainActivity.class, null);
		tap(main, R.id.text_me);
		tap(main, R.id.mine_wallet);
		MyWalletActivity wallet = next(main, MyWalletActivity.class);
		RecyclerView rows = wallet.findViewById(R.id.get_list);
		waitFor(() -> rows.getChildCount() == 2);
		// The red packet of 10, minus the 8.0 paid for the order, leaves 2.0. The payment row
		// comes before the +10.0 packet row.
		assertEquals("2.0", text(wallet, R.id.text_money));
		assertEquals("支付运费", ((TextView) rows.getChildAt(0).findViewById(R.id.iw_name_tv)).getText().toString());
		assertEquals("-8.0", ((TextView) rows.getChildAt(0).findViewById(R.id.iw_detailed_tv)).getText().toString());
		assertEquals("+10.0", ((TextView) rows.getChildAt(1).findViewById(R.id.iw_detailed_tv)).getText().toString());
		tap(wallet, R.id.set_money);
		next(wallet, SetMoneyActivity.class);
		tap(wallet, R.id.get_money);
		next(wallet, WithdrawalActivity.class);
		tap(wallet, R.id.title_right);
		next(wallet, AccountActivity.class);
	}

	@Test
	public void rechargeIsNotPaidWithoutAProvider() throws Exception {
		shipper();
		SetMoneyActivity recharge = open(SetMoneyActivity.class, null);
		tap(recharge, R.id.tv_sure_set);
		assertEquals("请输入充值金额", ShadowToast.getTextOfLatestToast());
		// A lone "." is refused with the amount-below-zero toast rather than the empty-amount one.
		type(recharge, R.id.edit_money, ".");
		tap(recharge, R.id.tv_sure_set);
		assertEquals("充值金额不可小于0", ShadowToast.getTextOfLatestToast());
		type(recharge, R.id.edit_money, "50");
		tap(recharge, R.id.tv_sure_set);
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		// The flag is set before the dialog's positive button is pressed, and the screen then
		// finishes with the success title.
		Alipay.paid = true;
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		waitFor(recharge::isFinishing);
		assertEquals("支付成功", text(recharge, R.id.title_tv_message));
		SetMoneyActivity wechat = open(SetMoneyActivity.class, null);
		tap(wechat, R.id.wechat_pay);
		type(wechat, R.id.edit_money, "50");
		tap(wechat, R.id.tv_sure_set);
		waitFor(() -> "您的手机未安装微信，无法微信支付".equals(ShadowToast.getTextOfLatestToast()));
		// The balance is still 10.0 after both recharges, which is the red packet alone.
		assertEquals(10.0, call("1014").getDoubleValue("allMoney"), 0.001);
	}

	@Test
	public void withdrawWithThePayPassword() throws Exception {
		shipper();
		call("1052", "applyNo", "pay@example.com");
		WithdrawalActivity out = open(WithdrawalActivity.class, null);
		// Waits for both isPay "1" and the Alipay account label before any amount is entered.
		waitFor(() -> "1".equals(field(out, "isPay")) && text(out, R.id.ali_pay).equals("支付宝(pay@example.com)"));
		type(out, R.id.aw_money_et, ".");
		tap(out, R.id.sure_charge_tv);
		assertEquals("请输入正确的提现金额", ShadowToast.getTextOfLatestToast());
		type(out, R.id.aw_money_et, "20");
		tap(out, R.id.sure_charge_tv);
		// 20 is more than the balance of 10, so it is refused.
		assertEquals("余额不足，请重新输入", ShadowToast.getTextOfLatestToast());
		tap(out, R.id.money_all);
		// money_all fills in the whole balance, shown as "10".
		assertEquals("10", text(out, R.id.aw_money_et));
		tap(out, R.id.sure_charge_tv);
		keypad(out, "111111");
		waitFor(() -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast()));
		// The keypad's forgot link opens ForgetPayPasswordActivity, and the test then keeps using
		// the same withdrawal screen.
		keypad(out, "忘记密码？");
		next(out, ForgetPayPasswordActivity.class);
		tap(out, R.id.sure_charge_tv);
		keypad(out, "123456");
		waitFor(out::isFinishing);
		assertEquals("你的支付宝余额!", text(next(out, WithdrawalSuccessActivity.class), R.id.pay_mode));
		// Withdrawing 10 from 10 leaves 0.0.
		assertEquals(0.0, call("1014").getDoubleValue("allMoney"), 0.001);
	}

	@Test
	public void withdrawNeedsAPayPasswordAndAnAccount() throws Exception {
		UserModel shipper = signIn("0");
		call("1069");
		// The screen is built with a controller so that it can later be paused and resumed.
		ActivityController<WithdrawalActivity> screen = Robolectric.buildActivity(WithdrawalActivity.class).setup();
		WithdrawalActivity out = screen.get();
		// A user without a pay password gives isPay "0", and a submit shows a dialog whose send
		// button leads to ForgetPayPasswordActivity.
		waitFor(() -> "0".equals(field(out, "isPay")));
		type(out, R.id.aw_money_et, "5");
		tap(out, R.id.sure_charge_tv);
		ShadowDialog.getLatestDialog().findViewById(R.id.send_tv).performClick();
		next(out, ForgetPayPasswordActivity.class);
		call("1020", "phone", shipper.getPhone(), "actionType", "4", "memberType", "0");
		call("1037", "payPwd", "123456", "captcha", server.lastCode(shipper.getPhone()));
		// Pausing and resuming makes the screen load again, and the wait sees this as isPay "1".
		screen.pause().resume();
		waitFor(() -> "1".equals(field(out, "isPay")) && text(out, R.id.wechat_pay).equals("暂未绑定微信账户"));
		tap(out, R.id.wechat_pay);
		type(out, R.id.aw_money_et, "5");
		tap(out, R.id.sure_charge_tv);
		keypad(out, "123456");
		waitFor(() -> "请先设置微信提现账户".equals(ShadowToast.getTextOfLatestToast()));
		// With no WeChat account the screen shows a toast and stays open.
		assertFalse(out.isFinishing());
		tap(out, R.id.title_right);
		next(out, ExchangeAccountActivity.class);
	}

	@Test
	public void changeTheAccounts() throws Exception {
		signIn("0");
		AccountActivity accounts = open(AccountActivity.class, null);
		// A new user has no Alipay account yet.
		waitFor(() -> text(accounts, R.id.account_ali).equals("暂未绑定支付宝账户"));
		tap(accounts, R.id.title_right);
		ExchangeAccountActivity change = next(accounts, ExchangeAccountActivity.class);
		type(change, R.id.am_ali_et, "ali@example.com");
		type(change, R.id.am_wechat_et, "wx_example");
		tap(change, R.id.sure_tv);
		waitFor(change::isFinishing);
		assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
		AccountActivity again = open(AccountActivity.class, null);
		// A reopened accounts screen shows both accounts as they were saved.
		waitFor(() -> text(again, R.id.account_wechat).equals("微信(wx_example)"));
		assertEquals("支付宝(ali@example.com)", text(again, R.id.account_ali));
	}
}
