/*
 * Runs once the map is known: it installs a MarkerRenderer built from the map view's context and
 * the map, then wraps every item option of the owning ClusterItemsLoader in a MarkerClusterItem
 * and adds them to the cluster manager in one batch.
 */
package app.map.views;

import android.content.Context;

import com.google.android.libraries.maps.GoogleMap;
import com.google.maps.android.clustering.ClusterManager;

import app.provider.map.common.util.ext.MapExtensions;
import app.map.cluster.MarkerClusterItem;
import app.map.cluster.MarkerRenderer;
import app.map.overlay.MapItemOptions;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;

/**
 * A listener that requires the map and adds all items of the owner to the cluster manager.
 */
public final class ClusterItemsAdder extends Lambda implements Function1 {
    public final ClusterItemsLoader owner;
    public final ClusterManager<MarkerClusterItem> clusterManager;

    public ClusterItemsAdder(ClusterItemsLoader owner, ClusterManager<MarkerClusterItem> clusterManager) {
        super(1);
        this.owner = owner;
        this.clusterManager = clusterManager;
    }

    @Override
    public Object invoke(Object o) {
        GoogleMap map = (GoogleMap) o;
        Intrinsics.checkNotNullParameter(map, "map");
        Context context = owner.mapView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        // The renderer takes the map, so it can only be set here, once the map has been passed in.
        clusterManager.setRenderer(new MarkerRenderer(context, map, clusterManager));
        // The list is presized from the owner's item list before the wrappers are added.
        int size = MapExtensions.collectionSizeOrDefault(owner.items, 10);
        ArrayList<MarkerClusterItem> clusterItems = new ArrayList<>(size);
        for (MapItemOptions item : owner.items) {
            clusterItems.add(new MarkerClusterItem(item));
        }
        // addItems receives the whole list at once rather than one item per call.
        clusterManager.addItems(clusterItems);
        return Unit.INSTANCE;
    }
}
