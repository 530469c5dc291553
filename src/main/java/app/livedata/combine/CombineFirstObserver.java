/*
 * Receives the first source's values, sets the first ready flag and stores the value in the
 * holders it was given. Only when the first, second and third flags are all true does it pass the
 * three stored values to combiner.e and hand the result to mediator.j.
 */
package app.livedata.combine;

import androidx.lifecycle.LiveData;

import j.r.s;
import j.r.v;

import m.r.a.q_2;
import m.r.b.l_2;
import m.r.b.n_2;

/** LiveData observer for the first LiveData value; combines once all three values are ready. */
public final class CombineFirstObserver<T> implements v {

    public CombineFirstObserver(s mediator, l_2 firstReady,
    n_2 firstValue, l_2 secondReady,
    l_2 thirdReady, n_2 secondValue,
    n_2 thirdValue, LiveData firstSource,
    q_2 combiner, LiveData secondSource,
    LiveData thirdSource) {

        this.mediator = mediator;
        this.firstReady = firstReady;
        this.firstValue = firstValue;
        this.secondReady = secondReady;
        this.thirdReady = thirdReady;
        this.secondValue = secondValue;
        this.thirdValue = thirdValue;

        this.combiner = combiner;
    }

    /**
     * Flag and value are written before the checks, so anything holding the same holders can read
     * them later; while any flag is still false an update only replaces the stored value, so just
     * the latest one is combined.
     */
    @Override public final void d(final Object firstT)  {
        firstReady.f = true;
        firstValue.f = firstT;

        boolean secondReady = this.firstReady.f;
        if (secondReady != false) {
            secondReady = this.secondReady.f;
            if (secondReady != false) {
                secondReady = this.thirdReady.f;
                if (secondReady != false) {
                    s mediator = this.mediator;
                    Object merge = combiner.e(firstT, secondValue.f, thirdValue.f);
                    mediator.j(merge);
                }
            }
        }
    }
    public final s mediator;
    public final n_2 firstValue;
    public final l_2 secondReady;
    public final n_2 thirdValue;
    public final l_2 firstReady;
    public final l_2 thirdReady;
    public final q_2 combiner;
    public final n_2 secondValue;
}
