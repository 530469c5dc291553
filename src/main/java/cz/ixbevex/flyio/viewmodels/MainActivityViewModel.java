package cz.ixbevex.flyio.viewmodels;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.navigation.NavDirections;

import app.dialog.model.AlertDialogComponent;
import app.extensions.AppExtensionsKt;
import app.livedata.event.SingleLiveEvent;

import app.preferences.PreferencesManager;
import app.preferences.UpdateRepository;

/**
 * Reads update state from the repository, which is observed in onCreate with the owner passed in, and
 * exposes dialog and update events.
 */
public final class MainActivityViewModel extends AndroidViewModel implements DefaultLifecycleObserver {
    public final UpdateRepository appUpdateManager;
    public final PreferencesManager preferencesManager;
    public final LiveData<Integer> versionEvent;
    public final LiveData<NavDirections> updateNotesEvent;
    public final LiveData<AlertDialogComponent> dialogEvent;
    public final LiveData<Object> updateAvailableEvent;
    public final LiveData<Object> updateRequiredEvent;
    public final LiveData<Object> messageEvent;
    public final LiveData<Boolean> updateFinishedState;
    /**
     * This is set once the update-available event has fired, so UpdateObserver raises that event
     * at most once per view model.
     */
    public boolean updateDialogShown;

    public MainActivityViewModel(Application application, UpdateRepository updateManager, PreferencesManager preferencesManager) {
        super(application);
        this.appUpdateManager = updateManager;
        this.preferencesManager = preferencesManager;
        this.versionEvent = new SingleLiveEvent<>();
        this.updateNotesEvent = new SingleLiveEvent<>();
        this.dialogEvent = new SingleLiveEvent<>();
        this.updateAvailableEvent = new SingleLiveEvent<>();
        this.updateRequiredEvent = new SingleLiveEvent<>();
        this.messageEvent = new SingleLiveEvent<>();
        this.updateFinishedState = new MutableLiveData<>(Boolean.FALSE);
    }

    @Override
    public void onResume(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onResume(owner);
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onDestroy(owner);
    }

    @Override
    public void onCreate(LifecycleOwner owner) {
        // This is posted on every call of onCreate, before the update observers are attached.
        AppExtensionsKt.asLiveEvent(versionEvent).setValue(preferencesManager.getStartDestination());
        // On the first start, updateRequiredEvent fires here whatever value the repository
        // later reports.
        if (preferencesManager.isFirstStart()) {
            AppExtensionsKt.callEvent(AppExtensionsKt.asLiveEvent(updateRequiredEvent));
        }
        // The ids 0, 1 and 2 select the branches in UpdateObserver.onChanged and must match its cases.
        appUpdateManager.getUpdateChecked().observe(owner, new UpdateObserver<>(0, this));
        appUpdateManager.getUpdateRequired().observe(owner, new UpdateObserver<>(1, this));
        appUpdateManager.getUpdateEvents().observe(owner, new UpdateObserver<>(2, this));
    }

    @Override
    public void onPause(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onPause(owner);
    }

    @Override
    public void onStart(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onStart(owner);
    }

    @Override
    public void onStop(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onStop(owner);
    }

    @Override
    public void onCleared() {
        // onCleared clears the cache only when clearing it on exit is set; otherwise it does nothing.
        if (preferencesManager.isClearCacheOnExit()) {
            AppExtensionsKt.clearCache(AppExtensionsKt.getApplication(this));
        }
    }
}
