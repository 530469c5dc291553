/*
 * Parcelable value holding a LatLng, a zoom level and an animate flag. writeToParcel lays out the
 * LatLng record, a float and an int in that order. The nested creator reads the same three in the
 * same order, so the sequence in both places must stay aligned.
 */
package maps.api.components;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import app.provider.map.google.model.LatLng;

public final class LatLngComponent implements Parcelable {
    public static final Creator<LatLngComponent> CREATOR =
            new LatLngComponentCreator();
    public final LatLng latLng;
    public final float zoomLevel;
    public final boolean animate;

    public LatLngComponent ( LatLng latLng , float f , boolean z ) {
        Intrinsics.checkNotNullParameter ( latLng, "latLng" ) ;
        this.latLng = latLng;
        this.zoomLevel = f;
        this.animate = z;
    }

    @Override
    public int describeContents ( ) {
        return 0 ;
    }

    @Override
    public boolean equals ( Object obj ) {
        if ( this != obj ) {
            if ( obj instanceof LatLngComponent ) {
                LatLngComponent other = (LatLngComponent) obj;
                // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f. This
                // matches the floatToIntBits used in hashCode, so equal objects always hash alike.
                return Intrinsics.areEqual ( this.latLng,other. latLng ) && Float.compare ( this.zoomLevel,other. zoomLevel ) == 0 && this.animate == other.animate;
            }
        } else {
            return true ;
        }

        return false ;
    }

    @Override
    public int hashCode ( ) {
        int latLngHash;
        LatLng latLng = this.latLng;
        if ( latLng != null ) {
            latLngHash = latLng.hashCode ( );
        } else {
            latLngHash = 0 ;
        }
        // With zoomLevel 1.0f, whose bits are 1065353216, and a LatLng hash h, this gives
        // (h*31+1065353216)*31 before the animate bit is added. Int overflow simply wraps around.
        int partialHash = ( latLngHash * 31 + Float.floatToIntBits ( this.zoomLevel ) ) * 31;
        boolean z = this.animate;
        int i = z ? 1 : 0;
        if ( z ) {
            i = 1 ;
        }
        return partialHash + i;
    }

    @Override
    public String toString ( ) {
        return "LatLngComponent(latLng=" + this.latLng + ", zoomLevel=" + this.zoomLevel + ", animate=" + this.animate + ")" ;
    }

    @Override
    public void writeToParcel ( Parcel parcel , int i ) {
        Intrinsics.checkNotNullParameter ( parcel , "parcel" ) ;
        this.latLng.writeToParcel ( parcel ,0 );
        parcel.writeFloat ( this.zoomLevel );
        parcel.writeInt ( this.animate?1 :0 );
    }

    public static final class LatLngComponentCreator implements Parcelable.Creator<LatLngComponent>  {
        @Override
        public LatLngComponent createFromParcel ( Parcel parcel ) {
            Intrinsics.checkNotNullParameter ( parcel , "in" ) ;
            // Arguments are evaluated left to right, so the LatLng is read before the zoom float
            // and the flag.
            return new LatLngComponent ( LatLng.CREATOR.createFromParcel ( parcel ),parcel.readFloat ( ),parcel.readInt ( )!=0 );
        }

        @Override
        public LatLngComponent[] newArray ( int i ) {
            return new LatLngComponent [i];
        }
    }
}
