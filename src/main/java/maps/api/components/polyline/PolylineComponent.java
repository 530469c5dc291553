/*
 * Parcelable description of one polyline: its point list, width, z-index, color, roundCaps flag,
 * joint type, collection group, clickability and an arbitrary payload. writeToParcel emits these
 * as a fixed sequence: point count, points, two floats, a nested Parcelable, an int, two enum
 * names, an int, then a generic value. PolylineComponentCreator reads them back in exactly that
 * sequence, so both methods must change together. Equality and hashing cover all nine fields.
 */
package maps.api.components.polyline;

import android.os.Parcel;
import android.os.Parcelable;

import app.color.model.DynamicColor;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import app.map.type.CollectionGroup;
import app.provider.map.google.model.LatLng;

public final class PolylineComponent implements Parcelable {
    public static final Creator<PolylineComponent> CREATOR =
            new PolylineComponentCreator();
    public final DynamicColor color;
    public final CollectionGroup collectionGroup;
    public final boolean roundCaps;
    public final float width;
    /**
     * The list is stored as given, not copied. Equality compares the points in order, so the same
     * points in a different order make unequal components.
     */
    public final List<LatLng> latLngList;
    public final float zIndex;
    public final JointType jointType;
    public final boolean clickable;
    /**
     * The payload may be null, unlike the other reference fields, which the constructor checks. It
     * must be a type Parcel.writeValue can marshal, otherwise writeToParcel throws.
     */
    public final Object payload;

    /**
     * Only the four reference parameters other than payload are null-checked. The floats and
     * booleans are stored as given, with no range limits.
     */
    public PolylineComponent ( List<LatLng> list , float f , float f2 , DynamicColor dynamicColor , boolean z , JointType jointType , CollectionGroup collectionGroup , boolean z2 , Object obj ) {
        Intrinsics.checkNotNullParameter ( list , "latLngList" ) ;
        Intrinsics.checkNotNullParameter ( dynamicColor , "color" ) ;
        Intrinsics.checkNotNullParameter ( jointType , "jointType" ) ;
        Intrinsics.checkNotNullParameter ( collectionGroup , "collectionGroup" ) ;
        this.latLngList = list;
        this.width = f;
        this.zIndex = f2;
        this.color = dynamicColor;
        this.roundCaps = z;
        this.jointType = jointType;
        this.collectionGroup = collectionGroup;
        this.clickable = z2;
        this.payload = obj;
    }

    @Override
    public int describeContents ( ) {
        return 0 ;
    }

    @Override
    public boolean equals ( Object obj ) {
        if ( this != obj ) {
            if ( obj instanceof PolylineComponent ) {
                PolylineComponent other = (PolylineComponent) obj;
                return Intrinsics.areEqual ( this.latLngList,other. latLngList ) && Float.compare ( this.width,other. width ) == 0 && Float.compare ( this.zIndex,other. zIndex ) == 0 && Intrinsics.areEqual ( this.color,other. color ) && this.roundCaps == other.roundCaps && Intrinsics.areEqual ( this.jointType,other. jointType ) && Intrinsics.areEqual ( this.collectionGroup,other. collectionGroup ) && this.clickable == other.clickable && Intrinsics.areEqual ( this.payload,other. payload );
            }
        } else {
            return true ;
        }

        return false ;
    }

    @Override
    public int hashCode ( ) {
        int payloadHash = 0;
        int fieldHash;
        List<LatLng> list = this.latLngList;
        if ( list != null ) {
            fieldHash = list.hashCode ( );
        } else {
            fieldHash = 0 ;
        }
        // Each field is folded in as running*31 + fieldHash, in the same order that equals
        // compares them. For an empty list (hash 1) with width and zIndex both 0.0f (bits 0),
        // floatsHash is ((1*31+0)*31+0)*31 = 29791.
        int floatsHash = ( ( fieldHash * 31 + Float.floatToIntBits ( this.width ) ) * 31 + Float.floatToIntBits ( this.zIndex ) ) * 31;
        DynamicColor dynamicColor = this.color;
        if ( dynamicColor != null ) {
            fieldHash = dynamicColor.hashCode ( );
        } else {
            fieldHash = 0 ;
        }
        int i = ( floatsHash + fieldHash ) * 31;
        boolean z = this.roundCaps;
        // i2 starts at 1 and drops to 0 only when clickable is false, giving the usual 1/0 boolean
        // hash.
        int i2 = 1;
        int i3 = z ? 1 : 0;
        if ( z ) {
            i3 = 1 ;
        }
        int i4 = ( i + i3 ) * 31;
        JointType jointType = this.jointType;
        if ( jointType != null ) {
            fieldHash = jointType.hashCode ( );
        } else {
            fieldHash = 0 ;
        }
        int i5 = ( i4 + fieldHash ) * 31;
        CollectionGroup collectionGroup = this.collectionGroup;
        if ( collectionGroup != null ) {
            fieldHash = collectionGroup.hashCode ( );
        } else {
            fieldHash = 0 ;
        }
        int i6 = ( i5 + fieldHash ) * 31;
        boolean z2 = this.clickable;
        if ( ! z2 ) {
            i2 = 0;
        }
        int i7 = ( i6 + i2 ) * 31;
        Object obj = this.payload;
        if ( obj != null ) {
            payloadHash = obj.hashCode ( );
        }
        return i7 + payloadHash;
    }

