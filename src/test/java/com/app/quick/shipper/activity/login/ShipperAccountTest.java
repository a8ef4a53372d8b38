/*
 * Drives the shipper's account screens through Robolectric against the test server: registering,
 * logging in by password or by SMS code, and resetting a forgotten password. Each test moves from
 * screen to screen with the inherited open, tap, type and next helpers, and checks each step by
 * the toast or dialog it shows. SMS codes are read back with server.lastCode after each request,
 * so a code must be requested before it can be typed. passwordLogin and smsLogin open a fresh
 * LoginActivity on each call and leave it to the caller to check where the login went.
 */
package com.app.quick.shipper.activity.login;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.widget.TextView;

import com.app.quick.AppTest;
import com.app.quick.R;
import com.app.quick.activity.ChooseLoginActivity;
import com.app.quick.shipper.activity.MainActivity;
import com.app.quick.user.SaveObjectTool;
import com.app.quick.user.UserModel;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ShipperAccountTest extends AppTest {

	@Test
	public void registerThenLogIn() {
		ChooseLoginActivity choose = open(ChooseLoginActivity.class, null);
		tap(choose, R.id.login_shipper);
		LoginActivity login = next(choose, LoginActivity.class);
		String phone = phone();
		type(login, R.id.al_accent_phone_et, phone);
		type(login, R.id.al_accent_pwd_et, "pass123");
		tap(login, R.id.al_accent_login_tv);
		// Logging in before registering is refused with the account-not-found toast, and that is
		// why the test goes on to registration.
		toast("该账号不存在，请先注册");
		tap(login, R.id.al_register_tv);
		RegisterActivity register = next(login, RegisterActivity.class);
		type(register, R.id.ar_phone_et, phone);
		tap(register, R.id.ar_request_code_tv);
		toast("验证码已发出");
		TextView send = find(register, R.id.ar_request_code_tv);
		assertEquals("60s", send.getText().toString());
		assertFalse(send.isClickable());
		// After the request the send button counts down from 60s and cannot be clicked. Idling 62
		// seconds, two past the countdown, brings back its label and makes it clickable again.
		ShadowLooper.idleMainLooper(62, TimeUnit.SECONDS);
		assertEquals("发送验证码", send.getText().toString());
		assertTrue(send.isClickable());
		type(register, R.id.ar_code_et, server.lastCode(phone));
		type(register, R.id.ar_password_et, "pass123");
		// The confirmation differs by one character from the password, so registration stops at
		// the mismatch toast.
		type(register, R.id.ar_password_confirm_et, "pass124");
		tap(register, R.id.ar_register_tv);
		toast("两次输入的密码不一致，请重新输入");
		type(register, R.id.ar_password_confirm_et, "pass123");
		tap(register, R.id.ar_agree_img);
		tap(register, R.id.ar_register_tv);
		toast("注册成功");
		// A second RegisterActivity checks that a registered phone is refused a new code.
		RegisterActivity again = open(RegisterActivity.class, null);
		type(again, R.id.ar_phone_et, phone);
		tap(again, R.id.ar_request_code_tv);
		toast("该手机号已注册");
		// The LoginActivity is taken from the first register screen, the one whose registration
		// succeeded, and not from the second one.
		login = next(register, LoginActivity.class);
		type(login, R.id.al_accent_phone_et, phone);
		type(login, R.id.al_accent_pwd_et, "pass123");
		tap(login, R.id.al_accent_login_tv);
		next(login, ShipperActivity.class);
		// The user saved after login carries the phone that was just registered.
		assertEquals(phone, SaveObjectTool.openUserInfoResponseParam().getPhone());
	}

	/** The code login lands by the review state; a wrong code or password is refused by the server. */
	@Test
	public void loginLandsByCheckStatus() throws Exception {
		UserModel user = signIn("0");
		smsLogin(user.getPhone(), "0");
		toast("验证码错误");
		// An empty slip types the real code, and a new account with no review data lands on
		// ShipperActivity.
		next(smsLogin(user.getPhone(), ""), ShipperActivity.class);
		LoginActivity login = open(LoginActivity.class, null);
		type(login, R.id.al_accent_phone_et, user.getPhone());
		type(login, R.id.al_accent_pwd_et, "wrong");
		tap(login, R.id.al_accent_login_tv);
		toast("密码错误");

		// Once name and idcardNum have been sent in the 1052 call, the same SMS login lands on
		// MainActivity instead.
		call("1052", "name", "张三", "idcardNum", "110101199003071234");
		next(smsLogin(user.getPhone(), ""), MainActivity.class);

		call("1052", "idcardNum", "123");
		login = smsLogin(user.getPhone(), "");
		tap(dialog("审核未通过，请重新审核"), R.id.send_tv);
		// The failed-review dialog's send button opens ShipperActivity with the shipper extra "1".
		assertEquals("1", next(login, ShipperActivity.class).getIntent().getStringExtra("shipper"));
		passwordLogin(user.getPhone());
		dialog("审核未通过，请重新审核").dismiss();

		// After the server's review call with "1", both password login and SMS login show the
		// waiting dialog.
		server.review(user.getUserId(), "1");
		passwordLogin(user.getPhone());
		dialog("审核中请耐心等待，如有疑问联系客服").dismiss();
		LoginActivity waiting = smsLogin(user.getPhone(), "");
		tap(dialog("审核中请耐心等待，如有疑问联系客服"), R.id.cancel_tv);
		// The dialog's cancel button starts a dial intent that can arrive after the tap, so the
		// test waits for it.
		waitFor(() -> shadowOf(waiting).peekNextStartedActivity() != null);
		Intent dial = shadowOf(waiting).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:4000000000", dial.getDataString());
	}

	@Test
	public void resetForgottenPassword() throws Exception {
		String phone = signIn("0").getPhone();
		LoginActivity login = open(LoginActivity.class, null);
		tap(login, R.id.al_pwd_tv);
		FindPasswordActivity find = next(login, FindPasswordActivity.class);
		type(find, R.id.ar_phone_et, phone);
		tap(find, R.id.ar_request_code_tv);
		toast("验证码已发出");
		// Appending "0" to the real code makes it wrong, so the first submit is refused with the
		// wrong-code toast.
		type(find, R.id.ar_code_et, server.lastCode(phone) + "0");
		type(find, R.id.ar_password_et, "newpass");
		type(find, R.id.ar_password_confirm_et, "newpass");
		tap(find, R.id.ar_register_tv);
		toast("验证码错误");
		type(find, R.id.ar_code_et, server.lastCode(phone));
		tap(find, R.id.ar_register_tv);
		toast("密码修改成功");
		// A successful reset finishes FindPasswordActivity and returns to the same login screen,
		// which the test then uses with the new password.
		assertTrue(find.isFinishing());
		type(login, R.id.al_accent_phone_et, phone);
		type(login, R.id.al_accent_pwd_et, "newpass");
		tap(login, R.id.al_accent_login_tv);
		next(login, ShipperActivity.class);
	}

	/**
	 * Logs in with "secret1", the password that the settings test also accepts as the signed-in
	 * user's own. The result is left for the caller to check.
	 */
	private static void passwordLogin(String phone) {
		LoginActivity login = open(LoginActivity.class, null);
		type(login, R.id.al_accent_phone_et, phone);
		type(login, R.id.al_accent_pwd_et, "secret1");
		tap(login, R.id.al_accent_login_tv);
	}

	/**
	 * Logs in by SMS on the second tab of the login screen. The slip is appended to the real code:
	 * "" keeps the code valid, and any other text, such as "0", makes it wrong. Returns the screen
	 * so the caller can check where it went.
	 */
	private static LoginActivity smsLogin(String phone, String slip) {
		LoginActivity login = open(LoginActivity.class, null);
		((TabLayout) find(login, R.id.sliding_tabs)).getTabAt(1).select();
		type(login, R.id.al_fast_phone_et, phone);
		tap(login, R.id.al_fast_request_code_tv);
		toast("验证码已发出");
		type(login, R.id.al_fast_code_et, server.lastCode(phone) + slip);
		tap(login, R.id.al_fast_login_tv);
		return login;
	}
}
