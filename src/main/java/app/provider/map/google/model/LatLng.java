/*
 * Immutable coordinate pair with value equality that can be written to and read back from an
 * Android Parcel, latitude first and longitude second.
 */
package app.provider.map.google.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class LatLng implements Parcelable {
    public static final Parcelable.Creator<LatLng> CREATOR = new LatLngCreator();
    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof LatLng) {
                LatLng other = (LatLng) o;
                // Double.compare treats NaN as equal to itself and tells 0.0 from -0.0, unlike ==.
                if (Double.compare(latitude, other.latitude) == 0 && Double.compare(longitude, other.longitude) == 0) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Hashes both fields with the factor 31, consistent with equals, since Double.hashCode and
        // Double.compare agree on NaN and signed zero.
        return Double.hashCode(latitude) * 31 + Double.hashCode(longitude);
    }

    @Override
    public String toString() {
        return new StringBuilder("LatLng(latitude=").append(latitude).append(", longitude=").append(longitude).append(")").toString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // The write order must match the read order in createFromParcel.
        parcel.writeDouble(latitude);
        parcel.writeDouble(longitude);
    }

    public static final class LatLngCreator implements Parcelable.Creator {
        @Override
        public Object createFromParcel(Parcel in) {
            Intrinsics.checkNotNullParameter(in, "in");
            // Java evaluates arguments left to right, so the first double read becomes the
            // latitude.
            return new LatLng(in.readDouble(), in.readDouble());
        }

        @Override
        public Object[] newArray(int size) {
            return new LatLng[size];
        }
    }
}
