package app.livedata.combine;

import j.r.s;
import j.r.v;

/** Forwards every non-null value to the target. */
public final class NonNullForwardObserver<T> implements v {

    public NonNullForwardObserver(s target) {
        this.target = target;
    }

    @Override public final void d(final Object t) {
        // Null values are dropped, so null never reaches the target.
        if (t != null) {
            target.j(t);
        }
    }
    public final s target;
}
