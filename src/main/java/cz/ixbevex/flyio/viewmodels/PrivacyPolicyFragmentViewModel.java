/*
 * Builds the privacy policy text as a DynamicText from a string resource formatted with the app
 * name. It also exposes a one-shot navigation event, which this class never posts.
 */
package cz.ixbevex.flyio.viewmodels;

import android.app.Application;

import androidx.lifecycle.LiveData;

import app.text.model.DynamicText;
import app.extensions.AppExtensionsKt;
import app.livedata.event.SingleLiveEvent;

import cz.ixbevex.pgmeteo.R;

import androidx.lifecycle.AndroidViewModel;

public final class PrivacyPolicyFragmentViewModel extends AndroidViewModel {

    public final LiveData<Object> navigationEvent = new SingleLiveEvent<>();
    /**
     * Field initializers run after super(application), so getApplication already returns the application
     * here.
     */
    public final String appName = AppExtensionsKt.getAppName(AppExtensionsKt.getApplication(this).getApplicationContext());
    public final DynamicText descriptionText;

    public PrivacyPolicyFragmentViewModel(Application application) {
        super(application);
        // appName is passed four times, so each of up to four format arguments in
        // privacy_policy_description is filled with the app name.
        descriptionText = new DynamicText(
                R.string.privacy_policy_description,
                new Object[]{
                        appName,
                        appName,
                        appName,
                        appName
                }
        );
    }
}
