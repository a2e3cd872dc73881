/*
 * Builds StartupRepositoryImpl from a FirebaseRemoteConfig provider. get reads the provider once
 * per call and passes the result to newInstance, which runs the repository constructor, so each
 * get yields a new repository.
 */
package com.lorbetra.welvolor.splashscreen;

import dagger.internal.Factory;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import javax.inject.Provider;

public final class StartupRepositoryImpl_Factory implements Factory<StartupRepositoryImpl> {
  private final Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider;

  public StartupRepositoryImpl_Factory(
      Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider) {
    this.firebaseRemoteConfigProvider = firebaseRemoteConfigProvider;
  }

  public static StartupRepositoryImpl_Factory create(
      Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider) {
    return new StartupRepositoryImpl_Factory(firebaseRemoteConfigProvider);
  }

  /**
   * Can be called directly with a ready FirebaseRemoteConfig, skipping the provider.
   */
  public static StartupRepositoryImpl newInstance(FirebaseRemoteConfig firebaseRemoteConfig) {
    return new StartupRepositoryImpl(firebaseRemoteConfig);
  }

  @Override
  public StartupRepositoryImpl get() {
    return newInstance(firebaseRemoteConfigProvider.get());
  }
}
