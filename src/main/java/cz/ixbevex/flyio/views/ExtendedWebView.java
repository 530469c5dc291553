/*
 * A WebView that lets a double tap lock its enclosing ExtendedViewPager, so a drag scrolls the
 * page instead of switching pages. A gesture detector, created on attach and dropped on detach,
 * watches touches. Its double-tap callback finds the pager up the parent chain, turns paging off,
 * shows a toast, sets nestedBrowsingActive and passes true to doubleTapListener. The next
 * ACTION_UP undoes all of that and passes false. Vertical scroll changes are reported separately
 * through scrollChangedListener.
 */
package cz.ixbevex.flyio.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.core.view.GestureDetectorCompat;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import cz.ixbevex.flyio.viewpager.ExtendedViewPager;
import cz.ixbevex.pgmeteo.R;

public final class ExtendedWebView extends WebView {
    public static final int DEFAULT_INDEX = 0;
    
    public GestureDetectorCompat gestureDetector;
    public Function1<? super Boolean, Unit> doubleTapListener;
    public Function2<? super Integer, ? super Integer, Unit> scrollChangedListener;
    /**
     * True from a double tap that found a pager until the following ACTION_UP. It guards the
     * restore in onTouchEvent, so paging is only re-enabled after this view disabled it.
     */
    public boolean nestedBrowsingActive;
    
    public ExtendedWebView(final Context context, final AttributeSet attrs) {
        super(context, attrs, 0);
    }
    
    public final Function1<Boolean, Unit> getDoubleTapListener() {
        return (Function1<Boolean, Unit>) this.doubleTapListener;
    }
    
    public final void setDoubleTapListener(final Function1<? super Boolean, Unit> doubleTapListener) {
        this.doubleTapListener = doubleTapListener;
    }
    
    public final Function2<Integer, Integer, Unit> getScrollChangedListener() {
        return (Function2<Integer, Integer, Unit>) this.scrollChangedListener;
    }
    
    public final void setScrollChangedListener(final Function2<? super Integer, ? super Integer, Unit> scrollChangedListener) {
        this.scrollChangedListener = scrollChangedListener;
    }
    
    /**
     * Attempts to find the [ExtendedViewPager] this widget is contained in (if it is).
     */
    public final cz.ixbevex.flyio.viewpager.ExtendedViewPager findViewPager(final View view) {
        // Steps up one parent per call and recurses. It ends with null when a parent is missing or
        // is not a View, as at the root of the window hierarchy.
        final ViewParent parent = view.getParent();
        if (parent instanceof cz.ixbevex.flyio.viewpager.ExtendedViewPager) {
            return (ExtendedViewPager) parent;
        }
        if (parent instanceof View) {
            return findViewPager((View) parent);
        }
        return null;
    }
    
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        final Context applicationContext = this.getContext();
        // The detector keeps the application context rather than the view's. It exists only
        // between attach and detach, which is why onTouchEvent null-checks it.
        this.gestureDetector = new GestureDetectorCompat(applicationContext.getApplicationContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(final MotionEvent event) {
                final ExtendedViewPager pager = findViewPager(ExtendedWebView.this);
                final boolean prepareDoubleTap = pager != null;
                if (pager != null) {
                    pager.setPagingAllowed(false);
                }
                if (prepareDoubleTap) {
                    final Toast toast = Toast.makeText(getContext(), R.string.nested_browsing_enabled, Toast.LENGTH_SHORT);
                    toast.show();
                    nestedBrowsingActive = true;
                    final Function1<Boolean, Unit> doubleTapListener = getDoubleTapListener();
                    if (doubleTapListener != null) {
                        doubleTapListener.invoke(true);
                    }
                }
                // The false result does not matter, because onTouchEvent ignores the detector's
                // return value and always passes the event on to WebView.
                return false;
            }
        });
    }
    
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        this.gestureDetector = null;
    }
    
    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouchEvent(final MotionEvent event) {
        GestureDetectorCompat gestureDetector2 = this.gestureDetector;
        if (gestureDetector2 != null) {
            // Feeds the event straight to the platform detector wrapped by the compat detector.
            gestureDetector2.onTouchEvent(event);
        }
        // The detector runs before this check, so a double tap recognised on the second tap's DOWN
        // is already applied. The lift that ends that tap then restores paging, so the lock lasts
        // only while that finger stays down.
        if (event.getAction() == MotionEvent.ACTION_UP && nestedBrowsingActive) {
            nestedBrowsingActive = false;
            final ExtendedViewPager pager = findViewPager(this);
            if (pager != null) {
                pager.setPagingAllowed(true);
            }
            final Function1<? super Boolean, Unit> doubleTapListener = this.doubleTapListener;
            if (doubleTapListener != null) {
                doubleTapListener.invoke(false);
            }
        }
        return super.onTouchEvent(event);
    }
    
    @Override
    public void onScrollChanged(final int l, final int t, final int oldl, final int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        Function2<? super Integer, ? super Integer, Unit> scrollChangedListener = this.scrollChangedListener;
        if (scrollChangedListener != null) {
            // Only vertical positions are passed, new top first and old top second. A listener can
            // tell the scroll direction from their difference.
            scrollChangedListener.invoke(t, oldt);
        }
    }
}
