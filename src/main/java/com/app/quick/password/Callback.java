package com.app.quick.password;

/**
 * Events of PasswordKeypad.
 */
public interface Callback {

    void onForgetPassword();

    /**
     * All digits entered; the caller checks them and answers with PasswordKeypad.setPasswordState.
     */
    void onInputCompleted(CharSequence password);

    void onPasswordCorrectly();

    void onCancel();
}
