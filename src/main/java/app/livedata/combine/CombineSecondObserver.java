/*
 * Receives the second source's values, sets the second ready flag and stores the value, then
 * combines it with the stored first and third values through combiner.e. The result goes to
 * mediator.j, but only once the first and third flags are also set.
 */
package app.livedata.combine;

import androidx.lifecycle.LiveData;

import j.r.s;
import j.r.v;

import m.r.a.q_2;
import m.r.b.l_2;
import m.r.b.n_2;

/** LiveData observer for the second LiveData value; combines once all three values are ready. */
public final class CombineSecondObserver<T> implements v {

    public CombineSecondObserver(s mediator, l_2 secondReady,
    n_2 secondValue, l_2 firstReady,
    l_2 thirdReady, n_2 firstValue,
    n_2 thirdValue, LiveData firstSource,
    q_2 combiner, LiveData secondSource,
    LiveData thirdSource) {
        this.mediator = mediator;
        this.secondReady = secondReady;
        this.secondValue = secondValue;
        this.firstReady = firstReady;
        this.thirdReady = thirdReady;
        this.firstValue = firstValue;
        this.thirdValue = thirdValue;

        this.combiner = combiner;
    }

    /**
     * Arguments to combiner.e stay in the order first, second, third whichever source fired; until
     * every flag is true an update is only stored, replacing any earlier second value.
     */
    @Override public final void d(final Object secondT) {
        secondReady.f = true;
        secondValue.f = secondT;

        if (firstReady.f) {
            boolean thirdReady = this.thirdReady.f;
            if (thirdReady != false) {
                if (thirdReady) {
                    s mediator = this.mediator;
                    Object merge = combiner.e(firstValue.f, secondT, thirdValue.f);
                    mediator.j(merge);
                }
            }
        }
    }
    public final l_2 thirdReady;
    public final n_2 firstValue;
    public final l_2 firstReady;
    public final q_2 combiner;
    public final s mediator;
    public final l_2 secondReady;
    public final n_2 thirdValue;
    public final n_2 secondValue;
}
