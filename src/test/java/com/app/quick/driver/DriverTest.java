package com.app.quick.driver;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.quick.AppTest;
import com.app.quick.R;
import com.app.quick.user.UserModel;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

import static org.robolectric.Shadows.shadowOf;

/** Driver order tests: shipments a shipper published, an approved driver signed in, the device's place. */
public abstract class DriverTest extends AppTest {

	protected static UserModel shipper, driver;

	/** A shipper publishes shipments of these types ("0" reservation, "1" grab, "2" free), the i-th from (lat + i/100, lon) to 1° NE; then an approved driver signs in. */
	protected static String[] publish(double lat, double lon, String... types) throws Exception {
		shipper = signIn("0");
		call("1052", "name", "王货主");
		String[] ids = new String[types.length];
		for (int i = 0; i < types.length; i++) {
			ids[i] = ship(lat + i * 0.01, lon, "起点" + i, types[i]);
		}
		driver = approvedDriver("李师傅", "2");
		return ids;
	}

	/** The signed-in shipper quotes and publishes one shipment; its goodsId. */
	protected static String ship(double lat, double lon, String from, String type) throws Exception {
		String freight = call("1065", "orgLat", lat, "orgLon", lon, "desLat", lat + 1, "desLon", lon + 1, "carTypeId", "2").getString("freight");
		call("1053", "orilat", lat, "orilon", lon, "deslat", lat + 1, "deslon", lon + 1, "orgDetailName", from, "orgDetail", "仓库",
				"desDetailName", "终点", "desDetail", "门店", "freight", freight, "type", type, "carTypeId", "2", "payType", "到付",
				"loadingDate", System.currentTimeMillis() + 4 * 3600000L);
		return call("1055", "queryType", "0").getJSONArray("recordList").getJSONObject(0).getString("goodsId");
	}

	/** Taps the button with this text in the dialog shown last. */
	protected static void choose(String button) {
		tap(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), button));
	}

	protected static View find(View v, String text) {
		if (v instanceof TextView && text.equals(text(v))) {
			return v;
		}
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			View f = find(((ViewGroup) v).getChildAt(i), text);
			if (f != null) {
				return f;
			}
		}
		return null;
	}

	protected static String text(View v) {
		return ((TextView) v).getText().toString();
	}

	/** The list, laid out tall enough for every row. */
	protected static RecyclerView list(View root, int id) {
		RecyclerView list = root.findViewById(id);
		list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(30000, View.MeasureSpec.EXACTLY));
		list.layout(0, 0, 480, 30000);
		return list;
	}

	/** The view of row i, or null while the list shows no rows. */
	protected static View row(RecyclerView list, int i, int id) {
		RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(i);
		return h == null ? null : id == 0 ? h.itemView : h.itemView.findViewById(id);
	}

	/** The origin shown in row i of the list, "" while there is no such row. */
	protected static String from(View root, int id, int i) {
		RecyclerView l = list(root, id);
		return i < l.getAdapter().getItemCount() && row(l, i, R.id.address_start) != null ? text(row(l, i, R.id.address_start)) : "";
	}

	/** The user pulls the list down to refresh. */
	protected static void pull(View root, int id) throws Exception {
		Field f = SwipeRefreshLayout.class.getDeclaredField("mListener");
		f.setAccessible(true);
		((SwipeRefreshLayout.OnRefreshListener) f.get(root.findViewById(id))).onRefresh();
	}

	protected static void install(String app) {
		PackageInfo info = new PackageInfo();
		info.packageName = app;
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
	}

	/** The last screen or app the activity asked for. */
	protected static Intent started(Activity a) {
		Intent last = null;
		for (Intent i; (i = shadowOf(a).getNextStartedActivity()) != null; ) {
			last = i;
		}
		return last;
	}
}
