/*
 * Covers the settings and password screens: changing the login password, setting and resetting the
 * pay password, and logging out. Server state is checked with direct calls. withdraw uses the
 * server's answer to a withdrawal to show which pay password the server holds. Codes are read with
 * server.lastCode right after each request.
 */
package com.app.quick.shipper.activity.mine;

import com.app.quick.AppTest;
import com.app.quick.R;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.app.quick.activity.ChooseLoginActivity;
import com.app.quick.shipper.activity.login.LoginActivity;
import com.app.quick.user.SaveObjectTool;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class ShipperSettingsTest extends AppTest {

	@Test
	public void changePasswordLogsOut() throws Exception {
		String phone = signIn("0").getPhone();
		UpdateMineActivity mine = open(UpdateMineActivity.class, null);
		tap(mine, R.id.update_password);
		UpdatePasswordActivity update = next(mine, UpdatePasswordActivity.class);
		// A wrong old password is refused before anything changes, and "secret1" is the signed-in
		// user's password.
		type(update, R.id.old_pass, "wrong1");
		type(update, R.id.new_pass, "newpass");
		type(update, R.id.new_pass_again, "newpass");
		tap(update, R.id.button_update);
		toast("原密码错误");
		type(update, R.id.old_pass, "secret1");
		tap(update, R.id.button_update);
		next(update, LoginActivity.class);
		// The password change logs the user out, so no user is saved.
		assertNull(SaveObjectTool.openUserInfoResponseParam());
		// The login call must succeed with the new password, and a refused call fails the test.
		call("1001", "loginName", phone, "userPwd", "newpass", "type", "0", "loginType", "0");
	}

	/** Set in the settings, then reset from the profile; the server holds the last one. */
	@Test
	public void setAndResetPayPassword() throws Exception {
		String phone = signIn("0").getPhone();
		MoreSettingActivity settings = open(MoreSettingActivity.class, null);
		tap(settings, R.id.setting_safe);
		SetPayPasswordActivity set = next(settings, SetPayPasswordActivity.class);
		tap(set, R.id.ar_request_code_tv);
		toast("验证码发送成功！");
		// Appending "0" makes the code wrong.
		type(set, R.id.ar_code_et, server.lastCode(phone) + "0");
		type(set, R.id.ar_password_et, "123456");
		type(set, R.id.ar_password_confirm_et, "123456");
		tap(set, R.id.ar_register_tv);
		toast("验证码错误");
		type(set, R.id.ar_code_et, server.lastCode(phone));
		tap(set, R.id.ar_register_tv);
		toast("密码设置成功！");
		assertEquals("1", call("1051").getJSONObject("record").getString("isPayPwd"));
		assertEquals("123456", SaveObjectTool.openUserInfoResponseParam().getPayPwd());
		// A different password is refused as wrong, which proves that the server holds 123456.
		assertEquals("支付密码错误", withdraw("654321"));

		UpdateMineActivity mine = open(UpdateMineActivity.class, null);
		tap(mine, R.id.update_pay_password);
		ForgetPayPasswordActivity forget = next(mine, ForgetPayPasswordActivity.class);
		tap(forget, R.id.ar_request_code_tv);
		toast("验证码已发出");
		type(forget, R.id.ar_code_et, server.lastCode(phone));
		type(forget, R.id.ar_password_et, "654321");
		type(forget, R.id.ar_password_confirm_et, "654321");
		tap(forget, R.id.ar_register_tv);
		toast("设置成功");
		// After the reset, the same 654321 passes the password check and the request stops at the
		// missing Alipay account, so the server now holds the new password.
		assertEquals("请先设置支付宝提现账户", withdraw("654321"));
	}

	@Test
	public void logOut() throws Exception {
		// Binds the push account first so that logging out has an account to clear.
		PushServiceFactory.getCloudPushService().bindAccount(signIn("0").getUserId(), null);
		MoreSettingActivity settings = open(MoreSettingActivity.class, null);
		tap(settings, R.id.setting_update);
		toast("暂无可用更新");
		tap(settings, R.id.login_out);
		next(settings, ChooseLoginActivity.class);
		assertNull(SaveObjectTool.openUserInfoResponseParam());
		// Logging out clears the stored push account.
		assertNull("push unbound", settings.getSharedPreferences("push_stand_in", 0).getString("account", null));
		assertTrue(settings.isFinishing());
	}

	/** The server's answer to a withdrawal with the pay password (the new user has no accounts). */
	private static String withdraw(String payPwd) throws Exception {
		try {
			call("1027", "money", "1", "payPwd", payPwd, "withdrawType", "0");
			return null;
		} catch (AssertionError e) {
			return e.getMessage().split(" ")[0];
		}
	}
}
