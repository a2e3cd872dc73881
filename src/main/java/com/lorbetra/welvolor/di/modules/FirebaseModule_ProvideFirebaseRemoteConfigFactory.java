/*
 * Wraps FirebaseModule.provideFirebaseRemoteConfig as a Factory. get() pulls a Context, the fetch
 * settings and the qualified defaults map from three providers and hands them, with the module, to
 * the static method. That method returns the config or throws on null.
 */
package com.lorbetra.welvolor.di.modules;

import android.content.Context;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class FirebaseModule_ProvideFirebaseRemoteConfigFactory implements Factory<FirebaseRemoteConfig> {
  private final FirebaseModule module;

  private final Provider<Context> contextProvider;

  private final Provider<FirebaseRemoteConfigSettings> configSettingsProvider;

  private final Provider<Map<String, Object>> defaultsMapProvider;

  public FirebaseModule_ProvideFirebaseRemoteConfigFactory(FirebaseModule module,
      Provider<Context> contextProvider,
      Provider<FirebaseRemoteConfigSettings> configSettingsProvider,
      Provider<Map<String, Object>> defaultsMapProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.configSettingsProvider = configSettingsProvider;
    this.defaultsMapProvider = defaultsMapProvider;
  }

  @Override
  public FirebaseRemoteConfig get() {
    // Java evaluates the arguments left to right, so the context, settings and defaults are all
    // obtained before the module is called. Each get() repeats this and submits both settings and
    // defaults again to the same shared config object.
    return provideFirebaseRemoteConfig(module, contextProvider.get(), configSettingsProvider.get(), defaultsMapProvider.get());
  }

  public static FirebaseModule_ProvideFirebaseRemoteConfigFactory create(FirebaseModule module,
      Provider<Context> contextProvider,
      Provider<FirebaseRemoteConfigSettings> configSettingsProvider,
      Provider<Map<String, Object>> defaultsMapProvider) {
    return new FirebaseModule_ProvideFirebaseRemoteConfigFactory(module, contextProvider, configSettingsProvider, defaultsMapProvider);
  }

  /**
   * Can be called directly without the providers, for example with a hand-built defaults map in
   * place of the resource values.
   */
  public static FirebaseRemoteConfig provideFirebaseRemoteConfig(FirebaseModule instance,
      Context context, FirebaseRemoteConfigSettings firebaseRemoteConfigSettings,
      Map<String, Object> defaultConfig) {
    FirebaseRemoteConfig config = instance.provideFirebaseRemoteConfig(context, firebaseRemoteConfigSettings, defaultConfig);
    Preconditions.checkNotNullFromProvides(config);
    return config;
  }
}
