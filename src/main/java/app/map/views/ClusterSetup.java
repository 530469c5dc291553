package app.map.views;

import android.content.Context;

import com.google.android.libraries.maps.GoogleMap;
import com.google.maps.android.clustering.ClusterManager;

import app.map.cluster.MarkerClusterItem;
import app.map.cluster.MarkerRenderer;
import app.map.overlay.MapItemOptions;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Sets up the renderer of the {@link ClusterManager} and adds the parent's item to it.
 * The parent is used to get the map view and the item options.
 */
public final class ClusterSetup extends Lambda implements Function1 {
    public final MapViewManageProvider parent;
    public final ClusterManager<MarkerClusterItem> clusterManager;

    public ClusterSetup(MapViewManageProvider parent, ClusterManager<MarkerClusterItem> clusterManager) {
        super(1);
        this.parent = parent;
        this.clusterManager = clusterManager;
    }

    @Override
    public Object invoke(Object o) {
        GoogleMap map = (GoogleMap) o;
        Intrinsics.checkNotNullParameter(map, "map");
        Context context = parent.mapView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        // The renderer needs the map, which only arrives as this callback's argument; each call
        // installs a new renderer.
        clusterManager.setRenderer(new MarkerRenderer(context, map, clusterManager));
        MapItemOptions options = parent.options;
        // Adds exactly one item, built from the parent's options as they are when the map arrives.
        clusterManager.addItem(new MarkerClusterItem(options));
        return Unit.INSTANCE;
    }
}
