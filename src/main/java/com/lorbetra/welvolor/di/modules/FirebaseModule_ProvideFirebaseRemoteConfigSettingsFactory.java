/*
 * Wraps FirebaseModule.provideFirebaseRemoteConfigSettings as a Factory: get() passes the module
 * to the static method, which builds the settings and throws if they are null.
 */
package com.lorbetra.welvolor.di.modules;

import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

public final class FirebaseModule_ProvideFirebaseRemoteConfigSettingsFactory implements Factory<FirebaseRemoteConfigSettings> {
  private final FirebaseModule module;

  public FirebaseModule_ProvideFirebaseRemoteConfigSettingsFactory(FirebaseModule module) {
    this.module = module;
  }

  @Override
  public FirebaseRemoteConfigSettings get() {
    // No instance is kept, so every get() builds a new settings object, each with the one-hour
    // minimum fetch interval.
    return provideFirebaseRemoteConfigSettings(module);
  }

  public static FirebaseModule_ProvideFirebaseRemoteConfigSettingsFactory create(FirebaseModule module) {
    return new FirebaseModule_ProvideFirebaseRemoteConfigSettingsFactory(module);
  }

  public static FirebaseRemoteConfigSettings provideFirebaseRemoteConfigSettings(
      FirebaseModule instance) {
    FirebaseRemoteConfigSettings settings = instance.provideFirebaseRemoteConfigSettings();
    Preconditions.checkNotNullFromProvides(settings);
    return settings;
  }
}
