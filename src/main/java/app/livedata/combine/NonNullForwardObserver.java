/*
 * Copies each non-null value it observes into the target MediatorLiveData; a null is dropped, so
 * the target keeps its previous value.
 */
package app.livedata.combine;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

/** Forwards every non-null value to the target. */
public final class NonNullForwardObserver<T> implements Observer<T> {

    public NonNullForwardObserver(MediatorLiveData<T> target) {
        this.target = target;
    }

    @Override public final void onChanged(final T t) {
        if (t != null) {
            target.setValue(t);
        }
    }
    public final MediatorLiveData<T> target;
}
