/*
 * Robolectric test of the driver's heat map. A shipment published near a point shows as a heat
 * point, and the map centres on the device's fix. A tap on the map opens a popup with that place's
 * address. Its navigation button offers map apps, and Tencent Maps gives a toast until its package
 * is installed, then a qqmap route.
 */
package com.app.quick.driver.activity;

import android.net.Uri;
import android.widget.PopupWindow;

import com.app.quick.R;
import com.app.quick.driver.DriverTest;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HotMapTest extends DriverTest {

	@Test
	public void heatPointsTappedAddressAndNavigation() throws Exception {
		// Only the first shipment lies at (-36.5, 148.2); publish moves the i-th one north by
		// i/100 degree.
		publish(-36.5, 148.2, "1", "2");
		at(-36.4, 148.1);
		HotMapActivity hot = open(HotMapActivity.class, null);
		BaiduMap map = ((MapView) hot.findViewById(R.id.map_view)).getMap();
		waitFor(() -> map.getHeatMap() != null && map.getMyLocationData() != null);
		assertTrue(map.getHeatMap().getData().stream().anyMatch(p -> p.latitude == -36.5 && p.longitude == 148.2));
		// The camera target matches the fix set by at().
		assertEquals(-36.4, map.getMapStatus().target.latitude, 1e-9);

		map.getOnMapClickListener().onMapClick(new LatLng(22.53, 113.93));
		PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		waitFor(() -> text(pop.getContentView().findViewById(R.id.tv_address)).equals("广东省深圳市南山区"));
		tap(pop.getContentView().findViewById(R.id.image_location));
		choose("腾讯地图");
		assertEquals("暂未安装腾讯地图", ShadowToast.getTextOfLatestToast());

		// Once the package is in the shadow package manager, the same choice launches a route
		// instead of the toast.
		install("com.tencent.map");
		tap(pop.getContentView().findViewById(R.id.image_location));
		choose("腾讯地图");
		// started() drains the queued intents and keeps the last, which carries the route URI.
		Uri route = started(hot).getData();
		assertEquals("qqmap", route.getScheme());
		assertEquals("海南省海口市", route.getQueryParameter("from"));
		assertEquals("广东省深圳市南山区", route.getQueryParameter("to"));
		String[] to = route.getQueryParameter("tocoord").split(",");
		// The coordinates are converted before being sent, so the expected values sit about 0.006
		// below the tapped 22.53 and 113.93, within 0.001.
		assertEquals("BD-09 to GCJ-02", 22.524, Double.parseDouble(to[0]), 0.001);
		assertEquals(113.9235, Double.parseDouble(to[1]), 0.001);
	}
}
