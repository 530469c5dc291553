/*
 * The boolean handed back to the cluster manager is exactly the function's result, so the function
 * decides whether the click counts as handled.
 */
package app.map.views;

import com.google.maps.android.clustering.ClusterItem;
import com.google.maps.android.clustering.ClusterManager;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Converts a function from a cluster item to a boolean into an
 * {@link ClusterManager.OnClusterItemClickListener}.
 */
public final class ClusterItemClickListener implements ClusterManager.OnClusterItemClickListener {
    public final Function1 callback;

    public ClusterItemClickListener(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final boolean onClusterItemClick(ClusterItem item) {
        Object result = callback.invoke(item);
        // A null result fails here with a NullPointerException rather than during the unboxing
        // below.
        Intrinsics.checkNotNullExpressionValue(result, "invoke(...)");
        return (Boolean) result;
    }
}
