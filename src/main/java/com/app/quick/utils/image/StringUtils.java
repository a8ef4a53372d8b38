package com.app.quick.utils.image;

import android.app.Activity;
import android.text.TextUtils;
import android.view.WindowManager;
import android.widget.EditText;

import java.text.DecimalFormat;
import java.util.List;

public class StringUtils {

    /**
     * null and "" count as empty.
     */
    public static boolean isEmpty(String str) {
        return TextUtils.isEmpty(str);
    }

    /**
     * The field's text with leading and trailing blanks removed.
     */
    public static String getEditString(EditText editText) {
        return editText.getText().toString().trim();
    }

    /**
     * null becomes "".
     */
    public static String avoidNull(String str) {
        return str == null ? "" : str;
    }

    /**
     * Dims (alpha below 1) or restores (1) the activity window behind a popup.
     */
    public static void backgroundAlpha(Activity activity, float alpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha;
        activity.getWindow().setAttributes(lp);
    }

    /**
     * Money text with two decimals, e.g. 120 gives "120.00".
     */
    public static String formatDouble(double value) {
        return new DecimalFormat("#0.00").format(value);
    }

    /**
     * The items joined with commas, e.g. [1.8米, 2.7米] gives "1.8米,2.7米"; an empty list gives "".
     */
    public static String listToString(List<String> list) {
        return TextUtils.join(",", list);
    }
}
