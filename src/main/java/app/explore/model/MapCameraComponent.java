/*
 * Immutable value holder for a map camera target, given as a single coordinate, as bounds, as both
 * or as neither, with both fields nullable. Equality, hashing and toString follow a data-class
 * pattern over both fields, so two instances with equal point and equal bounds compare equal.
 */
package app.explore.model;

import androidx.annotation.Nullable;

import maps.api.components.LatLngBoundsComponent;
import maps.api.components.LatLngComponent;

import kotlin.jvm.internal.Intrinsics;

public final class MapCameraComponent {

    @Nullable
    public final LatLngComponent latLng;

    @Nullable
    public final LatLngBoundsComponent latLngBounds;

    public MapCameraComponent(
            @Nullable LatLngComponent latLng,
            @Nullable LatLngBoundsComponent latLngBounds) {
        this.latLng = latLng;
        this.latLngBounds = latLngBounds;
    }

    public MapCameraComponent() {
        this(null, null);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MapCameraComponent)) {
            return false;
        }
        MapCameraComponent other = (MapCameraComponent) o;
        return Intrinsics.areEqual(latLng, other.latLng)
                && Intrinsics.areEqual(latLngBounds, other.latLngBounds);
    }

    @Override
    public int hashCode() {
        // Combines as 31*h(latLng)+h(latLngBounds), with a null field hashing to 0, so the
        // no-argument instance hashes to 0.
        int result = (latLng != null ? latLng.hashCode() : 0) * 31;
        return result + (latLngBounds != null ? latLngBounds.hashCode() : 0);
    }

    @Override
    public String toString() {
        return new StringBuilder("MapCameraComponent(latLng=").append(latLng)
                .append(", latLngBounds=").append(latLngBounds)
                .append(")").toString();
    }
}
