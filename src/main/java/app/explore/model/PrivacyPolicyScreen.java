/*
 * Stateless ListItem for the privacy policy entry, titled from its string resource and shown with
 * the privacy policy icon. A Parcel carries one int for it: writeToParcel puts 1, and Creator
 * gives back a new instance for any nonzero value.
 */
package app.explore.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import app.favorites.ListItem;
import app.text.model.DynamicText;

import cz.ixbevex.pgmeteo.R;

import kotlin.jvm.internal.Intrinsics;

public final class PrivacyPolicyScreen extends ListItem {

    @NonNull
    public static final Parcelable.Creator<PrivacyPolicyScreen> CREATOR = new Creator();

    public PrivacyPolicyScreen() {
        super(
                DynamicText.Companion.ofResource(R.string.privacy_policy),
                R.drawable.ic_privacy_policy_24dp
        );
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // The 1 is a presence marker; the class has no fields to write.
        parcel.writeInt(1);
    }

    public static final class Creator implements Parcelable.Creator<PrivacyPolicyScreen> {
        @Override
        public PrivacyPolicyScreen createFromParcel(@NonNull Parcel in) {
            Intrinsics.checkNotNullParameter(in, "in");
            // A zero value, which writeToParcel here does not write, returns null instead of an
            // instance.
            return in.readInt() != 0 ? new PrivacyPolicyScreen() : null;
        }

        @NonNull
        @Override
        public PrivacyPolicyScreen[] newArray(int size) {
            return new PrivacyPolicyScreen[size];
        }
    }
}
