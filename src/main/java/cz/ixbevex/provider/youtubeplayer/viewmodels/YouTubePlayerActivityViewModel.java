/*
 * Reads the "ytActivityArg" request value from the saved state handle once at construction and
 * keeps it as a YTActivityArg.
 */
package cz.ixbevex.provider.youtubeplayer.viewmodels;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.SavedStateHandle;

import app.extensions.AppExtensionsKt;

import cz.ixbevex.provider.youtubeplayer.args.YTActivityArg;

public final class YouTubePlayerActivityViewModel extends AndroidViewModel {
  public final YTActivityArg arg;

  public YouTubePlayerActivityViewModel(Application application, SavedStateHandle savedStateHandle) {
    super(application);
    // A stored value of another type makes the cast throw ClassCastException.
    this.arg = (YTActivityArg)AppExtensionsKt.getRequestValue(savedStateHandle, "ytActivityArg");
  }
}
