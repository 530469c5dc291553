/*
 * Base for a one-argument Kotlin function object that holds a map view and the item options to
 * add; subclasses supply invoke and read both final fields.
 */
package app.map.views;

import cz.ixbevex.provider.map.views.MapView;

import app.map.overlay.MapItemOptions;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * An action of {@link MapView#addComponent} on the cluster manager. It carries the map view and the
 * item it adds, which {@link ClusterSetup} reads.
 */
public abstract class MapViewManageProvider extends Lambda implements Function1 {
    public final MapView mapView;
    public final MapItemOptions options;

    public MapViewManageProvider(MapView mapView, MapItemOptions options) {
        // Arity 1, matching Function1.
        super(1);
        this.mapView = mapView;
        this.options = options;
    }
}
