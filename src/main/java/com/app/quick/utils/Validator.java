package com.app.quick.utils;

import java.util.regex.Pattern;

public class Validator {

    private static final Pattern PHONE = Pattern.compile("^1\\d{10}$");

    /**
     * A mainland-China mobile number: 11 digits starting with 1.
     */
    public static boolean isValidatedPhone(String phone) {
        return phone != null && PHONE.matcher(phone).matches();
    }
}
