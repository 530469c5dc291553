/*
 * Tracks version migration and update-check results as LiveData. The constructor compares the
 * saved version with 11. When the saved version is lower, it clears the cache and marks a
 * migration pending, and it then stores 11. checkForUpdate posts whether a version above 11 is
 * available and whether an update is required. updateEvents hands the pending flag to the first
 * active observer and clears it afterwards.
 */
package app.preferences;

import android.app.Application;

import androidx.lifecycle.LiveData;

import androidx.lifecycle.MutableLiveData;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import app.extensions.AppExtensionsKt;

public final class UpdateRepositoryImpl implements UpdateRepository{
  public boolean migrationPending;
  public final MutableLiveData<Boolean> updateChecked = new MutableLiveData<Boolean>(Boolean.FALSE);

  @Override
  public LiveData<Boolean> getUpdateChecked(){return updateChecked;}

  public final MutableLiveData<Boolean> updateRequired = new MutableLiveData<Boolean>(Boolean.FALSE);

  @Override
  public LiveData<Boolean> getUpdateRequired(){return updateRequired;}

  // Emits the pending migration flag once to the first active observer
  public final MutableLiveData<Boolean> updateEvents = new MutableLiveData<Boolean>(){
    @Override
    public void onActive(){
      // onActive runs each time the observer count rises from zero, but the flag is cleared after
      // the first run. For example, with a saved version of 9 the first observer sees true and
      // later ones see false.
      setValue(migrationPending);
      if(migrationPending)
        migrationPending = false;
    }
  };

  @Override
  public LiveData<Boolean> getUpdateEvents(){return updateEvents;}

  @Override
  public Object checkForUpdate(Response response, Continuation<? super Unit> continuation){
    // Example: an available code of 12 posts true and 11 posts false. postValue allows this to be
    // called off the main thread.
    updateChecked.postValue(response.availableVersionCode > 11);
    updateRequired.postValue(response.updateRequired);
    return Unit.INSTANCE;
  }

  public final Application application;

  public UpdateRepositoryImpl(Application application, PreferencesManager preferencesManager){
    this.application = application;
    if(11 > preferencesManager.getSavedVersion()){
      AppExtensionsKt.clearCache(application);
      migrationPending = true;
    }
    // Stored after the comparison, so the check above always sees the previously saved value.
    preferencesManager.setSavedVersion(11);
  }
}
