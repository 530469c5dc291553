/*
 * Sets the item-click listener of a ClusterManager; MapView.setOnMarkerClickListener uses it when
 * clustering is enabled. A non-null listener is wrapped twice: first in a ClusterItemPredicate
 * built on this setter, then in a ClusterItemClickListener. A null listener leaves both wrappers
 * null, so the manager's current item-click listener is cleared.
 */
package cz.ixbevex.provider.map.views;

import com.google.maps.android.clustering.ClusterManager;

import app.map.views.ClusterItemClickListener;
import app.map.views.ClusterItemPredicate;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ClusterItemClickSetter extends Lambda implements Function1 {
    public final Function1 listener;

    @Override
    public Object invoke(Object o) {
        ClusterManager manager = (ClusterManager) o;
        ClusterItemPredicate predicate = listener != null ? new ClusterItemPredicate(this) : null;
        ClusterManager.OnClusterItemClickListener clickListener =
                predicate != null ? new ClusterItemClickListener(predicate) : null;
        manager.setOnClusterItemClickListener(clickListener);
        return Unit.INSTANCE;
    }

    public ClusterItemClickSetter(Function1 listener) {
        super(1);
        this.listener = listener;
    }
}
