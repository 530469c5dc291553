/*
 * Converts positions and bounds between the app's LatLng and LatLngBounds models and the Google
 * Maps library's types by copying latitude and longitude field by field. It also rebuilds item
 * options from a clicked marker and defers a camera block until the map has loaded. Bounds
 * conversion reuses toGmsLatLng for each corner, and toLatLng is an alias for that conversion, so
 * every path keeps the same coordinate values.
 */
package app.provider.map.common.util.ext;

import com.google.android.libraries.maps.GoogleMap;
import com.google.android.libraries.maps.model.Marker;

import java.util.Collection;

import app.map.listeners.MapLoadedListener;
import app.map.overlay.InfoWindowComponent;
import app.map.overlay.MapItemOptions;
import app.map.type.CollectionGroup;
import app.provider.map.google.model.LatLng;
import maps.api.components.LatLngBounds;

import kotlin.jvm.functions.Function0;

/**
 * Conversions between the app's map models and the map library's, and a deferred camera move.
 */
public final class MapExtensions {
    private MapExtensions() {
    }

    /** The size of a collection, or the default for any other iterable (presizes mapped lists). */
    public static int collectionSizeOrDefault(Iterable<?> iterable, int defaultSize) {
        // Example: a List of 3 elements gives 3; a plain Iterable gives defaultSize, however many
        // elements it would yield.
        return iterable instanceof Collection ? ((Collection<?>) iterable).size() : defaultSize;
    }

    public static LatLng fromGmsLatLng(com.google.android.libraries.maps.model.LatLng latLng) {
        // Only latitude and longitude are copied; the conversion keeps the exact double values in
        // both directions.
        return new LatLng(latLng.latitude, latLng.longitude);
    }

    public static com.google.android.libraries.maps.model.LatLng toGmsLatLng(LatLng latLng) {
        return new com.google.android.libraries.maps.model.LatLng(latLng.latitude, latLng.longitude);
    }

    /** The same conversion as toGmsLatLng. */
    public static com.google.android.libraries.maps.model.LatLng toLatLng(LatLng latLng) {
        return toGmsLatLng(latLng);
    }

    public static com.google.android.libraries.maps.model.LatLngBounds toGmsLatLngBounds(LatLngBounds bounds) {
        // Southwest goes first and northeast second, the order the library's constructor takes;
        // the library rejects bounds whose southwest latitude is above the northeast one.
        return new com.google.android.libraries.maps.model.LatLngBounds(
                toGmsLatLng(bounds.southwest), toGmsLatLng(bounds.northeast));
    }

    /**
     * Rebuilds the item options of a clicked marker from its position, tag, title and snippet. The
     * icon is not recovered; a marker without title and snippet has no info window.
     */
    public static MapItemOptions toClusterMarker(Marker marker) {
        String title = marker.getTitle();
        String snippet = marker.getSnippet();
        // If only one of title and snippet is set, the missing one becomes an empty string. For
        // example, title "A" with no snippet gives an info window of ("A", "").
        InfoWindowComponent infoWindow = title != null || snippet != null
                ? new InfoWindowComponent(title != null ? title : "", snippet != null ? snippet : "")
                : null;
        // Apart from the position, tag and info window, every argument is fixed (0, DEFAULT, null,
        // 0, null), whatever the original marker had.
        return new MapItemOptions(fromGmsLatLng(marker.getPosition()), 0, CollectionGroup.DEFAULT,
                marker.getTag(), infoWindow, null, 0, null);
    }

    /**
     * Runs the camera block once the map has been loaded (laid out): camera updates built from
     * bounds with padding need the map's size.
     */
    public static void moveCamera(GoogleMap map, Function0<?> block) {
        // The block does not run at this call; it is wrapped in a MapLoadedListener that is set as
        // the map's loaded callback, replacing any callback set before.
        map.setOnMapLoadedCallback(new MapLoadedListener(block));
    }
}
