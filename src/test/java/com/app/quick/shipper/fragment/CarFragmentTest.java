/*
 * Checks the shipper's driver tab end to end under Robolectric. A driver account is registered,
 * and the shipper adds it from the pool screen. The shipper then calls, opens and deletes it from
 * the tab's list. Each step is checked on screen and then through a backend query. One
 * MainActivity controller is kept for the whole test, so that pausing and resuming it can refresh
 * the same list view.
 */
package com.app.quick.shipper.fragment;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.app.quick.AppTest;
import com.app.quick.R;
import com.app.quick.shipper.activity.MainActivity;
import com.app.quick.shipper.activity.deliver.AddDriverActivity;
import com.app.quick.shipper.activity.deliver.DriverMessageActivity;
import com.app.quick.user.UserModel;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class CarFragmentTest extends AppTest {

	/**
	 * getChildAt counts only attached child views, so row is a position among the rows on screen,
	 * not an adapter position, and that row must already be laid out.
	 */
	private static String name(RecyclerView list, int row) {
		return ((TextView) list.getChildAt(row).findViewById(R.id.man_name)).getText().toString();
	}

	@Test
	public void myDriversAddCallOpenDelete() throws Exception {
		// Signs in with role "1" first, so the 1013 call below registers this account with the
		// given name, car type and images.
		UserModel driver = signIn("1");
		// Takes the phone digits from index 7 onward, so an 11-digit phone such as 13800001234
		// gives 赵1234; the pool row and the list row are later matched against this name.
		String name = "赵" + driver.getPhone().substring(7);
		call("1013", "name", name, "phone", driver.getPhone(), "cartypeid", "3", "imgurl", "a.jpg", "drivingImg", "b.jpg",
				"licenseImg", "c.jpg", "carimg", "d.jpg");
		// Switches back to role "0"; every remaining step and backend check runs as the shipper.
		signIn("0");
		call("1069");
		// setup() runs create, start and resume; the controller is kept so that the same activity
		// can be paused and resumed after the add flow.
		ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
		MainActivity main = c.get();
		assertEquals(View.VISIBLE, main.findViewById(R.id.text_car).getVisibility());
		tap(main, R.id.text_car);
		assertEquals(3, ((android.support.v4.view.ViewPager) main.findViewById(R.id.view_page)).getCurrentItem());
		// The reference is held across the add flow and the pause and resume, so the checks below
		// expect the tab to keep this same view.
		RecyclerView list = main.findViewById(R.id.list_car);
		tap(main, R.id.update_driver);
		AddDriverActivity add = next(main, AddDriverActivity.class);
		RecyclerView pool = add.findViewById(R.id.list_man);
		// The pool fills asynchronously, and its row 0 must be the driver registered above.
		waitFor(() -> pool.getChildCount() > 0);
		assertEquals(name, name(pool, 0));
		pool.getChildAt(0).findViewById(R.id.man_call).performClick();
		// The toast is read only once adding the driver has finished AddDriverActivity.
		waitFor(add::isFinishing);
		assertEquals("添加成功", ShadowToast.getTextOfLatestToast());

		// Pausing and resuming stands in for coming back from the pool screen, and the wait below
		// expects the list to hold exactly that one driver afterwards.
		c.pause().resume();
		waitFor(() -> list.getChildCount() == 1);
		assertEquals(name, name(list, 0));
		list.getChildAt(0).findViewById(R.id.man_call).performClick();
		// The call button opens a confirm dialog, and its send_tv button confirms the call.
		ShadowDialog.getLatestDialog().findViewById(R.id.send_tv).performClick();
		// The dial may start later, so the wait only peeks at it and the next line consumes it.
		waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
		Intent dial = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:" + driver.getPhone(), dial.getDataString());
		// The backend record for this driver must show phoneNum 1 after one confirmed call.
		assertEquals(1, call("1060", "driverId", driver.getUserId()).getJSONObject("record").getIntValue("phoneNum"));

		// A tap on the row itself, not on one of its buttons, opens the profile.
		list.getChildAt(0).performClick();
		DriverMessageActivity profile = next(main, DriverMessageActivity.class);
		waitFor(() -> name.contentEquals(((TextView) profile.findViewById(R.id.man_name)).getText()));
		// The cartypeid "3" sent at registration is expected to show as this car label.
		assertEquals("6.8米厢式货车", ((TextView) profile.findViewById(R.id.man_height)).getText().toString());

		list.getChildAt(0).findViewById(R.id.man_delete).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.send_tv).performClick();
		// The toast and the empty list are waited for together, because the delete answer and the
		// refresh may land in either order.
		waitFor(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()) && list.getChildCount() == 0);
		// The 1054 query must then report totalCount 0, so the delete is confirmed on the backend
		// and not only on screen.
		assertEquals(0, call("1054", "queryType", "0").getIntValue("totalCount"));
	}
}
