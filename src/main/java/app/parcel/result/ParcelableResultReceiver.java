/*
 * Lets a result callback travel in a Parcel as a binder. The writing side sends a stub whose send
 * calls onReceiveResult, and the reading side rebuilds an IResultReceiver from that binder.
 */
package app.parcel.result;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.os.IResultReceiver;

/** Parcelable holder of an {@link IResultReceiver} binder. */
@SuppressLint({"BanParcelableUsage"})
public class ParcelableResultReceiver implements Parcelable {

    /** Receives a result; does nothing by default. */
    public void onReceiveResult(int resultCode, Bundle resultData) {
    }

    @Override public int describeContents() { return 0; }

    // The stub is created lazily on the first write and under the object's lock, so repeated or
    // concurrent writes share one binder; an instance read from a Parcel writes back the binder it
    // was given.
    @Override public void writeToParcel(final Parcel dest, final int flags) {
        synchronized (this) {
            if (resultReceiver == null) {
                resultReceiver = new ReceiverStub();
            }
            dest.writeStrongBinder(resultReceiver.asBinder());
        }
    }

    // A local interface from the same process is used directly; otherwise Stub.asInterface wraps
    // the binder, and a null binder leaves resultReceiver null.
    public ParcelableResultReceiver(final Parcel source) {
        final IBinder binder = source.readStrongBinder();
        final IInterface iInterface;
        if (binder == null) { iInterface = null; } else {
            final IInterface localInterface = binder.queryLocalInterface("android.support.v4.os.IResultReceiver");
            if (localInterface != null && localInterface instanceof IResultReceiver) {
                iInterface = localInterface;
            } else { iInterface = IResultReceiver.Stub.asInterface(binder); }
        }
        resultReceiver = (IResultReceiver) iInterface;
    }
    public IResultReceiver resultReceiver;
    public static final Parcelable.Creator<ParcelableResultReceiver> CREATOR =
    new Parcelable.Creator<ParcelableResultReceiver>() {
        @Override public ParcelableResultReceiver createFromParcel(final Parcel in) { return new ParcelableResultReceiver(in); }

        @Override public ParcelableResultReceiver[] newArray(final int size) { return new ParcelableResultReceiver[size]; }
    };

    // As an inner class, each send reaches onReceiveResult of the enclosing instance that created
    // the stub.
    public class ReceiverStub extends IResultReceiver.Stub {
        @Override public void send(final int resultCode, final Bundle resultData) {
            onReceiveResult(resultCode, resultData);
        }
    }
}
