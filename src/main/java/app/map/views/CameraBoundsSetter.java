/*
 * Base for a one-argument Kotlin function object that holds a map view and the bounds for a camera
 * move; subclasses supply invoke and read both final fields.
 */
package app.map.views;

import cz.ixbevex.provider.map.views.MapView;

import maps.api.components.LatLngBoundsComponent;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * An action of {@link MapView#setLatLngBounds} on the map. It carries the map view and the bounds
 * to move to, which {@link CameraBoundsMove} reads.
 */
public abstract class CameraBoundsSetter extends Lambda implements Function1 {
    public final MapView mapView;
    public final LatLngBoundsComponent component;

    public CameraBoundsSetter(MapView mapView, LatLngBoundsComponent component) {
        // Arity 1, matching Function1.
        super(1);
        this.mapView = mapView;
        this.component = component;
    }
}
