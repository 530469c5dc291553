package app.map.views;

import com.google.maps.android.clustering.ClusterManager;

import cz.ixbevex.provider.map.views.MapView;

import app.provider.map.common.util.ext.MapExtensions;
import app.map.cluster.MarkerClusterItem;
import app.map.overlay.MapItemOptions;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.extensions.AppExtensionsKt;

import java.util.ArrayList;
import java.util.List;

/**
 * A listener that requires the cluster manager and adds the items to it.
 * The map view provides the map, the items are the ones to add.
 */
public final class ClusterItemsLoader extends Lambda implements Function1 {
    public final MapView mapView;
    public final List<MapItemOptions> items;

    public ClusterItemsLoader(MapView mapView, List<MapItemOptions> items) {
        super(1);
        this.mapView = mapView;
        this.items = items;
    }

    @Override
    public Object invoke(Object o) {
        // Items go into this manager either at once or after the map is known.
        ClusterManager<MarkerClusterItem> clusterManager = (ClusterManager<MarkerClusterItem>) o;
        Intrinsics.checkNotNullParameter(clusterManager, "manager");
        // Without any icon the items are added right away,
        // otherwise only once the map is available
        boolean noZIndex = true;
        for (MapItemOptions item : items) {
            // One icon defers the whole list. An empty list counts as having no icon
            // and is added at once.
            if (item.icon != 0) {
                noZIndex = false;
                break;
            }
        }

        if (noZIndex) {
            ArrayList<MarkerClusterItem> clusterItems = new ArrayList<>(MapExtensions.collectionSizeOrDefault(items, 10));
            for (MapItemOptions item : items) {
                clusterItems.add(new MarkerClusterItem(item));
            }
            clusterManager.addItems(clusterItems);
        } else {
            // Waits for a non-null map. The adder installs the renderer before adding the items,
            // so deferred items are always rendered with it.
            AppExtensionsKt.observeOnce(
                    AppExtensionsKt.filterNull(mapView.mapLiveData),
                    new ClusterItemsAdder(this, clusterManager)
            );
        }
        return Unit.INSTANCE;
    }
}
