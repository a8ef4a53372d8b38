/*
 * Covers the order payment screen. The first test sets a pay password through a captcha, pays an
 * order from the home list with the balance, and checks that a wrong password is refused and the
 * right one finishes the screen. The second test opens payment offline and without a password,
 * sets a password and meets an unpaid balance. It then requests WeChat and Alipay payments and
 * checks that the app itself does not report an outside payment to the server.
 */
package com.app.quick.shipper.activity.home;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import com.alibaba.fastjson.JSON;

import com.app.quick.AppTest;
import com.app.quick.R;
import com.app.quick.joggle.param.response.HZGoodsorderResponseParam;
import com.app.quick.shipper.activity.MainActivity;
import com.app.quick.shipper.activity.mine.SetPayPasswordActivity;
import com.app.quick.user.UserModel;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

public class OrderPayTest extends AppTest {

	@Test
	public void payFromTheBalanceWithThePayPassword() throws Exception {
		UserModel shipper = signIn("0");
		call("1069");
		call("1020", "phone", shipper.getPhone(), "actionType", "4", "memberType", "0");
		// Request 1020 with action type 4 sends a captcha, which the test server exposes so
		// request 1037 can set the pay password.
		call("1037", "payPwd", "123456", "captcha", server.lastCode(shipper.getPhone()));
		order("1", "2", "3", "4");
		MainActivity main = open(MainActivity.class, null);
		RecyclerView list = main.findViewById(R.id.home_list);
		waitFor(() -> list.getChildCount() > 0 && list.getChildAt(0).findViewById(R.id.item_pay) != null);
		list.getChildAt(0).findViewById(R.id.item_pay).performClick();
		OrderPayActivity pay = next(main, OrderPayActivity.class);
		// isPay is filled when the payment info arrives, so the taps below act on a loaded screen.
		waitFor(() -> field(pay, "isPay") != null);
		// This row selects payment from the balance.
		tap(pay, R.id.layout_underline);
		tap(pay, R.id.sure_pay);
		keypad(pay, "654321");
		// A wrong password keeps the screen open, so the same screen is used for the second
		// attempt.
		waitFor(() -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast()));
		tap(pay, R.id.sure_pay);
		keypad(pay, "123456");
		waitFor(pay::isFinishing);
		assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
		// The remaining balance is compared within 0.001 to allow for floating-point sums.
		assertEquals(2.0, call("1014").getDoubleValue("allMoney"), 0.001);
	}

	@Test
	public void passwordBalanceAndOutsidePayments() throws Exception {
		UserModel shipper = signIn("0");
		order("1", "2", "3", "4");
		Bundle row = new Bundle();
		row.putSerializable("orderItem", JSON.toJavaObject(call("1055", "queryType", "3").getJSONArray("recordList").getJSONObject(0),
				HZGoodsorderResponseParam.class));
		// Port 1 on localhost refuses connections, so the screen opens with a network error; the
		// real port is restored before any tap.
		System.setProperty("quick.server", "http://127.0.0.1:1");
		OrderPayActivity offline = open(OrderPayActivity.class, row);
		toast("网络错误");
		System.setProperty("quick.server", "http://127.0.0.1:" + server.port());
		tap(offline, R.id.layout_underline);
		tap(offline, R.id.sure_pay);
		// With no pay info loaded, isPay stays unset and the balance path still opens the keypad.
		assertNotNull("without the user's answer the keypad asks for the password", offline.getSupportFragmentManager().findFragmentByTag("PasswordKeypad"));
		OrderPayActivity pay = open(OrderPayActivity.class, row);
		// "0" here means no pay password is set, so the sure tap shows a dialog offering to set
		// one.
		waitFor(() -> "0".equals(field(pay, "isPay")));
		tap(pay, R.id.layout_underline);
		tap(pay, R.id.sure_pay);
		tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "去设置");
		// The set-password screen is started with type 2.
		assertEquals(2, next(pay, SetPayPasswordActivity.class).getIntent().getIntExtra("type", 0));

		call("1020", "phone", shipper.getPhone(), "actionType", "4", "memberType", "0");
		call("1037", "payPwd", "123456", "captcha", server.lastCode(shipper.getPhone()));
		OrderPayActivity again = open(OrderPayActivity.class, row);
		// After the password is set, isPay reads "1" and the keypad is used.
		waitFor(() -> "1".equals(field(again, "isPay")));
		tap(again, R.id.layout_underline);
		tap(again, R.id.sure_pay);
		keypad(again, "123456");
		// This test skips request 1069, which the first test makes, and the correct password still
		// fails on the balance.
		waitFor(() -> "余额不足".equals(ShadowToast.getTextOfLatestToast()));

		tap(again, R.id.layout_wechat);
		tap(again, R.id.sure_pay);
		// The loading dialog closing marks the end of the WeChat prepay request.
		waitFor(() -> !((Dialog) field(again, "loadingPop")).isShowing());
		assertNull("the prepay order was given", ShadowToast.getTextOfLatestToast());
		tap(again, R.id.layout_zfb);
		tap(again, R.id.sure_pay);
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		assertFalse(again.isFinishing());
		// Setting Alipay.paid before confirming the alert lets the check after it end in success,
		// which finishes the screen with RESULT_OK.
		Alipay.paid = true;
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		waitFor(again::isFinishing);
		assertEquals(Activity.RESULT_OK, shadowOf(again).getResultCode());
		// The order stays at status 5 on the server, so the client made no status change of its
		// own.
		assertEquals("the app reports no outside payment", "5", call("1055", "queryType", "0").getJSONArray("recordList").getJSONObject(0).getString("orderStatus"));
	}
}
