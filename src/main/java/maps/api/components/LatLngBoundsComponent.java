/*
 * Parcelable value pairing a LatLngBounds with an animate flag. Its parcel form is the bounds' two
 * LatLng records followed by one int, 1 for true and 0 for false. The nested creator reads them
 * back in that order. Equality and hashing use both fields.
 */
package maps.api.components;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class LatLngBoundsComponent implements Parcelable {
    public static final Creator<LatLngBoundsComponent> CREATOR =
            new LatLngBoundsComponentCreator();
    /**
     * Equality on bounds goes through LatLngBounds.equals, which that class does not override. Two
     * components with separately built but identical corners therefore compare unequal; only the
     * same bounds instance matches.
     */
    public final LatLngBounds bounds;
    public final boolean animate;

    public LatLngBoundsComponent ( LatLngBounds bounds , boolean z ) {
        Intrinsics.checkNotNullParameter ( bounds , "bounds" ) ;
        this.bounds = bounds;
        this.animate = z;
    }

    /**
     * Bounds that are not animated (animate false, as with mask bit 2 below).
     */
    public LatLngBoundsComponent ( LatLngBounds bounds ) {
        this ( bounds , false ) ;
    }

    public LatLngBoundsComponent ( LatLngBounds bounds , boolean z , int i ) {
        // Bit 2 of the mask means animate takes its default value, false.
        if ( ( i & 2 ) != 0 ) {
            z = false ;
        }
        Intrinsics.checkNotNullParameter ( bounds , "bounds" ) ;
        this.bounds = bounds;
        this.animate = z;
    }

    @Override
    public int describeContents ( ) {
        return 0 ;
    }

    @Override
    public boolean equals ( Object obj ) {
        if ( this != obj ) {
            if ( obj instanceof LatLngBoundsComponent ) {
                LatLngBoundsComponent other = (LatLngBoundsComponent) obj;
                return Intrinsics.areEqual ( this.bounds,other. bounds ) && this.animate == other.animate;
            }
        } else {
            return true ;
        }

        return false ;
    }

    @Override
    public int hashCode ( ) {
        int boundsHash;
        LatLngBounds bounds = this.bounds;
        if ( bounds != null ) {
            boundsHash = bounds.hashCode ( );
        } else {
            boundsHash = 0 ;
        }
        boolean z = this.animate;
        // Booleans hash as 1 or 0. With a bounds hash of 10 and animate true, the result is
        // 10*31+1 = 311.
        int i = z ? 1 : 0;
        if ( z ) {
            i = 1 ;
        }
        return boundsHash * 31 + i;
    }

    @Override
    public String toString ( ) {
        return "LatLngBoundsComponent(bounds=" + this.bounds + ", animate=" + this.animate + ")" ;
    }

    @Override
    public void writeToParcel ( Parcel parcel , int i ) {
        Intrinsics.checkNotNullParameter ( parcel , "parcel" ) ;
        this.bounds.writeToParcel ( parcel ,0 );
        // The flag is written as an int. The creator's readInt()!=0 undoes this, so any nonzero
        // value reads back as true.
        parcel.writeInt ( this.animate?1 :0 );
    }

    public static final class LatLngBoundsComponentCreator implements Parcelable.Creator<LatLngBoundsComponent>  {
        @Override
        public LatLngBoundsComponent createFromParcel ( Parcel parcel ) {
            Intrinsics.checkNotNullParameter ( parcel , "in" ) ;
            // The bounds must be consumed first because they sit ahead of the flag in the parcel.
            return new LatLngBoundsComponent ( LatLngBounds.CREATOR.createFromParcel ( parcel ),parcel.readInt ( )!=0 );
        }

        @Override
        public LatLngBoundsComponent[] newArray ( int i ) {
            return new LatLngBoundsComponent [i];
        }
    }
}
