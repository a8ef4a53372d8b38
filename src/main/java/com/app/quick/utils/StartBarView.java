/*
 * Draws five star images in a row and turns a finger lift on any star into a mark. Each star's
 * touch listener works out the mark from its index and where it was touched. setMark then repaints
 * every star and reports the mark to the listener. integerMark decides whether half marks are
 * possible.
 */
package com.app.quick.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.app.quick.R;

/**
 * A row of 5 stars; tapping a star selects that many (tapping the left half of a star selects a
 * half star unless integer marks are set). Starts with none selected.
 */
public class StartBarView extends LinearLayout {

    private static final int STAR_COUNT = 5;

    private final ImageView[] stars = new ImageView[STAR_COUNT];
    private boolean integerMark;
    private OnStarChangeListener onStarChangeListener;

    public StartBarView(Context context) {
        this(context, null);
    }

    public StartBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // Each star is 30 dp square, with a 4 dp margin on both sides.
        int size = WindowUtils.dp2px(30);
        int gap = WindowUtils.dp2px(4);
        for (int i = 0; i < STAR_COUNT; i++) {
            final int index = i;
            ImageView star = new ImageView(context);
            star.setScaleType(ImageView.ScaleType.FIT_CENTER);
            star.setImageResource(R.drawable.hollow_star);
            LayoutParams lp = new LayoutParams(size, size);
            lp.setMargins(gap, 0, gap, 0);
            star.setOnTouchListener((v, event) -> {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // The left half gives index + 0.5 and the right half index + 1; for example,
                    // the third star (index 2) gives 2.5 or 3. With integerMark set, it is always
                    // 3.
                    boolean half = !integerMark && event.getX() < v.getWidth() / 2f;
                    setMark(half ? index + 0.5f : index + 1);
                }
                // Returning true consumes the whole gesture, so the ACTION_UP reaches this
                // listener.
                return true;
            });
            addView(star, lp);
            stars[i] = star;
        }
    }

    public void setIntegerMark(boolean integerMark) {
        this.integerMark = integerMark;
    }

    public void setOnStarChangeListener(OnStarChangeListener onStarChangeListener) {
        this.onStarChangeListener = onStarChangeListener;
    }

    private void setMark(float mark) {
        // For mark 2.5 the check i < mark fills indexes 0, 1 and 2.
        for (int i = 0; i < STAR_COUNT; i++) {
            // A half star shows as solid: only solid and hollow star images exist.
            stars[i].setImageResource(i < mark ? R.drawable.solid_star : R.drawable.hollow_star);
        }
        if (onStarChangeListener != null) {
            // The listener receives the float mark, such as 2.5, not the count of solid stars.
            onStarChangeListener.onStarChange(mark);
        }
    }

    public interface OnStarChangeListener {
        void onStarChange(float count);
    }
}
