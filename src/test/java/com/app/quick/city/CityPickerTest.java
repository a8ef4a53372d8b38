/*
 * Robolectric tests of the city picker as a caller starts it for a result. picker() builds the
 * activity from an explicit intent and waits until both the city list and the located-city header
 * have content. handsBack checks that the picker finished with RESULT_OK and the chosen name in
 * the "city" extra. The first test feeds a network fix and picks a city three ways: by search, by
 * the located header and by a hot city. The second disables both providers and checks that the
 * failure text is never returned.
 */
package com.app.quick.city;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.app.quick.AppTest;
import com.app.quick.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CityPickerTest extends AppTest {

	/** The picker as a caller starts it for a result. */
	private static CityPickerActivity picker() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), CityPickerActivity.class);
		CityPickerActivity picker = Robolectric.buildActivity(CityPickerActivity.class, intent).setup().get();
		// The list and the location load asynchronously; both must be non-empty before a test
		// reads them.
		waitFor(() -> !cities(picker).isEmpty() && !text(picker, R.id.item_header_city_dw).isEmpty());
		return picker;
	}

	private static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	private static String name(View row) {
		return ((TextView) row.findViewById(R.id.tv_name)).getText().toString();
	}

	private static void handsBack(Activity picker, String city) {
		assertTrue(picker.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
		assertEquals(city, shadowOf(picker).getResultIntent().getStringExtra("city"));
	}

	@Test
	public void picksALocatedHotOrSearchedCity() {
		LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
		shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
		Location fix = new Location(LocationManager.NETWORK_PROVIDER);
		fix.setLatitude(30.66);
		fix.setLongitude(104.07);
		fix.setTime(System.currentTimeMillis());
		shadowOf(lm).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, fix);

		CityPickerActivity picker = picker();
		assertEquals("成都市", text(picker, R.id.item_header_city_dw));
		// Child 1 of the indexable layout is the letter bar; its letters are joined so the regex
		// can check that ↑ comes first and that B, C, G and S follow in that order.
		ViewGroup index = (ViewGroup) ((ViewGroup) picker.findViewById(R.id.indexableLayout)).getChildAt(1);
		StringBuilder letters = new StringBuilder();
		for (int i = 0; i < index.getChildCount(); i++) {
			letters.append(((TextView) index.getChildAt(i)).getText());
		}
		assertTrue(letters.toString(), letters.toString().matches("↑B.*C.*G.*S.*"));
		GridView hot = picker.findViewById(R.id.item_header_city_gridview);
		// The hot-city grid in the header holds 12 entries.
		assertEquals(12, hot.getAdapter().getCount());
		// With no search text, the first row is 北京市.
		assertEquals("北京市", name(cities(picker).get(0)));
		String[] provinces = picker.getResources().getStringArray(R.array.provinces);
		((EditText) picker.findViewById(R.id.search_city)).setText("州");
		List<View> found = cities(picker);
		assertEquals(picker.findViewById(R.id.city_old).getVisibility(), View.GONE);
		assertTrue(found.size() > 0 && found.size() < provinces.length);
		for (View row : found) {
			assertTrue(name(row).contains("州"));
		}
		// The name is read before the click because the click finishes the picker.
		String city = name(found.get(0));
		found.get(0).performClick();
		handsBack(picker, city);

		// Each pick finishes the picker, so a fresh one is built for the next way of picking.
		picker = picker();
		picker.findViewById(R.id.item_header_city_dw).performClick();
		handsBack(picker, "成都市");

		picker = picker();
		hot = picker.findViewById(R.id.item_header_city_gridview);
		// Position 10 with id 10; the result must equal the adapter's item at position 10.
		hot.performItemClick(null, 10, 10);
		handsBack(picker, hot.getAdapter().getItem(10).toString());
	}

	@Test
	public void aFailedLocationIsNotHandedBackAsACity() {
		LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
		// With both providers off there is no fix, so the header shows the failure text.
		shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
		shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
		CityPickerActivity picker = picker();
		assertEquals("定位失败...", text(picker, R.id.item_header_city_dw));
		picker.findViewById(R.id.item_header_city_dw).performClick();
		// Tapping the failure text does not finish the picker, so no result is handed back.
		assertFalse(picker.isFinishing());
	}
}
