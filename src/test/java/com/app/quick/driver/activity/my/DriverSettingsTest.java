/*
 * Robolectric tests of a signed-in driver's settings screens: changing the login password from the
 * profile screen, changing a password through the password fragment opened with a non-zero type,
 * and signing out from the settings host. Each test signs in first, opens a host activity, drives
 * its views by id, and then checks toasts, the next started activity and whether the stored user
 * info read through SaveObjectTool.openUserInfoResponseParam is kept or cleared.
 */
package com.app.quick.driver.activity.my;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.app.quick.AppTest;
import com.app.quick.R;
import com.app.quick.activity.ChooseLoginActivity;
import com.app.quick.driver.activity.login.DriverLoginActivity;
import com.app.quick.driver.fragment.my.UpdatePassWordFragment;
import com.app.quick.shipper.activity.mine.SetPayPasswordActivity;
import com.app.quick.user.SaveObjectTool;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class DriverSettingsTest extends AppTest {

	/** From the driver's profile: the login password (which logs out), and the way to the pay password. */
	@Test
	public void changePasswordLogsOut() throws Exception {
		String phone = signIn("1").getPhone();
		MyInformationActivity info = open(MyInformationActivity.class, null);
		tap(info, R.id.ami_account_safe_ll);
		// The pay-password row is checked first; the profile activity stays underneath, so the
		// same MyInformationActivity is tapped again for the login-password row, whose fragment is
		// then found by its tag.
		SetPayPasswordActivity pay = next(info, SetPayPasswordActivity.class);
		assertEquals("修改支付密码", ((TextView) find(pay, R.id.title_tv_message)).getText().toString());
		tap(info, R.id.ami_update_pw_ll);
		Fragment update = info.getSupportFragmentManager().findFragmentByTag("UpdatePassWordFragment");
		// The new and confirm fields keep their values, so after the refused attempt only the old
		// password is retyped before the second tap.
		type(update, R.id.fup_old_password_et, "wrong1");
		type(update, R.id.fup_password_et, "newpass");
		type(update, R.id.fup_password_confirm_et, "newpass");
		tap(update, R.id.fup_register_tv);
		toast("原密码错误");
		type(update, R.id.fup_old_password_et, "secret1");
		tap(update, R.id.fup_register_tv);
		toast("修改密码成功！");
		next(info, DriverLoginActivity.class);
		// Once the change succeeds, the stored user info is gone, which is the logout the test
		// name refers to.
		assertNull(SaveObjectTool.openUserInfoResponseParam());
		call("1001", "loginName", phone, "userPwd", "newpass", "type", "0", "loginType", "1");
	}

	/** The password screen opened for the pay password (a non-zero type) leaves the login password and the session alone. */
	@Test
	public void payPasswordScreenKeepsLoginPassword() throws Exception {
		String phone = signIn("1").getPhone();
		MyInformationActivity info = open(MyInformationActivity.class, null);
		// The fragment is built by hand so that its arguments can carry type 1; the profile row
		// opens it without that argument.
		UpdatePassWordFragment update = new UpdatePassWordFragment();
		Bundle pay = new Bundle();
		pay.putInt("type", 1);
		update.setArguments(pay);
		info.getSupportFragmentManager().beginTransaction().add(R.id.main, update).commitNow();
		type(update, R.id.fup_old_password_et, "secret1");
		type(update, R.id.fup_password_et, "654321");
		type(update, R.id.fup_password_confirm_et, "654321");
		tap(update, R.id.fup_register_tv);
		// This waits only for some toast, whatever its text; what matters is that the stored
		// session is still present and that the old password is sent again below.
		waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
		assertNotNull(SaveObjectTool.openUserInfoResponseParam());
		call("1001", "loginName", phone, "userPwd", "secret1", "type", "0", "loginType", "1");
	}

	@Test
	public void logOut() throws Exception {
		signIn("1");
		Bundle settings = new Bundle();
		// Type 4 makes the host show the settings screen, the same value the My tab's settings row
		// passes to MyWalletActivity.
		settings.putInt("type", 4);
		MyWalletActivity host = open(MyWalletActivity.class, settings);
		// The first settings item only shows a toast and starts nothing, so the next started
		// activity checked below comes from the confirm button.
		tap(host, R.id.ffm_item_1);
		toast("暂无可用更新");
		tap(host, R.id.ffm_sure_tv);
		next(host, ChooseLoginActivity.class);
		assertNull(SaveObjectTool.openUserInfoResponseParam());
		assertTrue(host.isFinishing());
	}
}
