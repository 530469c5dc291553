/*
 * Provides the app database by handing this module and the given context to the buildDatabase
 * extension, which builds the instance that is returned.
 */
package app.di.module;

import android.content.Context;

import app.extensions.AppExtensionsKt;

import cz.ixbevex.flyio.data.AppDatabase;

/**
 * Module whose instance AppComponent keeps for the lifetime of the component.
 */
public final class AppModule {
  public AppModule() {
  }

  /**
   * AppComponent calls this at most once and caches the database.
   */
  public AppDatabase provideAppDatabase(Context context) {
    return AppExtensionsKt.buildDatabase(this, context);
  }
}
