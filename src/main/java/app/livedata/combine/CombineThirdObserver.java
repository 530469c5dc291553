/*
 * Receives the third source's values, sets the third ready flag and stores the value. Once the
 * first and second flags are also true, it passes the stored first and second values with this one
 * to combiner.e and hands the result to mediator.j.
 */
package app.livedata.combine;

import androidx.lifecycle.LiveData;

import j.r.s;
import j.r.v;

import m.r.a.q_2;
import m.r.b.l_2;
import m.r.b.n_2;

/** LiveData observer for the third LiveData value; combines once all three values are ready. */
public final class CombineThirdObserver<T> implements v {

    public CombineThirdObserver(s mediator, l_2 thirdReady, n_2 thirdValue, l_2 firstReady,
    l_2 secondReady, n_2 firstValue, n_2 secondValue,
    LiveData firstSource, q_2 combiner, LiveData secondSource,
    LiveData thirdSource) {
        this.mediator = mediator;
        this.thirdReady = thirdReady;
        this.thirdValue = thirdValue;
        this.firstReady = firstReady;
        this.secondReady = secondReady;
        this.firstValue = firstValue;
        this.secondValue = secondValue;

        this.combiner = combiner;
    }

    /**
     * Storing before the checks keeps the newest third value in its holder for later combines;
     * here it goes last in the call to combiner.e, and with either other flag false nothing is
     * emitted.
     */
    @Override public final void d(Object thirdT) {
        thirdReady.f = true;
        thirdValue.f = thirdT;

        boolean firstReady = this.firstReady.f;
        if (firstReady) {
            firstReady = this.secondReady.f;
            if (firstReady != false) {
                if (firstReady) {
                    s mediator = this.mediator;
                    Object merge = combiner.e(firstValue.f, secondValue.f, thirdT);
                    mediator.j(merge);
                }
            }
        }
    }
    public final l_2 thirdReady;
    public final n_2 firstValue;
    public final q_2 combiner;
    public final l_2 secondReady;
    public final n_2 thirdValue;
    public final l_2 firstReady;
    public final n_2 secondValue;
    public final s mediator;
}
