/*
 * Builds a rounded white confirm dialog entirely in code: a centred message, a thin rule and a
 * button row whose positive button always shows. Callers fill the text views through the getters
 * and attach their own click listeners. setAllSide only reveals the divider inside the negative
 * layout, so it has no visible effect until that layout is shown.
 */
package com.app.quick.driver.utils.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A message with a positive button; the negative button (in its own layout) is hidden until a
 * caller shows getNegativeLayout(). Views are built in code.
 */
public class UIDefaultConfirmDialog extends Dialog {

    private final TextView uiDialogMessage;
    private final TextView positiveButton;
    private final TextView negativeButton;
    private final LinearLayout negativeLayout;
    private final View buttonDivider;

    public UIDefaultConfirmDialog(Context context) {
        super(context);
        // Must run before setContentView, since requesting a window feature after content is set
        // throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        float density = context.getResources().getDisplayMetrics().density;
        int pad = (int) (20 * density);
        // Half a dp rounded down, but at least one pixel. At density 1.5, 0.75 truncates to 0 and
        // is raised to 1; at density 3 it is 1.
        int line = Math.max(1, (int) (0.5f * density));
        int lineColor = Color.parseColor("#DDDDDD");

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(8 * density);
        root.setBackground(bg);

        uiDialogMessage = new TextView(context);
        uiDialogMessage.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        uiDialogMessage.setTextColor(Color.parseColor("#333333"));
        uiDialogMessage.setGravity(Gravity.CENTER);
        // 20dp at the sides and 30dp above and below; at density 2 that is 40px and 40 + 20 =
        // 60px.
        uiDialogMessage.setPadding(pad, pad + pad / 2, pad, pad + pad / 2);
        root.addView(uiDialogMessage, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        View hLine = new View(context);
        hLine.setBackgroundColor(lineColor);
        root.addView(hLine, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, line));

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        int buttonHeight = (int) (48 * density);

        negativeLayout = new LinearLayout(context);
        negativeLayout.setOrientation(LinearLayout.HORIZONTAL);
        // GONE drops its weight-1 slot from the row, so the positive button takes the whole width
        // until a caller shows this layout.
        negativeLayout.setVisibility(View.GONE);
        negativeButton = newButton(context);
        // Zero width with weight 1 lets the button fill whatever the divider leaves of the
        // negative half.
        negativeLayout.addView(negativeButton, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        buttonDivider = new View(context);
        buttonDivider.setBackgroundColor(lineColor);
        buttonDivider.setVisibility(View.GONE);
        negativeLayout.addView(buttonDivider, new LinearLayout.LayoutParams(line, ViewGroup.LayoutParams.MATCH_PARENT));
        // Both halves get weight 1, so once the negative layout is shown the row splits evenly,
        // each half 48dp high.
        buttons.addView(negativeLayout, new LinearLayout.LayoutParams(0, buttonHeight, 1));

        positiveButton = newButton(context);
        buttons.addView(positiveButton, new LinearLayout.LayoutParams(0, buttonHeight, 1));
        root.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        setContentView(root);
        Window window = getWindow();
        if (window != null) {
            // A transparent window background lets the root's rounded corners show instead of the
            // default dialog frame.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // 80% of the screen width, so a 1080px-wide screen gives an 864px dialog; the height
            // follows the content.
            window.setLayout((int) (context.getResources().getDisplayMetrics().widthPixels * 0.8f), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private static TextView newButton(Context context) {
        TextView button = new TextView(context);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        button.setTextColor(Color.parseColor("#666666"));
        button.setGravity(Gravity.CENTER);
        return button;
    }

    /**
     * Two-button mode: a divider separates the negative and the positive button.
     */
    public void setAllSide() {
        buttonDivider.setVisibility(View.VISIBLE);
    }

    public TextView getUiDialogMessage() {
        return uiDialogMessage;
    }

    public TextView getPositiveButton() {
        return positiveButton;
    }

    public TextView getNegativeButton() {
        return negativeButton;
    }

    public View getNegativeLayout() {
        return negativeLayout;
    }
}
