/*
 * A single-method contract for a back press, answered with a boolean.
 */
package com.app.quick.driver.utils;

public interface FragmentBackHandler {
    boolean onBackPressed();
}
