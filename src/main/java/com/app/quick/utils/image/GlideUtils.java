package com.app.quick.utils.image;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public class GlideUtils {

    /**
     * Shows a drawable or mipmap resource.
     */
    public static void concerImg(ImageView view, int res) {
        Glide.with(view.getContext()).load(res).into(view);
    }

    /**
     * Shows a remote URL or a local file path.
     */
    public static void concerImg(ImageView view, String url) {
        Glide.with(view.getContext()).load(url).into(view);
    }

    /**
     * Shows placeholderRes while url loads, and also if it fails or is null.
     */
    public static void concerImg(ImageView view, int placeholderRes, String url) {
        Glide.with(view.getContext()).load(url).apply(new RequestOptions().placeholder(placeholderRes)).into(view);
    }

    public static void showImg(ImageView view, String url) {
        Glide.with(view.getContext()).load(url).into(view);
    }

    public static void showImg(ImageView view, int res) {
        Glide.with(view.getContext()).load(res).into(view);
    }
}
