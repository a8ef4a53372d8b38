/*
 * Pull-to-refresh container that adds nothing to SwipeRefreshLayout; the constructors cover
 * creation in code and XML inflation.
 */
package com.app.quick.view;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;

/**
 * Pull-to-refresh container; everything used is SwipeRefreshLayout's.
 */
public class XRefreshLayout extends SwipeRefreshLayout {

    public XRefreshLayout(Context context) {
        super(context);
    }

    public XRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
