/*
 * Stands in for PageIndicatorView (com.rd, com.romandanylyk:pageindicatorview), which is not served.
 * A plain stand-in: the code calls no member of it; as the library does when it is laid out beside a
 * ViewPager, it follows the ViewPager among its siblings and draws one dot per page, the current one
 * filled.
 */
package com.rd;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

public class PageIndicatorView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager viewPager;

    public PageIndicatorView(Context context) {
        super(context);
    }

    public PageIndicatorView(Context context, AttributeSet attrs) {
        // The attributes go only to View here; the library's view also reads its own piv_
        // attributes (radius, colours and more) from them, which this stub ignores.
        super(context, attrs);
    }

    public int getCount() {
        return viewPager != null && viewPager.getAdapter() != null ? viewPager.getAdapter().getCount() : 0;
    }

    public int getSelection() {
        return viewPager != null ? viewPager.getCurrentItem() : 0;
    }

    private final ViewPager.OnPageChangeListener pageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            invalidate();
        }
    };
    private final ViewPager.OnAdapterChangeListener adapterListener = (pager, oldAdapter, newAdapter) -> follow(oldAdapter, newAdapter);
    private final DataSetObserver dataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            invalidate();
        }
    };

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        ViewGroup parent = (ViewGroup) getParent();
        for (int i = 0; parent != null && i < parent.getChildCount(); i++) {
            if (parent.getChildAt(i) instanceof ViewPager) {
                viewPager = (ViewPager) parent.getChildAt(i);
                viewPager.addOnPageChangeListener(pageListener);
                viewPager.addOnAdapterChangeListener(adapterListener);
                follow(null, viewPager.getAdapter());
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(pageListener);
            viewPager.removeOnAdapterChangeListener(adapterListener);
            follow(viewPager.getAdapter(), null);
            viewPager = null;
        }
        super.onDetachedFromWindow();
    }

    private void follow(PagerAdapter oldAdapter, PagerAdapter newAdapter) {
        if (oldAdapter != null) {
            oldAdapter.unregisterDataSetObserver(dataObserver);
        }
        if (newAdapter != null) {
            newAdapter.registerDataSetObserver(dataObserver);
        }
        invalidate();
    }

    /**
     * Size and colours are fixed here: the radius is a sixth of the view's height, dots sit four
     * radii apart, and the current dot is filled blue while the rest are gray outlines. The
     * library takes these from its settings instead.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        int count = getCount();
        float radius = getHeight() / 6f, step = radius * 4;
        float x = (getWidth() - step * (count - 1)) / 2f;
        for (int i = 0; i < count; i++, x += step) {
            paint.setStyle(i == getSelection() ? Paint.Style.FILL : Paint.Style.STROKE);
            paint.setColor(i == getSelection() ? Color.rgb(33, 150, 243) : Color.GRAY);
            canvas.drawCircle(x, getHeight() / 2f, radius, paint);
        }
    }
}
