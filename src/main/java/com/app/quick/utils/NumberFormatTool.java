package com.app.quick.utils;

import java.text.DecimalFormat;

public class NumberFormatTool {

    /**
     * Distance in km with one decimal (CommUtils.showDistance shows anything up to 0.1 km as
     * "100m以内"), e.g. 12.34 gives "12.3".
     */
    public static String numberFormat(double value) {
        return new DecimalFormat("#0.0").format(value);
    }
}
