/*
 * Registers a shipper and an approved driver, then opens the report screen with type 5, which
 * carries the shipper-report title. Three bad entries must each leave the screen open and raise
 * their own toast. A valid phone and reason then close it. The newest record from request 1006
 * with type 1 must hold the confirmation naming the shipper's phone.
 */
package com.app.quick.driver.fragment.my;

import android.os.Bundle;
import android.widget.TextView;

import com.app.quick.AppTest;
import com.app.quick.R;
import com.app.quick.driver.activity.my.MyWalletActivity;
import com.app.quick.user.UserModel;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class JuBaoTest extends AppTest {

	@Test
	public void reportReachesTheServerAndCloses() throws Exception {
		UserModel shipper = signIn("0");
		approvedDriver("王师傅", "1");
		Bundle b = new Bundle();
		b.putInt("type", 5);
		MyWalletActivity screen = open(MyWalletActivity.class, b);
		TextView phone = screen.findViewById(R.id.af_phone_et), reason = screen.findViewById(R.id.af_content_et);
		assertEquals("举报货主", ((TextView) screen.findViewById(R.id.title_tv_message)).getText().toString());
		assertEquals("", phone.getText().toString());
		// Each row is phone, reason and expected toast: a number that is too short, an empty
		// reason, and a well-formed number that matches no account.
		String[][] tries = {{"1380000", "运费迟迟不付", "请输入正确的手机号"}, {shipper.getPhone(), "", "请输入您的举报理由"},
				{"13999999999", "运费迟迟不付", "被举报的用户不存在"}};
		for (String[] t : tries) {
			phone.setText(t[0]);
			reason.setText(t[1]);
			screen.findViewById(R.id.al_accent_login_tv).performClick();
			ShadowLooper.idleMainLooper();
			waitFor(() -> t[2].equals(ShadowToast.getTextOfLatestToast()));
			// None of the failed attempts may close the screen.
			assertFalse(screen.isFinishing());
		}
		// The reason field still holds the text from the last try, so only the phone needs
		// setting.
		phone.setText(shipper.getPhone());
		screen.findViewById(R.id.al_accent_login_tv).performClick();
		waitFor(screen::isFinishing);
		assertEquals("感谢您的举报！", ShadowToast.getTextOfLatestToast());
		assertEquals("您对" + shipper.getPhone() + "的举报已提交，我们会尽快处理。",
				call("1006", "type", "1").getJSONArray("recordList").getJSONObject(0).getString("content"));
	}
}
