package com.app.quick.shipper.activity.home;

import android.support.v7.widget.RecyclerView;

import com.app.quick.AppTest;
import com.app.quick.R;
import com.app.quick.shipper.activity.MainActivity;
import com.app.quick.user.UserModel;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class OrderPayTest extends AppTest {

	@Test
	public void payFromTheBalanceWithThePayPassword() throws Exception {
		UserModel shipper = signIn("0");
		call("1069");
		call("1020", "phone", shipper.getPhone(), "actionType", "4", "memberType", "0");
		call("1037", "payPwd", "123456", "captcha", server.lastCode(shipper.getPhone()));
		String[] o = order("1", "2", "3", "4");
		MainActivity main = open(MainActivity.class, null);
		RecyclerView list = main.findViewById(R.id.home_list);
		waitFor(() -> list.getChildCount() > 0 && list.getChildAt(0).findViewById(R.id.item_pay) != null);
		list.getChildAt(0).findViewById(R.id.item_pay).performClick();
		OrderPayActivity pay = next(main, OrderPayActivity.class);
		waitFor(() -> field(pay, "isPay") != null);
		click(pay, R.id.layout_underline);
		click(pay, R.id.sure_pay);
		keypad("654321");
		waitFor(() -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast()));
		click(pay, R.id.sure_pay);
		keypad("123456");
		waitFor(pay::isFinishing);
		assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
		assertEquals(2.0, call("1014").getDoubleValue("allMoney"), 0.001);
	}
}
