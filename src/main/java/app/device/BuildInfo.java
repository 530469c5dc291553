package app.device;

import android.os.Build;

import kotlin.jvm.internal.Intrinsics;

public final class BuildInfo {

    /** Manufacturer and model of the device. */
    public static final String deviceName;
    /** Android release version of the device. */
    public static final String release;

    static {
        // Build.ID is null-checked but its value is not stored.
        Intrinsics.checkNotNullExpressionValue(Build.ID, "Build.ID");
        String versionRelease = Build.VERSION.RELEASE;
        Intrinsics.checkNotNullExpressionValue(versionRelease, "Build.VERSION.RELEASE");
        release = versionRelease;
        // Manufacturer and model are joined by one space, so an empty model still leaves a
        // trailing space.
        deviceName = Build.MANUFACTURER + " " + Build.MODEL;
    }

    /** @return `true` if [SDK_INT][Build.VERSION.SDK_INT] is `>=` [Build.VERSION_CODES.N]. */
    public static final boolean isNougatOrLater() {
        // N is API level 24.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
    }

    /** @return `true` if [SDK_INT][Build.VERSION.SDK_INT] is `>=` [Build.VERSION_CODES.P]. */
    public static final boolean isPieOrLater()    {
        // P is API level 28.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P;
    }
}
