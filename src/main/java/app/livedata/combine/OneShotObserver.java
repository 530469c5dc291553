package app.livedata.combine;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Removes itself from the source on the first value and passes that value to the callback. */
public final class OneShotObserver<T> implements Observer<T> {
    public OneShotObserver(final LiveData<T> src_, final Function1<? super T, Unit> cb_) {
        src = src_;
        cb = cb_;
    }

    @Override public void onChanged(final T t) {
        // Per the class contract, the observer is removed before the callback runs, so only the
        // first value is passed on.
        src.removeObserver(this);
        cb.invoke(t);
    }
    public final LiveData src;
    public final Function1<? super T, Unit> cb;
}
