/*
 * Replacement for the PromptDialog library (me.leefeng.promptlibrary) written for this app: only
 * the action sheet the app uses. showAlertSheet() opens an android.app.Dialog at the bottom of the
 * screen: the optional title and buttons 2..n in one panel, the first button (the cancel button)
 * in a panel below. Tapping a button closes the sheet and then calls its listener.
 */
package me.leefeng.promptlibrary;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

public class PromptDialog {

    private final Activity activity;
    private final Builder alertBuilder = new Builder();
    private Dialog dialog;

    public PromptDialog(Activity activity) {
        this.activity = activity;
    }

    public Builder getAlertDefaultBuilder() {
        return alertBuilder;
    }

    public void showAlertSheet(String title, boolean withAnim, PromptButton... buttons) {
        dismiss();
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        int margin = dp(8);
        root.setPadding(margin, margin, margin, margin);

        LinearLayout sheet = panel();
        if (!TextUtils.isEmpty(title)) {
            TextView titleView = cell(title, Color.GRAY);
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            sheet.addView(titleView);
        }
        for (int i = 1; i < buttons.length; i++) {
            if (sheet.getChildCount() > 0) {
                sheet.addView(divider());
            }
            sheet.addView(buttonCell(buttons[i]));
        }
        if (sheet.getChildCount() > 0) {
            root.addView(sheet);
        }
        if (buttons.length > 0) {
            LinearLayout cancel = panel();
            cancel.addView(buttonCell(buttons[0]));
            if (root.getChildCount() > 0) {
                ((LinearLayout.LayoutParams) cancel.getLayoutParams()).topMargin = margin;
            }
            root.addView(cancel);
        }

        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            if (withAnim) {
                window.setWindowAnimations(android.R.style.Animation_InputMethod);
            }
        }
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }

    private LinearLayout panel() {
        LinearLayout panel = new LinearLayout(activity);
        panel.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(dp(alertBuilder.round));
        panel.setBackground(background);
        panel.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return panel;
    }

    private TextView cell(String text, int color) {
        TextView view = new TextView(activity);
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        view.setGravity(Gravity.CENTER);
        int pad = dp(alertBuilder.sheetCellPad);
        view.setPadding(pad, pad, pad, pad);
        return view;
    }

    private TextView buttonCell(final PromptButton button) {
        TextView view = cell(button.getText(), button.getTextColor());
        view.setOnClickListener(v -> {
            dismiss();
            if (button.getListener() != null) {
                button.getListener().onClick(button);
            }
        });
        return view;
    }

    private View divider() {
        View line = new View(activity);
        line.setBackgroundColor(0xFFE0E0E0);
        line.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        return line;
    }

    private int dp(float value) {
        return (int) (value * activity.getResources().getDisplayMetrics().density + 0.5f);
    }
}
