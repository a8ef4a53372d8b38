/*
 * Tests the driver wallet, MyWalletActivity with type 1: a withdrawal to WeChat through the
 * pay-password keypad, the checks that refuse a withdrawal, and setting the WeChat and Alipay
 * accounts. earned builds a driver balance from one order taken through every status and paid by
 * the shipper. payPassword sets a pay password on the server using the last code sent to the
 * phone. Screens are fragments looked up by tag and count as shown only while visible, and the
 * local taps idle the main looper so posted work runs before the next check.
 */
package com.app.quick.driver.fragment.my;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.quick.AppTest;
import com.app.quick.R;
import com.app.quick.driver.activity.my.MyWalletActivity;
import com.app.quick.driver.utils.UIDefaultDialogHelper;
import com.app.quick.shipper.activity.mine.SetPayPasswordActivity;
import com.app.quick.user.UserModel;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class DriverWalletTest extends AppTest {

	/** A driver, logged in before the money came, who earned the freight of a real order paid by the shipper. */
	private static UserModel earned(String freight) throws Exception {
		// The shipper publishes a supply with the given freight before the driver signs up, so the
		// driver's balance comes only from this order. The first record from call 1055 is taken as
		// the supply, and its goods id is also used as the order id in the status calls. The
		// method returns what use(driver) returns.
		UserModel shipper = signIn("0");
		call("1053", "orgDetailName", "杭州西湖", "desDetailName", "宁波北仑", "type", "1", "freight", freight,
				"orilat", 30.25, "orilon", 120.15, "deslat", 29.9, "deslon", 121.85);
		String goods = call("1055", "queryType", "3").getJSONArray("recordList").getJSONObject(0).getString("goodsId");
		UserModel driver = approvedDriver("王师傅", "1");
		call("1023", "supplygoodsId", goods);
		call("1066", "orderId", goods, "status", "1");
		call("1066", "orderId", goods, "status", "2", "orderimg", "load.png");
		call("1066", "orderId", goods, "status", "3");
		use(shipper);
		call("1066", "orderId", goods, "status", "4");
		paid(goods);
		return use(driver);
	}

	private static void payPassword(UserModel driver, String pwd) throws Exception {
		// Asks the server for a code for the driver's phone, then sets the pay password with the
		// code the test server recorded last for that phone.
		call("1020", "phone", driver.getPhone(), "actionType", "2", "memberType", "1");
		call("1037", "payPwd", pwd, "captcha", server.lastCode(driver.getPhone()));
	}

	private static Fragment shown(MyWalletActivity wallet, String tag) {
		Fragment f = wallet.getSupportFragmentManager().findFragmentByTag(tag);
		// A fragment that is added but hidden, such as a screen lying under another, counts as not
		// shown and gives null.
		return f != null && f.isVisible() ? f : null;
	}

	private static String text(Fragment f, int id) {
		return ((TextView) f.getView().findViewById(id)).getText().toString();
	}

	private static void tap(Fragment f, int id) {
		f.getView().findViewById(id).performClick();
		ShadowLooper.idleMainLooper();
	}

	/** Taps the digits on the pay password keypad; the screen sends them a second later. */
	private static void keypad(String digits) {
		// Each digit key is found by its label in the latest dialog; after the taps the main
		// looper is advanced one second, so the delayed send runs before returning.
		for (char d : digits.toCharArray()) {
			find(keypadView(), String.valueOf(d)).performClick();
		}
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
	}

	private static View keypadView() {
		return ShadowDialog.getLatestDialog().getWindow().getDecorView();
	}

	/** The view showing the text, or null. */
	private static View find(View v, String label) {
		// Depth-first search that returns the first TextView, in child order, whose text equals
		// label, or null when none matches.
		if (v instanceof TextView && label.equals(((TextView) v).getText().toString())) {
			return v;
		}
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			View k = find(((ViewGroup) v).getChildAt(i), label);
			if (k != null) {
				return k;
			}
		}
		return null;
	}

	private static MyWalletActivity wallet() {
		Bundle b = new Bundle();
		b.putInt("type", 1);
		return open(MyWalletActivity.class, b);
	}

	@Test
	public void withdrawalGoesToTheSuccessPageAndBackToTheWallet() throws Exception {
		UserModel driver = earned("120");
		call("1003", "weixinNo", "wx_wang");
		payPassword(driver, "135790");
		MyWalletActivity wallet = wallet();
		Fragment home = wallet.getSupportFragmentManager().findFragmentById(R.id.main);
		// A freight of 120 becomes the balance, shown as 120.0.
		waitFor(() -> "120.0".equals(text(home, R.id.fmw_money_tv)));
		tap(home, R.id.fmw_crash_ll);
		Fragment out = shown(wallet, "CrashOutFragment");
		waitFor(() -> "微信(wx_wang)".equals(text(out, R.id.fco_wechat_rb)));
		((TextView) out.getView().findViewById(R.id.fco_money_ct)).setText("50");
		// 50 of the 120 is withdrawn, so the server reports 70.0 afterward.
		tap(out, R.id.fco_sure_tv);
		keypad("135790");
		waitFor(() -> shown(wallet, "CrashOutSuccessFragment") != null);
		Fragment done = shown(wallet, "CrashOutSuccessFragment");
		assertEquals("你的微信余额！", text(done, R.id.pay_mode));
		assertEquals(70.0, call("1014").getDoubleValue("allMoney"), 0);
		tap(done, R.id.actionbar_back);
		// Back from the success page removes the withdrawal screen as well and shows the wallet
		// home again.
		assertNull(wallet.getSupportFragmentManager().findFragmentByTag("CrashOutFragment"));
		assertTrue("back on the wallet", home.isVisible());
	}

	@Test
	public void withdrawalIsRefusedAboveTheBalanceWithoutPayPasswordOrAccountAndOnAWrongPassword() throws Exception {
		UserModel driver = earned("80");
		MyWalletActivity wallet = wallet();
		Fragment home = wallet.getSupportFragmentManager().findFragmentById(R.id.main);
		tap(home, R.id.fmw_crash_ll);
		Fragment out = shown(wallet, "CrashOutFragment");
		waitFor(() -> "暂未绑定支付宝账户".equals(text(out, R.id.fco_ali_rb)));
		// Withdraw-all fills in the whole balance, 80.
		tap(out, R.id.fco_allout_tv);
		assertEquals("80", text(out, R.id.fco_money_ct));
		((TextView) out.getView().findViewById(R.id.fco_money_ct)).setText("80.5");
		// 80.5 is above the 80 balance and is refused; "." is then refused as an invalid amount;
		// 30 passes both checks and reaches the missing pay-password check.
		tap(out, R.id.fco_sure_tv);
		assertEquals("余额不足，请重新输入", ShadowToast.getTextOfLatestToast());
		((TextView) out.getView().findViewById(R.id.fco_money_ct)).setText(".");
		tap(out, R.id.fco_sure_tv);
		assertEquals("请输入正确的提现金额", ShadowToast.getTextOfLatestToast());
		((TextView) out.getView().findViewById(R.id.fco_money_ct)).setText("30");
		tap(out, R.id.fco_sure_tv);
		// That check shows its dialog through UIDefaultDialogHelper.dialog, and the positive
		// button must start SetPayPasswordActivity with type 2.
		assertEquals("暂未设置支付密码，请前往设置！", UIDefaultDialogHelper.dialog.getUiDialogMessage().getText().toString());
		UIDefaultDialogHelper.dialog.getPositiveButton().performClick();
		Intent set = shadowOf(wallet).getNextStartedActivity();
		assertEquals(SetPayPasswordActivity.class.getName(), set.getComponent().getClassName());
		assertEquals(2, set.getIntExtra("type", 0));

		// With a pay password and a WeChat account now set, the withdrawal screen is reopened so
		// that it reloads them.
		payPassword(driver, "246800");
		call("1003", "weixinNo", "wx_li");
		tap(out, R.id.actionbar_back);
		tap(home, R.id.fmw_crash_ll);
		Fragment again = shown(wallet, "CrashOutFragment");
		waitFor(() -> "微信(wx_li)".equals(text(again, R.id.fco_wechat_rb)));
		((TextView) again.getView().findViewById(R.id.fco_money_ct)).setText("30");
		// Alipay is still unset, so choosing it is refused before the keypad opens.
		tap(again, R.id.fco_ali_rb);
		tap(again, R.id.fco_sure_tv);
		assertEquals("您还没有设置支付宝账号", ShadowToast.getTextOfLatestToast());
		tap(again, R.id.fco_wechat_rb);
		tap(again, R.id.fco_sure_tv);
		keypad("111111");
		// A wrong password leaves an error on the keypad dialog, shows no success page, and keeps
		// the balance at 80.
		waitFor(() -> find(keypadView(), "支付密码错误") != null);
		assertNull(shown(wallet, "CrashOutSuccessFragment"));
		assertEquals(80.0, call("1014").getDoubleValue("allMoney"), 0);
	}

	@Test
	public void accountsAreSetAndShown() throws Exception {
		approvedDriver("王师傅", "1");
		call("1003", "weixinNo", "wx_old");
		MyWalletActivity wallet = wallet();
		// title_right on the wallet home opens the accounts screen.
		tap(wallet.getSupportFragmentManager().findFragmentById(R.id.main), R.id.title_right);
		Fragment accounts = shown(wallet, "MyAccountFragment");
		waitFor(() -> "微信（wx_old）".equals(text(accounts, R.id.fma_wx_tv)));
		assertEquals("支付宝（未设置）", text(accounts, R.id.fma_zfb_tv));
		tap(accounts, R.id.title_right);
		Fragment modify = shown(wallet, "ModifyAccountFragment");
		waitFor(() -> "wx_old".equals(text(modify, R.id.fma_wx_et)));
		((TextView) modify.getView().findViewById(R.id.fma_zfb_et)).setText("wang@pay.example");
		// Only the Alipay field is changed. Saving closes the edit screen, the accounts screen
		// shows the new value with WeChat kept, and the server stores the value as applyNo.
		tap(modify, R.id.fma_sure_tv);
		waitFor(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
		assertNull(wallet.getSupportFragmentManager().findFragmentByTag("ModifyAccountFragment"));
		waitFor(() -> "支付宝（wang@pay.example）".equals(text(accounts, R.id.fma_zfb_tv)));
		assertEquals("微信（wx_old）", text(accounts, R.id.fma_wx_tv));
		assertEquals("wang@pay.example", call("1002").getJSONObject("record").getString("applyNo"));
	}
}
