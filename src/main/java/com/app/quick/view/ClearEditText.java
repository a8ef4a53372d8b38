/*
 * Edit text with a clear icon at its right edge that shows only while the field has focus and
 * holds text. The focus listener and the text watcher both recompute that visibility. A finger
 * lifted inside the icon's strip empties the field, and the watcher then hides the icon and
 * notifies the optional listener. The listener is also called for every other change.
 */
package com.app.quick.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

/**
 * An EditText with a clear icon on the right while it has focus and text; tapping the icon
 * empties the field. Text changes are passed on to an OnTextChangedListener.
 */
public class ClearEditText extends EditText {

    /**
     * Either the right drawable from XML or the platform clear icon; the constructor sizes it and
     * keeps it here while it is taken off the view.
     */
    private Drawable clearDrawable;
    private OnTextChangedListener textChangedListener;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // A right drawable set in XML is used as the clear icon.
        clearDrawable = getCompoundDrawables()[2];
        if (clearDrawable == null) {
            clearDrawable = getResources().getDrawable(android.R.drawable.ic_menu_close_clear_cancel);
        }
        // setCompoundDrawables draws with the drawable's own bounds, so the icon gets a square as
        // wide as the text size, e.g. text size 42.0 px gives bounds 0,0,42,42.
        int size = (int) getTextSize();
        clearDrawable.setBounds(0, 0, size, size);
        // Hidden at start, so an XML right drawable is removed until the field is focused and not
        // empty.
        setClearIconVisible(false);
        // Calling setOnFocusChangeListener again on this view replaces this listener, and the icon
        // would then stop following focus.
        setOnFocusChangeListener((v, hasFocus) -> setClearIconVisible(hasFocus && length() > 0));
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Checking focus keeps text set in code on an unfocused field from showing the
                // icon.
                setClearIconVisible(hasFocus() && s.length() > 0);
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (textChangedListener != null) {
                    textChangedListener.onChanged();
                }
            }
        });
    }

    /**
     * Only one listener is kept; a later call replaces it, and null stops the calls.
     */
    public void setTextChangedListener(OnTextChangedListener listener) {
        this.textChangedListener = listener;
    }

    private void setClearIconVisible(boolean visible) {
        Drawable[] drawables = getCompoundDrawables();
        // Left, top and bottom drawables are passed back unchanged; only the right slot is
        // swapped.
        setCompoundDrawables(drawables[0], drawables[1], visible ? clearDrawable : null, drawables[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the lifted finger counts, and only while the icon shows. The band lies between
        // width - totalPaddingRight and width - paddingRight, e.g. width 300, padding 10, icon 42
        // gives x between 248 and 290.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null
                && event.getX() > getWidth() - getTotalPaddingRight()
                && event.getX() < getWidth() - getPaddingRight()) {
            setText("");
            // Returning true keeps the superclass from handling this up event.
            return true;
        }
        return super.onTouchEvent(event);
    }

    public interface OnTextChangedListener {
        void onChanged();
    }
}
