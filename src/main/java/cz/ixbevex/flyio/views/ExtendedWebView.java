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

import cz.ixbevex.flyio.viewpager.ExtendedViewPager;
import cz.ixbevex.pgmeteo.R;

public final class ExtendedWebView extends WebView {
    public static final int DEFAULT_INDEX = 0;
    
    public j.h.j.d gestureDetector;
    public m.r.a.l_2<? super Boolean, m.l_2> doubleTapListener;
    public m.r.a.p_2<? super Integer, ? super Integer, m.l_2> scrollChangedListener;
    /**
     * True from a double tap inside a pager until the next ACTION_UP. Paging is off for that span.
     */
    public boolean nestedBrowsingActive;
    
    public ExtendedWebView(final Context context, final AttributeSet attrs) {
        super(context, attrs, 0);
    }
    
    public final m.r.a.l_2<Boolean, m.l_2> getDoubleTapListener() {
        return (m.r.a.l_2<Boolean, m.l_2>) this.doubleTapListener;
    }
    
    public final void setDoubleTapListener(final m.r.a.l_2<? super Boolean, m.l_2> doubleTapListener) {
        this.doubleTapListener = doubleTapListener;
    }
    
    public final m.r.a.p_2<Integer, Integer, m.l_2> getScrollChangedListener() {
        return (m.r.a.p_2<Integer, Integer, m.l_2>) this.scrollChangedListener;
    }
    
    public final void setScrollChangedListener(final m.r.a.p_2<? super Integer, ? super Integer, m.l_2> scrollChangedListener) {
        this.scrollChangedListener = scrollChangedListener;
    }
    
    /**
     * Attempts to find the [ExtendedViewPager] this widget is contained in (if it is).
     */
    public final cz.ixbevex.flyio.viewpager.ExtendedViewPager findViewPager(final View view) {
        // Walks up the parent chain and returns the nearest enclosing pager, or null once a parent
        // is not a View.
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
        // The detector exists only while attached. It is dropped on detach, so touches after that
        // skip double-tap detection.
        this.gestureDetector = new j.h.j.d(applicationContext.getApplicationContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(final MotionEvent event) {
                // Outside a pager nothing happens: no toast, no flag and no listener call.
                final ExtendedViewPager pager = findViewPager(ExtendedWebView.this);
                final boolean prepareDoubleTap = pager != null;
                if (pager != null) {
                    pager.setPagingAllowed(false);
                }
                if (prepareDoubleTap) {
                    final Toast toast = Toast.makeText(getContext(), R.string.nested_browsing_enabled, Toast.LENGTH_SHORT);
                    toast.show();
                    nestedBrowsingActive = true;
                    final m.r.a.l_2<Boolean, m.l_2> doubleTapListener = getDoubleTapListener();
                    if (doubleTapListener != null) {
                        doubleTapListener.g(true);
                    }
                }
                // The result is ignored by onTouchEvent, which always passes the event on to the
                // WebView.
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
        j.h.j.d gestureDetector2 = this.gestureDetector;
        if (gestureDetector2 != null) {
            // Feeds the event straight to the platform detector wrapped by the compat detector.
            ((j.h.j.d.b) gestureDetector2.a).a.onTouchEvent(event);
        }
        // A double tap fires on the second press, so lifting that same press turns paging back on
        // and reports false.
        if (event.getAction() == MotionEvent.ACTION_UP && nestedBrowsingActive) {
            nestedBrowsingActive = false;
            final ExtendedViewPager pager = findViewPager(this);
            if (pager != null) {
                pager.setPagingAllowed(true);
            }
            final m.r.a.l_2<? super Boolean, m.l_2> doubleTapListener = this.doubleTapListener;
            if (doubleTapListener != null) {
                doubleTapListener.g(false);
            }
        }
        return super.onTouchEvent(event);
    }
    
    @Override
    public void onScrollChanged(final int l, final int t, final int oldl, final int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        m.r.a.p_2<? super Integer, ? super Integer, m.l_2> scrollChangedListener = this.scrollChangedListener;
        if (scrollChangedListener != null) {
            // Only vertical positions reach the listener, new top first and then old top.
            scrollChangedListener.invoke(t, oldt);
        }
    }
}
