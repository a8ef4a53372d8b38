/*
 * Opens the driver's info screen three times. The first save with nothing changed is refused; a
 * new plate number then saves and closes the screen. A second screen shows the plate read back
 * from the server, takes a car type through the car-type screen, and closes. Request 1002 then
 * returns both values. A third screen checks that each row opens its own activity or fragment.
 */
package com.app.quick.driver.fragment.my;

import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.app.quick.AppTest;
import com.app.quick.R;
import com.app.quick.driver.activity.my.DriverAuthActivity;
import com.app.quick.driver.activity.my.MyInformationActivity;
import com.app.quick.shipper.activity.deliver.CarTypeActivity;
import com.app.quick.shipper.activity.mine.SetPayPasswordActivity;
import com.app.quick.user.UserModel;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The driver's own info screen: plate number, car type, and the rows to certification, login password and pay password. */
public class MyInformationTest extends AppTest {

	@Test
	public void plateAndCarTypeAreSaved() throws Exception {
		UserModel me = signIn("1");
		MyInformationActivity a = open(MyInformationActivity.class, null);
		// Waiting for the phone text makes sure the profile has loaded, so the no-change check
		// compares against server values rather than empty fields.
		waitFor(() -> me.getPhone().contentEquals(((TextView) a.findViewById(R.id.ami_phone_tv)).getText()));
		tap(a, R.id.title_right);
		assertEquals("您未修改信息", ShadowToast.getTextOfLatestToast());
		((EditText) a.findViewById(R.id.ami_carid_tv)).setText("京A12345");
		tap(a, R.id.title_right);
		waitFor(a::isFinishing);
		assertEquals("修改成功", ShadowToast.getTextOfLatestToast());

		// A fresh screen is used so the plate shown comes from the server, not from the field
		// edited above.
		MyInformationActivity b = open(MyInformationActivity.class, null);
		waitFor(() -> "京A12345".contentEquals(((TextView) b.findViewById(R.id.ami_carid_tv)).getText()));
		tap(b, R.id.ami_cartype_ll);
		CarTypeActivity c = next(b, CarTypeActivity.class);
		((EditText) c.findViewById(R.id.edit1_et)).setText("4.2米");
		((EditText) c.findViewById(R.id.edit2_et)).setText("厢式");
		tap(c, R.id.button_check_type);
		// No save tap follows: once the car type comes back, the info screen has to finish on its
		// own for the wait below to pass.
		back(b, c);
		waitFor(b::isFinishing);
		JSONObject r = call("1002", "userId", me.getUserId()).getJSONObject("record");
		// Plate and car name are joined with spaces, so one comparison covers both saved fields.
		assertEquals("京A12345 4.2米 厢式", r.getString("carId") + " " + r.getString("carname"));

		MyInformationActivity d = open(MyInformationActivity.class, null);
		tap(d, R.id.ami_rz_ll);
		next(d, DriverAuthActivity.class);
		tap(d, R.id.ami_account_safe_ll);
		next(d, SetPayPasswordActivity.class);
		tap(d, R.id.ami_update_pw_ll);
		// The password row puts a fragment into this activity instead of starting another screen.
		assertTrue(d.getSupportFragmentManager().findFragmentByTag("UpdatePassWordFragment").isAdded());
	}
}
