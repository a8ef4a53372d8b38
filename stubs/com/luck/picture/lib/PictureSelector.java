// Stand-in for PictureSelector 2.x: hands on to Android's own image picker
// (Intent.ACTION_GET_CONTENT, image/*) and camera (MediaStore.ACTION_IMAGE_CAPTURE) through
// startActivityForResult; no picker screens of its own. obtainMultipleResult reads the result
// Intent into LocalMedia entries whose path is a readable file: a file:// Uri gives its path, a
// content:// Uri is copied into the cache dir, and the camera's returned bitmap is saved there as
// a JPEG.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public final class PictureSelector {

    /** The application context of the last create(), used to read picked content into files. */
    private static Context appContext;

    private final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        appContext = activity.getApplicationContext();
        return new PictureSelector(activity);
    }

    public PictureSelectionModel openGallery(int mimeType) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        return new PictureSelectionModel(activity, intent);
    }

    public PictureSelectionModel openCamera(int mimeType) {
        return new PictureSelectionModel(activity, new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE));
    }

    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> list = new ArrayList<>();
        if (data == null) {
            return list;
        }
        String path = null;
        Uri uri = data.getData();
        if (uri != null) {
            path = toFilePath(uri);
        } else if (data.getExtras() != null && data.getExtras().get("data") instanceof Bitmap) {
            path = saveBitmap((Bitmap) data.getExtras().get("data"));
        }
        if (path != null) {
            list.add(new LocalMedia(path));
        }
        return list;
    }

    private static String toFilePath(Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        if (!"content".equals(uri.getScheme()) || appContext == null) {
            return null;
        }
        File file = newCacheFile();
        try (InputStream in = appContext.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return file.getAbsolutePath();
        } catch (Exception e) {
            file.delete();
            return null;
        }
    }

    private static String saveBitmap(Bitmap bitmap) {
        if (appContext == null) {
            return null;
        }
        File file = newCacheFile();
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            return file.getAbsolutePath();
        } catch (Exception e) {
            file.delete();
            return null;
        }
    }

    private static File newCacheFile() {
        return new File(appContext.getCacheDir(), "picture_" + System.currentTimeMillis() + ".jpg");
    }
}
