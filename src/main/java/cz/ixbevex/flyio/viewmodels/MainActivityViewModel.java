package cz.ixbevex.flyio.viewmodels;

import android.app.Application;

import androidx.lifecycle.LiveData;

import app.dialog.model.AlertDialogComponent;
import app.extensions.AppExtensionsKt;
import app.livedata.event.SingleLiveEvent;

import app.preferences.PreferencesManager;
import app.preferences.UpdateRepository;

import j.r.b;
import j.r.e_2;
import j.r.f;
import j.r.o_2;
import j.r.u;
import j.u.l_2;

/**
 * Reads update state from the repository, which is observed in c with the owner passed in, and
 * exposes dialog and update events.
 */
public final class MainActivityViewModel extends b implements f {
    public final UpdateRepository appUpdateManager;
    public final PreferencesManager preferencesManager;
    public final LiveData<Integer> versionEvent;
    public final LiveData<l_2> updateNotesEvent;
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
        this.updateFinishedState = new u<>(Boolean.FALSE);
    }

    @Override
    public void a(o_2 owner) {
        e_2.d(this, owner);
    }

    @Override
    public void b(o_2 owner) {
        e_2.b(this, owner);
    }

    @Override
    public void c(o_2 owner) {
        // This is posted on every call of c, before the update observers are attached.
        AppExtensionsKt.asLiveEvent(versionEvent).j(preferencesManager.getUpdateInterval());
        // When isMetric is true, updateRequiredEvent fires here whatever value the repository
        // later reports.
        if (preferencesManager.isMetric()) {
            AppExtensionsKt.callEvent(AppExtensionsKt.asLiveEvent(updateRequiredEvent));
        }
        // The ids 0, 1 and 2 select the branches in UpdateObserver.d and must match its cases.
        appUpdateManager.getUpdateChecked().e(owner, new UpdateObserver<>(0, this));
        appUpdateManager.getUpdateRequired().e(owner, new UpdateObserver<>(1, this));
        appUpdateManager.getUpdateEvents().e(owner, new UpdateObserver<>(2, this));
    }

    @Override
    public void f(o_2 owner) {
        e_2.c(this, owner);
    }

    @Override
    public void g(o_2 owner) {
        e_2.e(this, owner);
    }

    @Override
    public void i(o_2 owner) {
        e_2.f(this, owner);
    }

    @Override
    public void k() {
        // k clears the cache only when notifications are enabled; otherwise it does nothing.
        if (preferencesManager.isNotificationsEnabled()) {
            AppExtensionsKt.clearCache(AppExtensionsKt.getApp(this));
        }
    }
}
