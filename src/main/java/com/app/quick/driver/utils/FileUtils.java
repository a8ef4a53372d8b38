/*
 * Resolves where the app keeps its files and writes images there. getAppDir picks a package-named
 * folder on external storage when that storage is mounted and writable, and the internal cache
 * otherwise. The photo, temp and video helpers each create one subfolder under it. The create*Path
 * methods build file names inside those folders without creating the files. The save methods write
 * a Bitmap or raw bytes to a path, replacing any existing file, and the two gallery variants then
 * ask the media scanner to index the result.
 */
package com.app.quick.driver.utils;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;

import com.app.quick.base.Constants;
import com.app.quick.base.MyApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileUtils {

    public static File getAppDir(Context context) {
        String state = Environment.getExternalStorageState();
        boolean isSDCardMounted = Environment.MEDIA_MOUNTED.equals(state);
        boolean hasSDCard = Environment.getExternalStorageDirectory().exists();
        File dir = null;
        // The cache directory is used when external storage is not mounted, its root is missing,
        // or WRITE_EXTERNAL_STORAGE is not granted. So the same call can return different roots as
        // the grant changes.
        if (!isSDCardMounted || !hasSDCard || !hasExternalStoragePermission(context)) {
            dir = context.getCacheDir();
            if (dir == null) {
                // If getCacheDir returns null, the usual internal cache path for the package is
                // built by hand; it is not created here.
                String cacheDirPath = "/data/data/" + context.getPackageName() + "/cache/";
                dir = new File(cacheDirPath);
            }
        } else {
            // The folder is named after the package, sits under the external storage root, and is
            // created together with its parents if it is absent.
            String appDirPath = String.format("%s/%s/", Environment.getExternalStorageDirectory().getAbsolutePath(), context.getPackageName());
            dir = new File(appDirPath);
            if (!dir.exists()) {
                dir.mkdirs();
            }
        }
        return dir;
    }

    public static File getAppPhotoDir(Context context) {
        File dir = getAppDir(context);
        // mkdir creates only this last level, so it relies on the folder returned by getAppDir
        // already existing.
        File photoDir = new File(dir.getAbsolutePath(), "photo");
        if (!photoDir.exists()) {
            photoDir.mkdir();
        }
        return photoDir;
    }

    public static File getTempDir(Context context) {
        File dir = getAppDir(context);
        File tempDir = new File(dir.getAbsolutePath(), "tmp");
        if (!tempDir.exists()) {
            tempDir.mkdir();
        }
        return tempDir;
    }

    public static File getVideoDir(Context context) {
        File dir = getAppDir(context);
        File videoDir = new File(dir.getAbsolutePath(), "video");
        if (!videoDir.exists()) {
            videoDir.mkdir();
        }
        return videoDir;
    }

    public static String createPhotoPath(Context context) {
        File dir = getAppPhotoDir(context);
        // Names come from the current time in milliseconds, so two calls within the same
        // millisecond give the same path.
        return dir.getAbsolutePath() + "/" + System.currentTimeMillis() + ".jpg";
    }

    public static String createTmpImgPath(Context context) {
        File dir = getTempDir(context);
        return dir.getAbsolutePath() + "/" + System.currentTimeMillis() + ".jpg";
    }

    public static String createScanCodeImg(Context context) {
        File dir = getTempDir(context);
        // The name is fixed, so each scan-code image overwrites the previous one.
        return dir.getAbsolutePath() + "/scanCode.jpg";
    }

    public static String createAppPath(Context context) {
        File dir = getAppDir(context);
        return dir.getAbsolutePath() + "/file.apk";
    }

    private static boolean hasExternalStoragePermission(Context context) {
        int perm = context.checkCallingOrSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return (perm == PackageManager.PERMISSION_GRANTED);
    }

    public static Bitmap getBitmap(String pathName, int w, int h) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        // This first decode, with inJustDecodeBounds set, fills only outWidth and outHeight and
        // allocates no pixels.
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(pathName, opts);
        // The longer side picks the divisor: landscape images divide width by w, all others divide
        // height by h. A side smaller than its target keeps the image at full size. Example:
        // 4000x3000 with w=1000 gives 4. The decoder rounds values that are not powers of two
        // down, so a result of 3 acts as 2.
        if (opts.outWidth > opts.outHeight) {
            if (opts.outWidth >= w) {
                opts.inSampleSize = opts.outWidth / w;
            } else {
                opts.inSampleSize = 1;
            }
        } else {
            if (opts.outHeight >= h) {
                opts.inSampleSize = opts.outHeight / h;
            } else {
                opts.inSampleSize = 1;
            }
        }
        opts.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(pathName, opts);

    }

    public static boolean saveImage(String pathName, Bitmap bm) {
        if (bm == null) {
            return false;
        }
        File dst = new File(pathName);
        // An existing file is deleted first. If a file is still there afterwards, the delete
        // failed and false is returned without writing.
        if (dst.exists()) {
            dst.delete();
        }
        if (!dst.isFile()) {
            File dir = null;
            // The parent folder is everything before the last '/', so pathName must contain one.
            // Example: /a/b/c.jpg gives /a/b, which is created with its parents if missing.
            String path = pathName.substring(0, pathName.lastIndexOf("/"));
            dir = new File(path);
            if (!dir.exists()) {
                if (!dir.mkdirs()) {
                    return false;
                }
            }
            boolean result = false;
            FileOutputStream os = null;
            try {
                dst.createNewFile();
                os = new FileOutputStream(dst);
                // The image is written as JPEG at quality 100. result becomes true once compress
                // returns without an IOException.
                bm.compress(Bitmap.CompressFormat.JPEG, 100, os);
                result = true;
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                // flush and close run in finally, so the stream is closed whether or not
                // compression threw.
                if (os != null) {
                    try {
                        os.flush();
                        os.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            return result;
        } else {
            return false;
        }
    }

    /**
     * Same as saveImage, plus a media-scanner broadcast so the image shows up in the gallery.
     */
    public static boolean saveImageToGallery(String pathName, Bitmap bm) {
        if (bm == null) {
            return false;
        }
        File dst = new File(pathName);
        if (dst.exists()) {
            dst.delete();
        }
        if (!dst.isFile()) {
            File dir = null;
            String path = pathName.substring(0, pathName.lastIndexOf("/"));
            dir = new File(path);
            if (!dir.exists()) {
                if (!dir.mkdirs()) {
                    return false;
                }
            }
            boolean result = false;
            FileOutputStream os = null;
            // This variant catches every Exception, so a failure in the broadcast also gives
            // false.
            try {
                dst.createNewFile();
                os = new FileOutputStream(dst);
                bm.compress(Bitmap.CompressFormat.JPEG, 100, os);
                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                Uri uri = Uri.fromFile(dst);
                intent.setData(uri);
                // The scanner broadcast goes through the application instance from MyApplication,
                // which is why no Context parameter is needed.
                MyApplication.getInst().sendBroadcast(intent);
                result = true;
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (os != null) {
                    try {
                        os.flush();
                        os.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            return result;
        } else {
            return false;
        }
    }

    public static boolean saveImageToGallery(String filePath, byte[] bytes) {
        Log.e("filePath", "filePath = " + filePath);
        if (bytes == null) {
            return false;
        }
        File dst = new File(filePath);
        if (dst.exists()) {
            dst.delete();
        }
        if (!dst.isFile()) {
            File dir = null;
            String path = filePath.substring(0, filePath.lastIndexOf("/"));
            dir = new File(path);
            if (!dir.exists()) {
                if (!dir.mkdirs()) {
                    return false;
                }
            }
            boolean result = false;
            FileOutputStream os = null;
            try {
                dst.createNewFile();
                os = new FileOutputStream(dst);
                // The bytes are written exactly as given, with no decoding or re-compression.
                os.write(bytes);
                os.flush();
                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                Uri uri = Uri.fromFile(dst);
                intent.setData(uri);
                MyApplication.getInst().sendBroadcast(intent);
                result = true;
            } catch (Exception e) {
                // On failure the partly written file is removed, so no broken image is left
                // behind.
                if (dst.exists()) {
                    dst.delete();
                }
                e.printStackTrace();
            } finally {
                if (os != null) {
                    try {
                        os.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            return result;
        } else {
            return false;
        }
    }

    public static String imgYS(String filePath) {
        String rePaht = null;
        try {
            // Builds a timestamped target under Constants.Codes.IMAGE_PATH and passes both paths
            // to ImageTool.saveImageToSD. It returns the new path, or null if that call throws.
            rePaht = Constants.Codes.IMAGE_PATH + System.currentTimeMillis() + ".jpg";
            ImageTool.saveImageToSD(rePaht, filePath);
        } catch (Exception e) {
            rePaht = null;
            Log.e("图片压缩失败=", "" + e.getMessage());
        }
        return rePaht;
    }
}
