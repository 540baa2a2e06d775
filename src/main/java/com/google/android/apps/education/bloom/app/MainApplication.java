/*
 * At process start, installs the shared PhenotypeEnvironment built on this application and a new
 * ConfigService; PhenotypeEnvironment.get throws until this has run.
 */
package com.google.android.apps.education.bloom.app;

import android.app.Application;

import unnamed.ConfigService;
import unnamed.PhenotypeEnvironment;

public final class MainApplication extends Application {
  @Override
  public void onCreate() {
    super.onCreate();
    PhenotypeEnvironment.set(new PhenotypeEnvironment(this, new ConfigService()));
  }
}
