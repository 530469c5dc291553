/*
 * Delivers each set value at most once by wrapping every observer: setValue raises a shared
 * pending flag, and a wrapper passes the value on only if it can clear that flag.
 */
package app.livedata.event;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * MutableLiveData that hands each value it is given to an observer once. Observing it again, for
 * example after a configuration change, does not deliver the last value a second time.
 */
public class SingleLiveEvent<T> extends MutableLiveData<T> {

    /**
     * Shared by all wrappers, so with several observers only the first one to run receives a given
     * value.
     */
    private final AtomicBoolean pending = new AtomicBoolean(false);

    @Override public void observe(final LifecycleOwner owner, final Observer<? super T> observer) {
        super.observe(owner, new Observer<T>() {
            @Override public void onChanged(final T t) {
                // Only a value set since the last delivery is passed on.
                if (pending.compareAndSet(true, false)) {
                    observer.onChanged(t);
                }
            }
        });
    }

    @Override public void setValue(final T t) {
        pending.set(true);
        super.setValue(t);
    }
}
