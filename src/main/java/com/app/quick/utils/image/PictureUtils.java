package com.app.quick.utils.image;

import android.app.Activity;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;

/**
 * Opens the picture picker or the camera; the chosen image comes back to the activity's
 * onActivityResult under PictureConfig.CHOOSE_REQUEST (188), read with
 * PictureSelector.obtainMultipleResult.
 */
public class PictureUtils {

    public static void chooseSinglePic(Activity activity) {
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    public static void openCamera(Activity activity) {
        PictureSelector.create(activity)
                .openCamera(PictureMimeType.ofImage())
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }
}
