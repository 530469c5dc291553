/*
 * Parcelable pair of LatLng corners, written and read as two consecutive LatLng records. The
 * creator rebuilds it by reading the southwest record before the northeast one. That matches the
 * order writeToParcel uses, so the two methods must change together.
 */
package maps.api.components;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import app.provider.map.google.model.LatLng;

public final class LatLngBounds implements Parcelable {
    public final LatLng northeast;
    public final LatLng southwest;
    /**
     * Android finds this static field by name to unmarshal the class, so it must stay public,
     * static and named CREATOR.
     */
    public static final Creator<LatLngBounds> CREATOR =
            new LatLngBoundsCreator();

    public LatLngBounds ( LatLng southwest , LatLng northeast ) {
        Intrinsics.checkNotNullParameter ( southwest, "southwest" ) ;
        Intrinsics.checkNotNullParameter ( northeast, "northeast" ) ;
        this.southwest = southwest;
        this.northeast = northeast;
    }

    @Override
    public int describeContents ( ) {
        return 0 ;
    }

    @Override
    public void writeToParcel ( Parcel parcel , int i ) {
        Intrinsics.checkNotNullParameter ( parcel , "parcel" ) ;
        // The incoming flags are not passed down. Each corner is written with 0, southwest first.
        this.southwest.writeToParcel ( parcel ,0 );
        this.northeast.writeToParcel ( parcel ,0 );
    }

    public static final class LatLngBoundsCreator implements Parcelable.Creator<LatLngBounds>  {
        @Override
        public LatLngBounds createFromParcel ( Parcel parcel ) {
            Intrinsics.checkNotNullParameter ( parcel , "in" ) ;
            // Java evaluates arguments left to right, so the first LatLng read becomes southwest.
            // This mirrors writeToParcel.
            return new LatLngBounds ( LatLng.CREATOR.createFromParcel ( parcel ),LatLng.CREATOR.createFromParcel ( parcel ));
        }

        @Override
        public LatLngBounds[] newArray ( int i ) {
            return new LatLngBounds [i];
        }
    }
}
