package app.livedata.combine;

import androidx.lifecycle.LiveData;

import j.r.v;

import m.r.a.l_2;

/** Removes itself from the source on the first value and passes that value to the callback. */
public final class OneShotObserver implements v {
    public OneShotObserver(final LiveData src_, final l_2 cb_) {
        src = src_;
        cb = cb_;
    }

    @Override public void d(final Object t) {
        // Per the class contract, the observer is removed before the callback runs, so only the
        // first value is passed on.
        src.i(this);
        cb.g(t);
    }
    public final LiveData src;
    public final l_2 cb;
}
