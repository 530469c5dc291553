package app.activity.result;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Request holding an {@link IntentSender}, an optional fill-in Intent and flags.
 *
 * @param [intentSender] - [IntentSender] to be sent.
 * @param [fillInIntent] - optional Intent used to fill in the request.
 * @param [flagsMask] - mask of the flags.
 * @param [flagsValues] - values for the bits in flagsMask.
 */
@SuppressLint({"BanParcelableUsage"})
public final class IntentSenderRequest implements Parcelable {
    // Fields are read in write order: sender, fill-in intent, flagsMask, flagsValues. Arguments
    // evaluate left to right, so reordering either side mixes up the fields.
    public IntentSenderRequest(final Parcel parcel) { this((IntentSender)parcel.readParcelable(IntentSender.class.getClassLoader()), (Intent)parcel.readParcelable(Intent.class.getClassLoader()), parcel.readInt(), parcel.readInt()); }

    // Values are stored as given, and nothing is checked for null here.
    public IntentSenderRequest(final IntentSender intentSender, final Intent fillInIntent, final int flagsMask, final int flagsValues) {
        this.intentSender = intentSender; this.fillInIntent = fillInIntent; this.flagsMask = flagsMask; this.flagsValues = flagsValues;
    }

    public int describeContents() { return 0; }

    public void writeToParcel(final Parcel parcel, final int n) {
        // writeParcelable accepts null, so a missing fillInIntent is read back as null. Each
        // Parcelable is read with its own class's loader.
        parcel.writeParcelable(this.intentSender, n);
        parcel.writeParcelable(this.fillInIntent, n);
        parcel.writeInt(this.flagsMask);
        parcel.writeInt(this.flagsValues);
    }

    public final IntentSender intentSender;
    public final Intent fillInIntent;
    public final int flagsMask, flagsValues;
    public static final Parcelable.Creator<IntentSenderRequest> CREATOR = new Parcelable.Creator<IntentSenderRequest>() {
        public IntentSenderRequest createFromParcel(final Parcel parcel) { return new IntentSenderRequest(parcel);   }
        public IntentSenderRequest[] newArray(final int size) { return new IntentSenderRequest[size];  }
    };

}