    @Override
    public String toString ( ) {
        StringBuilder sb = new StringBuilder("PolylineComponent(latLngList=");
        sb.append(this.latLngList);
        sb.append(", width=");
        sb.append(this.width);
        sb.append(", zIndex=");
        sb.append(this.zIndex);
        sb.append(", color=");
        sb.append(this.color);
        sb.append(", roundCaps=");
        sb.append(this.roundCaps);
        sb.append(", jointType=");
        sb.append(this.jointType);
        sb.append(", collectionGroup=");
        sb.append(this.collectionGroup);
        sb.append(", clickable=");
        sb.append(this.clickable);
        sb.append(", payload=");
        sb.append(this.payload);
        sb.append(")");
        return sb.toString();
    }

    @Override
    public void writeToParcel ( Parcel parcel , int i ) {
        Intrinsics.checkNotNullParameter ( parcel , "parcel" ) ;
        List<LatLng> list = this.latLngList;
        // The point count goes first, so the creator knows how many LatLng entries follow before
        // width.
        parcel.writeInt ( list.size ( ) );
        for ( LatLng latLng : list ) {
            latLng.writeToParcel ( parcel ,0 );
        }
        parcel.writeFloat ( this.width );
        parcel.writeFloat ( this.zIndex );
        // The color is a nested Parcelable. writeParcelable also records its class name, so
        // readParcelable can find its creator through the supplied class loader.
        parcel.writeParcelable ( this.color , i );
        parcel.writeInt ( this.roundCaps?1 :0 );
        // Both enums travel by constant name. Renaming a JointType or CollectionGroup constant breaks
        // reading older parcels.
        parcel.writeString ( this.jointType.name ( ) );
        parcel.writeString ( this.collectionGroup.name ( ) );
        parcel.writeInt ( this.clickable?1 :0 );
        // writeValue tags the payload with its type, so readValue can restore null, boxed
        // primitives, strings or Parcelables without a separate type field.
        parcel.writeValue ( this.payload );
    }

    public static final class PolylineComponentCreator implements Parcelable.Creator<PolylineComponent>  {
        @Override
        public PolylineComponent createFromParcel ( Parcel parcel ) {
            Intrinsics.checkNotNullParameter ( parcel , "in" ) ;
            // The count written ahead of the points sizes the list and drives the loop. With a
            // count of 3, three LatLng records are read before width.
            int size = parcel.readInt ( );
            ArrayList<LatLng> arrayList = new ArrayList<> ( size );
            while ( size != 0 ) {
                arrayList.add ( LatLng.CREATOR.createFromParcel ( parcel ) );
                size += -1;
            }
            float width = parcel.readFloat ( );
            float zIndex = parcel.readFloat ( );
            // The color is read with this class's loader, which readParcelable uses to resolve the
            // class name written earlier.
            DynamicColor dynamicColor = parcel.readParcelable ( PolylineComponent.class.getClassLoader ( ) );
            boolean z = parcel.readInt ( ) != 0;
            // Both enums come back from their names. An unknown name makes valueOf throw, which
            // aborts the whole unmarshal.
            JointType jointType = JointType.valueOf ( parcel.readString ( ) );
            CollectionGroup collectionGroup = CollectionGroup.valueOf ( parcel.readString ( ) );
            boolean z2 = parcel.readInt ( ) != 0;
            // The payload is read last, inside the argument list, because writeToParcel wrote it
            // last.
            return new PolylineComponent ( arrayList , width , zIndex ,
                    dynamicColor ,
                    z , jointType , collectionGroup ,
                    z2 , parcel.readValue ( Object.class.getClassLoader ( ) ) );
        }

        @Override
        public PolylineComponent[] newArray ( int i ) {
            return new PolylineComponent [i];
        }
    }
}
