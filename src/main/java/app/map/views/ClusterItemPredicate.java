/*
 * Lets a ClusterItemClickSetter's listener, which takes an item component, serve as a click
 * callback over whole cluster items.
 */
package app.map.views;

import app.map.cluster.MarkerClusterItem;

import cz.ixbevex.provider.map.views.MapView;
import cz.ixbevex.provider.map.views.ClusterItemClickSetter;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/** Passes the component of a cluster item to the callback of a {@link ClusterItemClickSetter}. */
public final class ClusterItemPredicate extends Lambda implements Function1 {
    public final ClusterItemClickSetter delegate;

    public ClusterItemPredicate(ClusterItemClickSetter delegate) {
        super(1);
        this.delegate = delegate;
    }

    @Override
    public Object invoke(Object o) {
        // Any argument that is not a MarkerClusterItem raises a ClassCastException here.
        MarkerClusterItem item = (MarkerClusterItem) o;
        // The listener's boxed result is unboxed, so a null result throws.
        return ((Boolean) delegate.listener.invoke(item.component)).booleanValue();
    }
}
