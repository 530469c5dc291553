/*
 * Builds an app label once at construction, joining the application name and the installed
 * package's version name, and creates three SingleLiveEvent fields for observers to watch toast
 * messages, clicks and navigation. Any failure while reading package info falls back to an empty
 * version, so construction does not throw from that lookup.
 */
package cz.ixbevex.provider.common.about.vm;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import app.extensions.AppExtensionsKt;
import app.livedata.event.SingleLiveEvent;

public final class AboutFragmentViewModel extends AndroidViewModel {
  public final LiveData<String> toastMessage;
  public final LiveData<Object> clickEvents;
  public final LiveData<Object> navigationEvents;
  public final String appInfo;

  public AboutFragmentViewModel(Application application) {
    super(application);
    this.toastMessage = new SingleLiveEvent<>();
    this.clickEvents = new SingleLiveEvent<>();
    this.navigationEvents = new SingleLiveEvent<>();
    String appName = AppExtensionsKt.getAppName(application.getApplicationContext());
    Context context = application.getApplicationContext();
    // A missing package manager, package info or version name yields an empty version.
    String versionName;
    try {
      PackageManager packageManager = context.getPackageManager();
      if (packageManager != null) {
        // Flags 0 asks for basic package info only; PackageManager.NameNotFoundException is caught
        // below along with any other exception.
        PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
        if (packageInfo != null) {
          versionName = packageInfo.versionName;
          if (versionName == null) {
            versionName = "";
          }
        } else {
          versionName = "";
        }
      } else {
        versionName = "";
      }
    } catch (Exception e) {
      versionName = "";
    }
    // Example: name "Meteo" with version "1.2" gives "Meteo 1.2"; with no version it gives "Meteo
    // " with a trailing space.
    this.appInfo = appName + ' ' + versionName;
  }
}
