/*
 * Holds only a one-shot navigation event for the settings screen; nothing in this class posts to
 * it.
 */
package cz.ixbevex.flyio.viewmodels;

import android.app.Application;

import androidx.lifecycle.LiveData;

import app.livedata.event.SingleLiveEvent;

import androidx.lifecycle.AndroidViewModel;

public final class SettingsFragmentViewModel extends AndroidViewModel {

    public final LiveData<Object> navigationEvent = new SingleLiveEvent<>();

    public SettingsFragmentViewModel(Application application) {
        super(application);
    }
}
