package com.app.quick.utils;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

/**
 * Builds styled text section by section, e.g.
 * create().addForeColorSection("12", Color.BLACK).setAbsSize(70).addSection("\n发货数").showIn(tv).
 */
public class SpanUtil {

    private final SpannableStringBuilder builder = new SpannableStringBuilder();
    // Range of the last added section, which setAbsSize applies to.
    private int start;
    private int end;

    public static SpanUtil create() {
        return new SpanUtil();
    }

    public SpanUtil addSection(String text) {
        start = builder.length();
        builder.append(text);
        end = builder.length();
        return this;
    }

    public SpanUtil addForeColorSection(String text, int color) {
        addSection(text);
        builder.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    /**
     * Text size in pixels for the last added section.
     */
    public SpanUtil setAbsSize(int size) {
        builder.setSpan(new AbsoluteSizeSpan(size), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    public void showIn(TextView textView) {
        textView.setText(builder);
    }
}
