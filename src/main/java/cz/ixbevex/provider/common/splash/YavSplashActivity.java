/*
 * Sets the AppThemeYav style for subclass activities.
 */
package cz.ixbevex.provider.common.splash;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import cz.ixbevex.pgmeteo.R;

public class YavSplashActivity extends AppCompatActivity {
  @Override
  public void onCreate(Bundle savedInstanceState) {

    // Applied before super.onCreate so the created views use it.
    setTheme(R.style.AppThemeYav);
    super.onCreate(savedInstanceState);
  }
}
