/*
 * Builds the settings screen from an XML preference resource and keeps it in step with the stored
 * preferences. The fragment registers itself as a shared-preference listener in onCreate and
 * unregisters in onDestroy. Between those two calls, changing the theme key reapplies the theme.
 * Turning the location switch on without fine location permission starts the permission launcher,
 * whose callback can turn the switch back off. The public preferencesManager field is dereferenced
 * in onCreate and onCreatePreferences, so it has to be assigned before either runs.
 */
package app.di.fragment;

import static android.Manifest.permission.ACCESS_FINE_LOCATION;

import android.content.ContextWrapper;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.core.app.ActivityCompat;
import androidx.preference.Preference;
import androidx.preference.SwitchPreference;

import java.util.Objects;

import app.preferences.PreferencesManager;
import app.extensions.AppExtensionsKt;
import app.device.BuildInfo;

import cz.ixbevex.pgmeteo.R;

public final class SettingsPrefsFragment extends PreferenceBaseFragment implements SharedPreferences.OnSharedPreferenceChangeListener{
  public PreferencesManager preferencesManager;

  @Override
  public void onCreatePreferences(Bundle savedInstanceState, String rootKey){
    setPreferencesFromResource(R.xml.preference_screen, rootKey);
    // Below Pie the theme preference is hidden. If the resource lacks it, a NoSuchFieldException
    // is thrown unchecked through sneakyThrow.
    if (!BuildInfo.isPieOrLater()) {
      Preference themePreference = findPreference(preferencesManager.getThemeKey());
      if (themePreference == null)
        throw sneakyThrow(new NoSuchFieldException());
      themePreference.setVisible(false);
    }
    // Without fine location permission, setChecked(false) is applied to the location switch each time the
    // screen is created.
    if(!AppExtensionsKt.hasPermission(requireContext(), ACCESS_FINE_LOCATION))
      getLocationPreference().setChecked(false);
  }

  // Dividers are always drawn with zero height, whatever is requested
  @Override
  public void setDividerHeight(int height){
    super.setDividerHeight(0);
  }

  @Override
  public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key){
    // The key may be null, for example when preferences are cleared; Objects.equals keeps that
    // from throwing, and an unmatched key does nothing.
    if (Objects.equals(key, preferencesManager.getThemeKey())) {
      preferencesManager.applyTheme();
    } else if (Objects.equals(key, preferencesManager.getLocationSwitchKey())) {
      // The permission request is made only while the context is present; otherwise the change is
      // ignored.
      ContextWrapper context = componentContext;
      if (context != null) {
        // Only the switch being on without permission triggers a request; turning it off asks
        // nothing.
        if(preferencesManager.isLocationEnabled() && !AppExtensionsKt.hasPermission(context, ACCESS_FINE_LOCATION))
          locationPermissionLauncher.launch(ACCESS_FINE_LOCATION, null);
      }
    }
  }

  @Override
  public void setDivider(Drawable divider){
    // The supplied drawable is ignored, so every divider is transparent.
    super.setDivider(new ColorDrawable(Color.TRANSPARENT));
  }

  /**
   * On denial the switch gets setChecked(false). If no rationale should be shown, app location settings are
   * opened instead of asking again.
   */
  public final ActivityResultLauncher<String> locationPermissionLauncher = AppExtensionsKt.registerPermissionLauncher(this, permissionGranted -> {
    // The callback value arrives as an Object and is cast to Boolean before testing.
    if(!(Boolean) permissionGranted){
      getLocationPreference().setChecked(false);
      if(!ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), ACCESS_FINE_LOCATION))
        AppExtensionsKt.openAppLocationSettings(this);
    }
  });

  public final SwitchPreference getLocationPreference(){
    // A key missing from the preference resource surfaces as a thrown NoSuchFieldException rather
    // than a null return.
    SwitchPreference preference = findPreference(preferencesManager.getLocationSwitchKey());
    if (preference == null)
      throw sneakyThrow(new NoSuchFieldException());
    return preference;
  }

  @Override
  public void onCreate(Bundle savedInstanceState){
    super.onCreate(savedInstanceState);
    // The pairing with onDestroy keeps the listener from outliving the fragment.
    preferencesManager.registerOnSharedPreferenceChangeListener(this);
  }

  @Override
  public void onDestroy(){
    super.onDestroy();
    preferencesManager.unregisterOnSharedPreferenceChangeListener(this);
  }

  public static final int DEFAULT_REQUEST_CODE = 0;

  // Throws a checked exception without declaring it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T{
    // The return value is never produced. It lets callers write throw sneakyThrow(...) so that the
    // branch visibly ends, and T is inferred as an unchecked type there.
    throw (T) thrown;
  }
}
