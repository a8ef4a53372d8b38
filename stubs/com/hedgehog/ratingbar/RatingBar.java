/*
 * Replacement for the hedgehog RatingBar library (com.hedgehog.ratingbar) written for this app: a
 * horizontal LinearLayout of star ImageViews, configured in code (no XML attributes are read).
 * setStar(n) fills n stars (a half star for a fraction); when clickable, tapping star i sets the
 * rating to i + 1 and reports it to OnRatingChangeListener. Sizes and padding are in pixels.
 */
package com.hedgehog.ratingbar;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class RatingBar extends LinearLayout {

    public interface OnRatingChangeListener {
        void onRatingChange(float ratingCount);
    }

    private boolean clickable = true;
    private int starCount = 5;
    private float starImageWidth;
    private float starImageHeight;
    private float imagePadding;
    private Drawable starEmptyDrawable;
    private Drawable starFillDrawable;
    private Drawable starHalfDrawable;
    private float star;
    private OnRatingChangeListener onRatingChangeListener;

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        rebuild();
    }

    public void setmClickable(boolean clickable) {
        this.clickable = clickable;
    }

    public void setStarCount(int starCount) {
        this.starCount = starCount;
        rebuild();
    }

    public void setStarImageWidth(float starImageWidth) {
        this.starImageWidth = starImageWidth;
        rebuild();
    }

    public void setStarImageHeight(float starImageHeight) {
        this.starImageHeight = starImageHeight;
        rebuild();
    }

    public void setImagePadding(float imagePadding) {
        this.imagePadding = imagePadding;
        rebuild();
    }

    public void setStarEmptyDrawable(Drawable starEmptyDrawable) {
        this.starEmptyDrawable = starEmptyDrawable;
        showStars();
    }

    public void setStarFillDrawable(Drawable starFillDrawable) {
        this.starFillDrawable = starFillDrawable;
        showStars();
    }

    public void setStarHalfDrawable(Drawable starHalfDrawable) {
        this.starHalfDrawable = starHalfDrawable;
        showStars();
    }

    public void setStar(float star) {
        this.star = star;
        showStars();
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        this.onRatingChangeListener = listener;
    }

    private void rebuild() {
        removeAllViews();
        for (int i = 0; i < starCount; i++) {
            final int rating = i + 1;
            ImageView image = new ImageView(getContext());
            image.setScaleType(ImageView.ScaleType.FIT_CENTER);
            LayoutParams lp = new LayoutParams(
                    starImageWidth > 0 ? Math.round(starImageWidth) : ViewGroup.LayoutParams.WRAP_CONTENT,
                    starImageHeight > 0 ? Math.round(starImageHeight) : ViewGroup.LayoutParams.WRAP_CONTENT);
            if (i < starCount - 1) {
                lp.rightMargin = Math.round(imagePadding);
            }
            image.setOnClickListener(v -> {
                if (clickable) {
                    setStar(rating);
                    if (onRatingChangeListener != null) {
                        onRatingChangeListener.onRatingChange(rating);
                    }
                }
            });
            addView(image, lp);
        }
        showStars();
    }

    private void showStars() {
        int full = (int) star;
        for (int i = 0; i < getChildCount(); i++) {
            Drawable drawable;
            if (i < full) {
                drawable = starFillDrawable;
            } else if (i == full && star > full) {
                drawable = starHalfDrawable;
            } else {
                drawable = starEmptyDrawable;
            }
            if (drawable != null && drawable.getConstantState() != null) {
                // each ImageView gets its own copy: a Drawable keeps only one owner view
                drawable = drawable.getConstantState().newDrawable();
            }
            ((ImageView) getChildAt(i)).setImageDrawable(drawable);
        }
    }
}
