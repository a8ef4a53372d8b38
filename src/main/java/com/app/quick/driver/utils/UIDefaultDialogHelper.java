/*
 * Shows confirm dialogs through one static UIDefaultConfirmDialog, so only one is visible at a
 * time. Each show method first dismisses and drops the previous dialog, then builds a new one for
 * the given context. If no positive listener is supplied, a default one dismisses the dialog and
 * clears the field. A caller-supplied listener replaces that default and has to dismiss the dialog
 * itself.
 */
package com.app.quick.driver.utils;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.app.quick.R;
import com.app.quick.driver.utils.dialog.UIDefaultConfirmDialog;

public class UIDefaultDialogHelper {

    /**
     * Shared by all three methods. It holds the last dialog shown until the default handler clears
     * it or the next call replaces it.
     */
    public static UIDefaultConfirmDialog dialog;

    /**
     * title fills the message area, and the positive button gets the main color and a fixed
     * confirm label.
     */
    public static void showDefaultAlert(final Context context, String title, View.OnClickListener listener) {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        dialog = new UIDefaultConfirmDialog(context);
        dialog.getUiDialogMessage().setText(title);
        dialog.getPositiveButton().setTextColor(context.getResources().getColor(R.color.colorMain));
        dialog.getPositiveButton().setText("确定");
        if (listener == null) {
            dialog.getPositiveButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    dialog = null;
                }
            });
        } else {
            dialog.getPositiveButton().setOnClickListener(listener);
        }
        dialog.show();
    }

    public static void showDefaultAlert(final Context context, String message, String sure, View.OnClickListener listener) {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        dialog = new UIDefaultConfirmDialog(context);
        dialog.getUiDialogMessage().setText(message);
        dialog.getPositiveButton().setTextColor(context.getResources().getColor(R.color.colorMain));
        // Same as the first overload, except that the caller chooses the positive label.
        dialog.getPositiveButton().setText(sure);
        if (listener == null) {
            dialog.getPositiveButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    dialog = null;
                }
            });
        } else {
            dialog.getPositiveButton().setOnClickListener(listener);
        }
        dialog.show();
    }

    /**
     * negativeListener drives the negative button and positiveListener the positive one. Only the positive button
     * gets a default dismiss handler.
     */
    public static void showAuthAskAlert(Context context, String title, String cancle, String ensure, View.OnClickListener negativeListener, View.OnClickListener positiveListener) {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        dialog = new UIDefaultConfirmDialog(context);
        dialog.getUiDialogMessage().setText(title);
        // setAllSide is applied before the buttons are configured, and no color is set on the
        // positive button here.
        dialog.setAllSide();
        // A null or empty ensure falls back to a fixed label.
        dialog.getPositiveButton().setText(TextUtils.isEmpty(ensure) ? "取消" : ensure);
        if (positiveListener != null) {
            dialog.getPositiveButton().setOnClickListener(positiveListener);
        } else {
            dialog.getPositiveButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    dialog = null;
                }
            });
        }
        // The negative button is made visible only in this method. Its listener is set exactly as
        // given, null included.
        dialog.getNegativeLayout().setVisibility(View.VISIBLE);
        dialog.getNegativeButton().setText(cancle);
        dialog.getNegativeButton().setOnClickListener(negativeListener);
        dialog.show();
    }

}
