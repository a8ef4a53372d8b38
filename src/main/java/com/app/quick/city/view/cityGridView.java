/*
 * GridView that reports the full height of all its rows instead of scrolling inside itself.
 */
package com.app.quick.city.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class cityGridView  extends GridView {

    public cityGridView(Context context) {
        super(context);
    }
    public cityGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    public cityGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
    /**
     * Integer.MAX_VALUE >> 2 is the largest size a MeasureSpec can carry, because its top two bits
     * hold the mode.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 高度不受限，让所有条目全部展开
         super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec( Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }


}
