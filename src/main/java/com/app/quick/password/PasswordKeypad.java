/*
 * Shows a full-width pay-password dialog at the bottom of the screen and builds its whole view
 * tree in code in onCreateDialog. The digits typed so far live in one StringBuilder, which onKey,
 * refreshBoxes and setPasswordState all share. Each key tap goes to onKey, which edits the buffer
 * and redraws the boxes as dots. Once the buffer holds passwordCount digits, onKey hands them to
 * the Callback, and the caller replies through setPasswordState: a correct answer is forwarded to
 * onPasswordCorrectly, and a wrong one clears the buffer and can show a message.
 */
package com.app.quick.password;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Pay-password dialog at the bottom of the screen: digit boxes, an error line, a "forget password"
 * link and a 0-9 keypad with delete. When the set number of digits is entered it calls
 * Callback.onInputCompleted; the caller then answers with setPasswordState. Views are built in code.
 */
public class PasswordKeypad extends DialogFragment {

    /**
     * Serves both as the key label and as the marker onKey compares against, so the label and the
     * delete check always agree.
     */
    private static final String DELETE = "删除";

    /**
     * Read in onCreateDialog to size the box array and in onKey as the completion length, so set
     * it before the dialog is created.
     */
    private int passwordCount = 6;
    private Callback callback;
    /**
     * Digits typed so far; it never grows past passwordCount, because onKey refuses to append once
     * it is full.
     */
    private final StringBuilder input = new StringBuilder();
    /**
     * Null until onCreateDialog runs, which is why refreshBoxes checks it before drawing.
     */
    private TextView[] boxes;
    private TextView messageView;

