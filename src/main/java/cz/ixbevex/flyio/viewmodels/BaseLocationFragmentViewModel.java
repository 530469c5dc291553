/*
 * Adds fine-location permission handling to the network view model. hasLocationPermission checks
 * whether the app currently holds the grant. requestLocationAccess takes a permission result and
 * either calls the subclass hook onLocationGranted or posts one of two one-shot events for the UI.
 * The events are exposed as read-only LiveData and written through the asLiveEvent extension.
 */
package cz.ixbevex.flyio.viewmodels;

import android.Manifest;
import android.app.Application;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;

import app.extensions.AppExtensionsKt;
import app.livedata.event.SingleLiveEvent;

import cz.ixbevex.pgmeteo.R;

public abstract class BaseLocationFragmentViewModel extends BaseNetworkFragmentViewModel {

    /**
     * Carries a string resource id, posted only for a denied result when the system says a
     * rationale should be shown.
     */
    public final LiveData<Integer> snackbarMessage = new SingleLiveEvent<>();
    public final LiveData<Object> locationSettingsEvent = new SingleLiveEvent<>();
    public final LiveData<Object> locationRequestEvent = new SingleLiveEvent<>();

    public BaseLocationFragmentViewModel(Application application) {
        super(application);
    }

    public final boolean hasLocationPermission() {
        return AppExtensionsKt.checkAppPermission(AppExtensionsKt.getApplication(this), Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /**
     * Empty by default; a subclass overrides it to act on a granted result, because
     * requestLocationAccess calls it whenever isGranted is true.
     */
    public void onLocationGranted() {
    }

    /**
     * A denied result never calls onLocationGranted; shouldShowRequestPermissionRationale for fine location decides between a
     * snackbar message and a location settings event.
     */
    public final void requestLocationAccess(boolean isGranted, FragmentActivity activity) {
        if (isGranted) {
            onLocationGranted();
        }
        else
        {
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.ACCESS_FINE_LOCATION)) {
                AppExtensionsKt.asLiveEvent(snackbarMessage).setValue(R.string.permission_not_granted_the_requested_feature);
            } else {
                AppExtensionsKt.callEvent(AppExtensionsKt.asLiveEvent(locationSettingsEvent));
            }
        }
    }

}
