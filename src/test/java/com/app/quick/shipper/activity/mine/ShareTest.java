/*
 * Checks the invite screen. It builds the share link from the SHARE_LINK dictionary entry with the
 * user id in place of ${CODE}, draws the link as a QR code, and shares the slogan and link through
 * a chooser. The QR file written to QRCodeTool.USER_SCAN_CODE_FILE is decoded with ZXing to prove
 * that it holds the link. The other test points quick.server at an unreachable port, so the
 * dictionary load fails and only the slogan is shared.
 */
package com.app.quick.shipper.activity.mine;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.webkit.WebView;
import android.widget.ImageView;

import com.app.quick.AppTest;
import com.app.quick.R;
import com.app.quick.base.MyApplication;
import com.app.quick.shipper.activity.login.WebActivity;
import com.app.quick.user.UserModel;
import com.app.quick.view.QRCodeTool;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class ShareTest extends AppTest {

	/**
	 * Returns the content of the first dataList entry from the 1018 dictionary call for the key.
	 */
	private static String dict(String key) throws Exception {
		return call("1018", "requestType", new String[]{key}).getJSONArray("dataList").getJSONObject(0).getString("content");
	}

	/** Without the link (the dictionary request failed) the text is shared alone. */
	@Test
	public void sharesTheTextWhenTheLinkIsMissing() throws Exception {
		signIn("0");
		MyApplication.getDataIndex().clear();
		// Port 1 makes the screen's dictionary request fail. The server property is restored once
		// that request has been answered.
		System.setProperty("quick.server", "http://127.0.0.1:1");
		ShareActivity share = open(ShareActivity.class, null);
		answered();
		System.setProperty("quick.server", "http://127.0.0.1:" + server.port());
		share.findViewById(R.id.as_share_tv).performClick();
		Intent send = shadowOf(share).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("速达搬运，您的发货送货好帮手，快来加入吧！", send.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void shipperSharesTheInviteLinkAsQrCodeAndText() throws Exception {
		UserModel user = signIn("0");
		MyApplication.getDataIndex().clear();
		ShareActivity share = open(ShareActivity.class, null);
		ImageView code = share.findViewById(R.id.as_code_img);
		waitFor(() -> code.getDrawable() != null);
		// String.replace swaps every ${CODE}, so for a user id "42" each occurrence becomes "42".
		String link = dict("SHARE_LINK").replace("${CODE}", user.getUserId());
		// The QR bitmap that is shown is 800 pixels wide.
		assertEquals(800, ((BitmapDrawable) code.getDrawable()).getBitmap().getWidth());
		BufferedImage png = ImageIO.read(new File(QRCodeTool.USER_SCAN_CODE_FILE));
		// Reads all the ARGB pixels row by row, which is the layout RGBLuminanceSource expects.
		int[] pixels = png.getRGB(0, 0, png.getWidth(), png.getHeight(), null, 0, png.getWidth());
		assertEquals(link, new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
				new RGBLuminanceSource(png.getWidth(), png.getHeight(), pixels)))).getText());

		share.findViewById(R.id.as_share_tv).performClick();
		Intent chooser = shadowOf(share).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("速达搬运", send.getStringExtra(Intent.EXTRA_SUBJECT));
		// The text is the slogan, a newline, then the link. Without the link, only the slogan is
		// sent.
		assertEquals("速达搬运，您的发货送货好帮手，快来加入吧！\n" + link, send.getStringExtra(Intent.EXTRA_TEXT));

		ShadowLooper.idleMainLooper();
		share.findViewById(R.id.title_right).performClick();
		WebActivity rules = next(share, WebActivity.class);
		// The title's right button opens the rules page with the INVITE_FRIENDS content.
		assertEquals(dict("INVITE_FRIENDS"), shadowOf((WebView) rules.findViewById(R.id.aw_web)).getLastLoadDataWithBaseURL().data);
	}
}
