/*
 * Stands in for PageIndicatorView (com.rd, com.romandanylyk:pageindicatorview), which is not served.
 * A plain stand-in: an empty view in the place layout; the code calls no member of it, and no page
 * dots are drawn.
 */
package com.rd;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class PageIndicatorView extends View {
    public PageIndicatorView(Context context) {
        super(context);
    }

    public PageIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
