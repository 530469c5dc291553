package cz.ixbevex.flyio.viewmodels;

import app.extensions.AppExtensionsKt;

import location.managers.b;

import m.l_2;
import m.o.d;
import m.o.j.a.e_2;
import m.o.j.a.h_2;
import m.r.a.p_2;

/**
 * The body has no suspension points; each run replaces the pager items with a new list for the
 * same place argument.
 */
@e_2(c = "cz.ixbevex.flyio.viewmodels.PgPlaceFragmentViewModel$networkAvailableCallback$1$onAvailable$1", f = "PgPlaceFragmentViewModel.kt", l = {}, m = "invokeSuspend")
public final class ReloadPlaceCoroutine extends h_2 implements p_2 {

    public final PlaceNetworkCallback placeNetworkCallback;

    public ReloadPlaceCoroutine(PlaceNetworkCallback placeNetworkCallback, d completion) {
        super(2, completion);
        this.placeNetworkCallback = placeNetworkCallback;
    }

    @Override
    public final d<l_2> create(Object obj, d<?> completion) {
        return (d<l_2>) (d) new ReloadPlaceCoroutine(placeNetworkCallback, completion);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object p2) {
        // Each invocation runs on a new instance made by create.
        return ((ReloadPlaceCoroutine) this.create(coroutineScope, (d) p2)).invokeSuspend(l_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        b.a.r0(obj);
        PgPlaceFragmentViewModel model = this.placeNetworkCallback.model;
        model.placeEvent.setItems(AppExtensionsKt.createPlaceProviderList(model.placeArg));
        return l_2.a;
    }
}
