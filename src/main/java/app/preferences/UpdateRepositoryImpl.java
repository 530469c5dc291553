package app.preferences;

import android.app.Application;

import androidx.lifecycle.LiveData;

import j.r.u;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import app.extensions.AppExtensionsKt;

public final class UpdateRepositoryImpl implements UpdateRepository{
  public boolean migrationPending;
  public final u<Boolean> updateChecked = new u<Boolean>(Boolean.FALSE);

  @Override
  public LiveData<Boolean> getUpdateChecked(){return updateChecked;}

  public final u<Boolean> updateRequired = new u<Boolean>(Boolean.FALSE);

  @Override
  public LiveData<Boolean> getUpdateRequired(){return updateRequired;}

  // Emits the pending migration flag once to the first active observer
  public final u<Boolean> updateEvents = new u<Boolean>(){
    @Override
    public void g(){
      // Emits the current flag and then clears it, so later activations emit false.
      j(migrationPending);
      if(migrationPending)
        migrationPending = false;
    }
  };

  @Override
  public LiveData<Boolean> getUpdateEvents(){return updateEvents;}

  @Override
  public Object checkForUpdate(Response response, Continuation<? super Unit> continuation){
    // True only for a reported version above 11: 12 gives true, 11 gives false.
    updateChecked.k(response.availableVersionCode > 11);
    updateRequired.k(response.updateRequired);
    return Unit.INSTANCE;
  }

  public final Application application;

  public UpdateRepositoryImpl(Application application, PreferencesManager preferencesManager){
    this.application = application;
    // A saved version below 11 clears the cache and sets the flag that updateEvents emits.
    if(11 > preferencesManager.getSavedVersion()){
      AppExtensionsKt.clearCache(application);
      migrationPending = true;
    }
    // Stored after the check, so the next launch sees 11 and skips the clearing.
    preferencesManager.setSavedVersion(11);
  }
}
