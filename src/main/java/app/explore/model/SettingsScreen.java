/*
 * Stateless ListItem for the settings entry, built from the settings string resource and the
 * settings icon. Its Parcelable implementation writes only the int 1 and, on read, creates a new
 * instance whenever that int is nonzero, returning null for zero.
 */
package app.explore.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import app.favorites.ListItem;
import app.text.model.DynamicText;

import cz.ixbevex.pgmeteo.R;

import kotlin.jvm.internal.Intrinsics;

public final class SettingsScreen extends ListItem {

    @NonNull
    public static final Parcelable.Creator<SettingsScreen> CREATOR = new Creator();

    public SettingsScreen() {
        // Every instance gets the same title text and icon, so all of them are built alike.
        super(DynamicText.Companion.ofResource(R.string.settings), R.drawable.ic_settings_24dp);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeInt(1);
    }

    public static final class Creator implements Parcelable.Creator<SettingsScreen> {
        @Override
        public SettingsScreen createFromParcel(@NonNull Parcel in) {
            Intrinsics.checkNotNullParameter(in, "in");
            return in.readInt() != 0 ? new SettingsScreen() : null;
        }

        @NonNull
        @Override
        public SettingsScreen[] newArray(int size) {
            return new SettingsScreen[size];
        }
    }
}
