/*
 * Coroutine body launched by PlaceNetworkCallback. It rebuilds the place provider list from the
 * view model's place argument and hands the list to the pager adapter. create makes a fresh
 * instance bound to the same callback for each start, invoke runs it at once, and invokeSuspend
 * does the work without suspending.
 */
package cz.ixbevex.flyio.viewmodels;

import app.extensions.AppExtensionsKt;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "cz.ixbevex.flyio.viewmodels.PgPlaceFragmentViewModel$networkAvailableCallback$1$onAvailable$1", f = "PgPlaceFragmentViewModel.kt", l = {}, m = "invokeSuspend")
public final class ReloadPlaceCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final PlaceNetworkCallback placeNetworkCallback;

    public ReloadPlaceCoroutine(PlaceNetworkCallback placeNetworkCallback, Continuation completion) {
        super(2, completion);
        this.placeNetworkCallback = placeNetworkCallback;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new ReloadPlaceCoroutine(placeNetworkCallback, completion);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object p2) {
        return ((ReloadPlaceCoroutine) (Continuation) this.create(coroutineScope, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows the failure if the coroutine was resumed with one, before any adapter change is
        // made.
        ResultKt.throwOnFailure(obj);
        PgPlaceFragmentViewModel model = this.placeNetworkCallback.model;
        // Runs in the launching scope's context, so the adapter is updated on the main dispatcher
        // of viewModelScope, not on the network callback thread.
        model.placeEvent.setItems(AppExtensionsKt.createPlaceProviderList(model.placeArg));
        return Unit.INSTANCE;
    }
}
