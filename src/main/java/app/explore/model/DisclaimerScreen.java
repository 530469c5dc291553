/*
 * Stateless ListItem for the disclaimer entry, using the disclaimer string resource as its title
 * and the warning icon. Parceling stores just the int 1; Creator turns any nonzero int back into a
 * freshly constructed instance and a zero into null.
 */
package app.explore.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import app.favorites.ListItem;
import app.text.model.DynamicText;

import cz.ixbevex.pgmeteo.R;

import kotlin.jvm.internal.Intrinsics;

public final class DisclaimerScreen extends ListItem {

    @NonNull
    public static final Parcelable.Creator<DisclaimerScreen> CREATOR = new Creator();

    public DisclaimerScreen() {
        super(
                DynamicText.Companion.ofResource(R.string.disclaimer),
                R.drawable.ic_warning_24px
        );
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so the content flags are 0.
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel parcel, int flags) {
        // Fails fast on a null parcel before the marker is written.
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeInt(1);
    }

    public static final class Creator implements Parcelable.Creator<DisclaimerScreen> {
        @Override
        public DisclaimerScreen createFromParcel(@NonNull Parcel in) {
            Intrinsics.checkNotNullParameter(in, "in");
            return in.readInt() != 0 ? new DisclaimerScreen() : null;
        }

        @NonNull
        @Override
        public DisclaimerScreen[] newArray(int size) {
            return new DisclaimerScreen[size];
        }
    }
}
