/*
 * Checks the about-us screen. Its text comes from the ABOUT_AS_SHIPPER entry of the 1018
 * dictionary call, and its two links open WebActivity with the YSZC and FWXY entries. The dict
 * helper reads the expected content from the server in the same way, so each check compares the
 * screen with what the server returns.
 */
package com.app.quick.shipper.activity.mine;

import android.text.Html;
import android.webkit.WebView;
import android.widget.TextView;

import com.app.quick.AppTest;
import com.app.quick.R;
import com.app.quick.base.MyApplication;
import com.app.quick.shipper.activity.login.WebActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class AboutUsTest extends AppTest {

	/**
	 * Returns the content of the first dataList entry for the single requested key.
	 */
	private static String dict(String key) throws Exception {
		return call("1018", "requestType", new String[]{key}).getJSONArray("dataList").getJSONObject(0).getString("content");
	}

	private static String text(AboutUsActivity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	/**
	 * Clicks the link, then checks the web screen's title and checks that the loaded HTML is
	 * exactly the dictionary content.
	 */
	private static void link(AboutUsActivity about, int id, String title, String key) throws Exception {
		about.findViewById(id).performClick();
		WebActivity web = next(about, WebActivity.class);
		assertEquals(title, ((TextView) web.findViewById(R.id.title_tv_message)).getText().toString());
		assertEquals(dict(key), shadowOf((WebView) web.findViewById(R.id.aw_web)).getLastLoadDataWithBaseURL().data);
	}

	@Test
	public void driverReadsAboutUsAndItsLinks() throws Exception {
		signIn("1");
		MyApplication.getDataIndex().clear();
		AboutUsActivity about = open(AboutUsActivity.class, null);
		waitFor(() -> text(about, R.id.aa_content_tv).length() > 0);
		// The TextView shows rendered HTML, so the expected text is the entry passed through
		// Html.fromHtml.
		String intro = Html.fromHtml(dict("ABOUT_AS_SHIPPER")).toString();
		assertEquals(intro, text(about, R.id.aa_content_tv));
		assertEquals("版本号：1.0", text(about, R.id.version_tv));
		link(about, R.id.tv_yszc, "隐私政策", "YSZC");
		link(about, R.id.tv_fwxy, "服务协议", "FWXY");
		assertEquals("a loaded dictionary is shown as it is", intro, text(open(AboutUsActivity.class, null), R.id.aa_content_tv));
	}
}