    public void setPasswordCount(int passwordCount) {
        this.passwordCount = passwordCount;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * Same as the two-argument form with no message: on a wrong password the input is cleared, but
     * the error line keeps whatever it showed before.
     */
    public void setPasswordState(boolean correct) {
        setPasswordState(correct, null);
    }

    /**
     * true: calls Callback.onPasswordCorrectly. false: shows msg (if any) and clears the input.
     */
    public void setPasswordState(boolean correct, String msg) {
        if (correct) {
            if (callback != null) {
                callback.onPasswordCorrectly();
            }
            return;
        }
        // Emptying the buffer lets the user type a fresh attempt; while it stays full, onKey
        // ignores every further digit.
        input.setLength(0);
        refreshBoxes();
        // A null msg leaves the error line as it was; digit typing in onKey is what hides it
        // again.
        if (messageView != null && msg != null) {
            messageView.setText(msg);
            messageView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Context context = getActivity();
        // Resets the buffer each time the dialog is rebuilt, so digits from an earlier showing do
        // not reappear in the new boxes.
        input.setLength(0);
        float density = context.getResources().getDisplayMetrics().density;
        // Twelve dp in pixels, used for most paddings; for example, density 3 gives 36 px.
        int pad = (int) (12 * density);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout top = new LinearLayout(context);
        top.setGravity(Gravity.CENTER_VERTICAL);
        TextView cancel = text(context, "取消", 15, Color.parseColor("#666666"));
        cancel.setPadding(pad, pad, pad, pad);
        // The cancel text reports onCancel itself and then dismisses; the fragment's onCancel
        // override covers the other ways the dialog is cancelled.
        cancel.setOnClickListener(v -> {
            if (callback != null) {
                callback.onCancel();
            }
            dismiss();
        });
        top.addView(cancel);
        TextView title = text(context, "请输入支付密码", 17, Color.parseColor("#333333"));
        title.setGravity(Gravity.CENTER);
        top.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        // Same width as the cancel text on the left, so the title stays centred.
        TextView balance = text(context, "取消", 15, Color.TRANSPARENT);
        balance.setPadding(pad, pad, pad, pad);
        top.addView(balance);
        root.addView(top);

        LinearLayout boxRow = new LinearLayout(context);
        boxRow.setGravity(Gravity.CENTER);
        boxRow.setPadding(pad, pad, pad, 0);
        // The array is sized from passwordCount as it is at this moment.
        boxes = new TextView[passwordCount];
        int boxSize = (int) (44 * density);
        for (int i = 0; i < passwordCount; i++) {
            TextView box = text(context, "", 20, Color.BLACK);
            box.setGravity(Gravity.CENTER);
            GradientDrawable border = new GradientDrawable();
            border.setColor(Color.WHITE);
            // The stroke is at least 1 px: at density 0.75 the cast gives 0, and max raises it to
            // 1.
            border.setStroke(Math.max(1, (int) density), Color.parseColor("#CCCCCC"));
            box.setBackground(border);
            boxRow.addView(box, new LinearLayout.LayoutParams(boxSize, boxSize));
            boxes[i] = box;
        }
        root.addView(boxRow);

        messageView = text(context, "", 13, Color.RED);
        messageView.setGravity(Gravity.CENTER);
        messageView.setPadding(pad, pad / 2, pad, 0);
        messageView.setVisibility(View.GONE);
        root.addView(messageView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        TextView forget = text(context, "忘记密码？", 14, Color.parseColor("#3F8CFF"));
        forget.setPadding(pad, pad, pad + pad / 2, pad);
        forget.setOnClickListener(v -> {
            if (callback != null) {
                callback.onForgetPassword();
            }
        });
        LinearLayout.LayoutParams forgetLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        forgetLp.gravity = Gravity.END;
        root.addView(forget, forgetLp);

        // Twelve labels for a 4 by 3 grid, read row by row as r * 3 + c; for example, row 3 column
        // 1 is index 10, "0". The empty label at index 9 is a blank bottom-left cell.
        String[] keys = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "", "0", DELETE};
        int keyHeight = (int) (52 * density);
        // A hairline of half a dp, never below 1 px; for example, density 3 gives 1.5, which is
        // truncated to 1.
        int line = Math.max(1, (int) (0.5f * density));
        LinearLayout keypad = new LinearLayout(context);
        keypad.setOrientation(LinearLayout.VERTICAL);
        keypad.setBackgroundColor(Color.parseColor("#DDDDDD"));
        // The grey keypad background shows through this top padding and the key margins as grid
        // lines.
        keypad.setPadding(0, line, 0, 0);
        for (int r = 0; r < 4; r++) {
            LinearLayout row = new LinearLayout(context);
            for (int c = 0; c < 3; c++) {
                final String key = keys[r * 3 + c];
                TextView keyView = text(context, key, 22, Color.BLACK);
                keyView.setGravity(Gravity.CENTER);
                keyView.setBackgroundColor(key.length() == 0 || key.equals(DELETE) ? Color.parseColor("#F2F2F2") : Color.WHITE);
                if (key.equals(DELETE)) {
                    keyView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                }
                // The blank cell gets no listener, so tapping it does nothing.
                if (key.length() > 0) {
                    keyView.setOnClickListener(v -> onKey(key));
                }
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, keyHeight, 1);
                // Every column but the first gets a left gap and every key a bottom gap, so the
                // grey background shows between keys and below each row.
                lp.setMargins(c == 0 ? 0 : line, 0, 0, line);
                row.addView(keyView, lp);
            }
            keypad.addView(row);
        }
        root.addView(keypad);

        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
            // Bottom gravity plus a match_parent width pin the dialog across the bottom edge.
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        return dialog;
    }

    /**
     * Called when the dialog is cancelled, such as by back press, and reported to the callback
     * just as the cancel text does.
     */
    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        if (callback != null) {
            callback.onCancel();
        }
    }

    /**
     * A delete on an empty buffer changes nothing but still redraws. A digit typed while the
     * buffer is full returns early, with no redraw and no callback.
     */
    private void onKey(String key) {
        if (key.equals(DELETE)) {
            if (input.length() > 0) {
                input.deleteCharAt(input.length() - 1);
            }
        } else if (input.length() < passwordCount) {
            input.append(key);
            // Typing a digit hides any error line left from a previous wrong attempt.
            if (messageView != null) {
                messageView.setVisibility(View.GONE);
            }
        } else {
            return;
        }
        refreshBoxes();
        // Fires on the digit that makes the buffer full; with six digits, the sixth tap passes
        // "123456". A delete followed by a new digit fires it again. toString hands the caller a
        // separate String rather than the live buffer.
        if (!key.equals(DELETE) && input.length() == passwordCount && callback != null) {
            callback.onInputCompleted(input.toString());
        }
    }

    /**
     * Shows a dot in the first input.length() boxes and blanks the rest; for example, three digits
     * in six boxes gives three dots and three empty boxes.
     */
    private void refreshBoxes() {
        if (boxes == null) {
            return;
        }
        for (int i = 0; i < boxes.length; i++) {
            boxes[i].setText(i < input.length() ? "●" : "");
        }
    }

    /**
     * Sizes are in sp, so the text follows the user's font scale.
     */
    private static TextView text(Context context, String s, int sp, int color) {
        TextView view = new TextView(context);
        view.setText(s);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        view.setTextColor(color);
        return view;
    }
}
