/*
 * Carries a result code and an optional Intent, writes both to a Parcel and rebuilds them through
 * CREATOR.
 */
package app.activity.result;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

/** [resultCode] with optional [data] Intent. */
@SuppressLint({"BanParcelableUsage"})
public final class ActivityResult implements Parcelable {
    public final int resultCode;
    public final Intent data;

    @Override public int describeContents() { return 0; }

    // Writes the code, then a 0 or 1 presence flag, then the Intent only if present; the Parcel
    // constructor must read in this same order.
    @Override public void writeToParcel(final Parcel parcel, final int n) {
        parcel.writeInt(resultCode);
        parcel.writeInt((data == null) ? 0 : 1);
        final Intent data = this.data;
        if (data != null) { data.writeToParcel(parcel, n);  }
    }

    @Override public String toString() {
        final StringBuilder sb = new StringBuilder("ActivityResult{resultCode=");
        final int resultCode = this.resultCode;
        // A code of -1 prints as RESULT_OK, 0 as RESULT_CANCELED, and any other code, such as 5,
        // as its number.
        sb
        .append((this.resultCode != -1) ? ((this.resultCode != 0) ? String.valueOf(resultCode) : "RESULT_CANCELED") : "RESULT_OK")
        .append(", data=")
        .append(this.data)
        .append('}');
        return sb.toString();
    }
    public ActivityResult(final int resultCode, final Intent data) {
        this.resultCode = resultCode;
        this.data = data;
    }

    // Arguments are evaluated left to right, so the code is read before the flag; a 0 flag gives a
    // null Intent without reading further.
    public ActivityResult(final Parcel parcel) { this(parcel.readInt(), (parcel.readInt() == 0) ? null : Intent.CREATOR.createFromParcel(parcel)); }

    public static final Parcelable.Creator<ActivityResult> CREATOR = new Parcelable.Creator<ActivityResult>() {
        @Override public ActivityResult createFromParcel(final Parcel parcel) { return new ActivityResult(parcel); }

        @Override public ActivityResult[] newArray(final int size) { return new ActivityResult[size]; }
    };
}
