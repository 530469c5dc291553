/*
 * A ViewPager whose swiping can be switched off through pagingAllowed, which ExtendedWebView turns
 * off and on around a double tap. While it is false, the pager neither handles touches nor
 * intercepts them after DOWN, so gestures fall through to its children. The adapter is dropped
 * when the pager leaves the window.
 */
package cz.ixbevex.flyio.viewpager;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;

import androidx.viewpager.widget.ViewPager;

/**
 * A simple extension of [ViewPager] which allow us to enable/disable paging as wel s detach
 * adapter for destroyed views.
 */
public final class ExtendedViewPager extends ViewPager {
    
    
    public boolean pagingAllowed = true;
    
    public ExtendedViewPager(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }
    
    public final boolean getPagingAllowed() {
        return this.pagingAllowed;
    }
    
    public final void setPagingAllowed(final boolean pagingAllowed) {
        this.pagingAllowed = pagingAllowed;
    }
    
    
    @Override
    public boolean canScroll(final View v, final boolean checkV, final int dx, final int x, final int y) {
        // A WebView child is never reported as horizontally scrollable, so the pager does not
        // yield to it for a horizontal drag. With paging off, every other child is reported
        // unscrollable too.
        if (v instanceof WebView) {
            return false;
        } else {
            return this.pagingAllowed && super.canScroll(v, checkV, dx, x, y);
        }
    }
    
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(final MotionEvent event) {
        return this.pagingAllowed && super.onTouchEvent(event);
    }
    
    @Override
    public boolean onInterceptTouchEvent(final MotionEvent event) {
        // The DOWN event always reaches the pager, whether paging is allowed or not.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            return super.onInterceptTouchEvent(event);
        } else {
            return this.pagingAllowed && super.onInterceptTouchEvent(event);
        }
    }
    
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (this.getAdapter() != null) {
            this.setAdapter(null);
        }
    }
}
