package com.app.quick.view;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;

import com.app.quick.base.MyApplication;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.Map;

public class QRCodeTool {

    /**
     * Where createQRImage writes the PNG (app cache folder).
     */
    public static String USER_SCAN_CODE_FILE = new File(MyApplication.getInst().getCacheDir(), "user_scan_code.png").getAbsolutePath();

    /**
     * Draws content as a w x h QR code (with logo in the middle, if not null) and saves it as PNG to
     * USER_SCAN_CODE_FILE. Returns false for empty content or on any failure.
     */
    public static boolean createQRImage(String content, int w, int h, Bitmap logo) {
        if (content == null || content.length() == 0) {
            return false;
        }
        try {
            Map<EncodeHintType, Object> hints = new HashMap<>();
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
            hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
            hints.put(EncodeHintType.MARGIN, 1);
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, w, h, hints);
            int[] pixels = new int[w * h];
            for (int y = 0; y < h; y++) {
                for (int x = 0; x < w; x++) {
                    pixels[y * w + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
            if (logo != null) {
                // The logo covers the middle fifth; high error correction keeps the code readable.
                int lw = w / 5;
                int lh = h / 5;
                new Canvas(bitmap).drawBitmap(logo, null, new Rect((w - lw) / 2, (h - lh) / 2, (w + lw) / 2, (h + lh) / 2), null);
            }
            new File(USER_SCAN_CODE_FILE).getParentFile().mkdirs();
            FileOutputStream fos = new FileOutputStream(USER_SCAN_CODE_FILE);
            try {
                return bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            } finally {
                fos.close();
            }
        } catch (Exception e) {
            return false;
        }
    }
}
