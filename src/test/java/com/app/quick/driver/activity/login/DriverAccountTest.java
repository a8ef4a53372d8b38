/*
 * Robolectric tests of the driver's account screens against the test server: registration then
 * login, login landing by review status, password reset, and setting the pay password. driverLogin
 * reaches driver login as a user does, through the role-choice screen. smsLogin switches to the
 * code tab, asks for a code, reads it from the server and can spoil it with a suffix. Before each
 * code login the review status is set with server.review, and the screen or dialog the login lands
 * on is checked.
 */
package com.app.quick.driver.activity.login;

import android.os.Bundle;
import android.support.design.widget.TabLayout;

import com.app.quick.AppTest;
import com.app.quick.R;
import com.app.quick.activity.ChooseLoginActivity;
import com.app.quick.driver.activity.my.DriverAuthActivity;
import com.app.quick.shipper.activity.MainActivity;
import com.app.quick.user.SaveObjectTool;
import com.app.quick.user.UserModel;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class DriverAccountTest extends AppTest {

	@Test
	public void registerThenLogIn() {
		DriverLoginActivity login = driverLogin();
		// The register link opens the registration screen on top of login, which is reused after
		// registration finishes.
		tap(login, R.id.al_register_tv);
		RegisterActivity register = next(login, RegisterActivity.class);
		String phone = phone();
		type(register, R.id.ar_phone_et, phone);
		tap(register, R.id.ar_request_code_tv);
		toast("验证码发送成功！");
		// The code is read back from the test server for this phone, so no SMS is needed.
		type(register, R.id.ar_code_et, server.lastCode(phone));
		type(register, R.id.ar_password_et, "pass123");
		type(register, R.id.ar_password_confirm_et, "pass123");
		tap(register, R.id.ar_register_tv);
		// Registering is refused until the agreement image is tapped; the second attempt succeeds.
		toast("请同意示例物流用户协议");
		tap(register, R.id.ar_agree_img);
		tap(register, R.id.ar_register_tv);
		toast("注册成功");
		assertTrue(register.isFinishing());
		type(login, R.id.al_accent_phone_et, phone);
		type(login, R.id.al_accent_pwd_et, "pass123");
		tap(login, R.id.al_accent_login_tv);
		// A new driver lands on certification with extra type 4, and the saved user has type "1".
		assertEquals(4, next(login, DriverAuthActivity.class).getIntent().getIntExtra("type", 0));
		assertEquals("1", SaveObjectTool.openUserInfoResponseParam().getType());
	}

	/** Login lands by the review state; the code and the password are checked by the server. */
	@Test
	public void loginLandsByCheckStatus() throws Exception {
		// signIn saves the user, and opening driver login clears it, as the next assertion shows.
		UserModel user = signIn("1");
		DriverLoginActivity login = driverLogin();
		assertNull("the login screen forgets the saved user", SaveObjectTool.openUserInfoResponseParam());
		type(login, R.id.al_accent_phone_et, user.getPhone());
		type(login, R.id.al_accent_pwd_et, "wrong");
		tap(login, R.id.al_accent_login_tv);
		toast("密码错误");
		((TabLayout) find(login, R.id.sliding_tabs)).getTabAt(1).select();
		type(login, R.id.al_fast_phone_et, user.getPhone());
		// Logging in with a code that was never requested is refused with a toast.
		type(login, R.id.al_fast_code_et, "123456");
		tap(login, R.id.al_fast_login_tv);
		toast("请先获取验证码");
		// Appending "0" makes the code wrong, so the server refuses it.
		smsLogin(login, user.getPhone(), "0");
		toast("验证码错误");

		// Saving the user lets the c=1013 call submit certification data for this account; a code
		// login then shows the not-approved dialog, whose button opens certification.
		SaveObjectTool.saveObject(user);
		call("1013", "name", "李四", "phone", user.getPhone(), "cartypeid", "99", "imgurl", "a.jpg", "drivingImg", "b.jpg",
				"licenseImg", "c.jpg", "carimg", "d.jpg");
		smsLogin(login = driverLogin(), user.getPhone(), "");
		tap(dialog("审核未通过，请重新审核"), R.id.send_tv);
		next(login, DriverAuthActivity.class);

		// Status "1" shows a waiting dialog whose button closes login; status "2" reaches the main
		// screen and saves check status "2".
		server.review(user.getUserId(), "1");
		smsLogin(login = driverLogin(), user.getPhone(), "");
		tap(dialog("审核中请耐心等待，如有疑问联系客服"), R.id.send_tv);
		assertTrue(login.isFinishing());

		server.review(user.getUserId(), "2");
		smsLogin(login = driverLogin(), user.getPhone(), "");
		next(login, MainActivity.class);
		assertEquals("2", SaveObjectTool.openUserInfoResponseParam().getCheckStatus());
	}

	@Test
	public void resetForgottenPassword() throws Exception {
		String phone = signIn("1").getPhone();
		DriverLoginActivity login = driverLogin();
		tap(login, R.id.al_pwd_tv);
		FindPasswordActivity find = next(login, FindPasswordActivity.class);
		type(find, R.id.ar_phone_et, phone);
		tap(find, R.id.ar_request_code_tv);
		toast("验证码发送成功！");
		type(find, R.id.ar_code_et, server.lastCode(phone));
		type(find, R.id.ar_password_et, "newpass");
		// A confirmation that differs by one letter is refused with a mismatch toast.
		type(find, R.id.ar_password_confirm_et, "newpas");
		tap(find, R.id.ar_register_tv);
		toast("两次输入的密码不一致，请重新输入");
		type(find, R.id.ar_password_confirm_et, "newpass");
		tap(find, R.id.ar_register_tv);
		toast("密码设置成功！");
		assertTrue(find.isFinishing());
		// The new password logs in and lands on certification, so the reset reached the server.
		type(login, R.id.al_accent_phone_et, phone);
		type(login, R.id.al_accent_pwd_et, "newpass");
		tap(login, R.id.al_accent_login_tv);
		next(login, DriverAuthActivity.class);
	}

	/** Opened for the pay password (type 2), the screen sets the pay password; the login password and the session stay. */
	@Test
	public void setPayPassword() throws Exception {
		String phone = signIn("1").getPhone();
		Bundle extras = new Bundle();
		extras.putInt("type", 2);
		// Extra type 2 makes the screen set the pay password instead of the login password.
		FindPasswordActivity find = open(FindPasswordActivity.class, extras);
		type(find, R.id.ar_phone_et, phone);
		tap(find, R.id.ar_request_code_tv);
		toast("验证码发送成功！");
		type(find, R.id.ar_code_et, server.lastCode(phone));
		type(find, R.id.ar_password_et, "123456");
		type(find, R.id.ar_password_confirm_et, "123456");
		tap(find, R.id.ar_register_tv);
		toast("密码设置成功！");
		// isPayPwd reads "1" in the user record after the change.
		assertEquals("1", call("1002").getJSONObject("record").getString("isPayPwd"));
		// The c=1001 login with secret1 checks that the login password is still in force.
		call("1001", "loginName", phone, "userPwd", "secret1", "type", "0", "loginType", "1");
	}

	private static DriverLoginActivity driverLogin() {
		ChooseLoginActivity choose = open(ChooseLoginActivity.class, null);
		tap(choose, R.id.login_driver);
		return next(choose, DriverLoginActivity.class);
	}

	/**
	 * slip is appended to the server's code: "" keeps it valid, and any other text spoils it.
	 */
	private static void smsLogin(DriverLoginActivity login, String phone, String slip) {
		((TabLayout) find(login, R.id.sliding_tabs)).getTabAt(1).select();
		type(login, R.id.al_fast_phone_et, phone);
		tap(login, R.id.al_fast_request_code_tv);
		toast("验证码发送成功！");
		type(login, R.id.al_fast_code_et, server.lastCode(phone) + slip);
		tap(login, R.id.al_fast_login_tv);
	}
}
