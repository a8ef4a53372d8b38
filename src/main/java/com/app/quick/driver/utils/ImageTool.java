package com.app.quick.driver.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageTool {

    /**
     * Decodes the image at srcPath and writes it as a JPEG (quality 80) to destPath, creating the
     * folder if needed. Throws if the source cannot be decoded or the file cannot be written.
     */
    public static void saveImageToSD(String destPath, String srcPath) throws IOException {
        Bitmap bitmap = BitmapFactory.decodeFile(srcPath);
        if (bitmap == null) {
            throw new IOException("cannot decode " + srcPath);
        }
        File dest = new File(destPath);
        if (dest.getParentFile() != null) {
            dest.getParentFile().mkdirs();
        }
        FileOutputStream fos = new FileOutputStream(dest);
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fos);
            fos.flush();
        } finally {
            fos.close();
            bitmap.recycle();
        }
    }
}
