/*
 * Enum of three constants that crosses parcels as its constant name and is rebuilt with valueOf.
 */
package maps.api.components.polyline;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public enum JointType implements Parcelable {
    DEFAULT(0),
    BEVEL(1),
    ROUND(2);

    public static final Creator<JointType> CREATOR =
            new JointTypeCreator();

    JointType ( int value ) {
    }

    @Override
    public int describeContents ( ) {
        return 0 ;
    }

    @Override
    public void writeToParcel ( Parcel parcel , int i ) {
        Intrinsics.checkNotNullParameter ( parcel , "parcel" ) ;
        // The name is written, not the ordinal. Reordering constants therefore keeps old parcels
        // readable, but renaming one does not.
        parcel.writeString ( name ( ) );
    }

    public static final class JointTypeCreator implements Parcelable.Creator<JointType>  {
        @Override
        public JointType createFromParcel ( Parcel parcel ) {
            Intrinsics.checkNotNullParameter ( parcel , "in" ) ;
            // valueOf throws if the string read matches no constant.
            return JointType.valueOf ( parcel.readString ( ) );
        }

        @Override
        public JointType[] newArray ( int i ) {
            return new JointType [i];
        }
    }
}
