/*
 * Builds one shared bounds component once, when the class is first loaded, from a fixed pair of
 * corner coordinates.
 */
package app.map.config;

import app.provider.map.google.model.LatLng;
import maps.api.components.LatLngBounds;
import maps.api.components.LatLngBoundsComponent;

public final class MapDefaults {
    public static final LatLngBoundsComponent defaultBounds;

    static {
        LatLng northeast = new LatLng(57.701094, 37.186945);
        LatLng southwest = new LatLng(37.973172, -8.270579);
        // The southwest corner is passed first and the northeast second, the reverse of the order
        // they are created in above.
        LatLngBounds bounds = new LatLngBounds(southwest, northeast);
        defaultBounds = new LatLngBoundsComponent(bounds, false, 2);
        LatLngBounds defaultLatLngBounds = defaultBounds.bounds;
        double southLatitude = defaultLatLngBounds.southwest.latitude;
        double northLatitude = defaultLatLngBounds.northeast.latitude;
    }
}
