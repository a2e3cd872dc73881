/*
 * Wraps FirebaseModule.provideFirebaseDefaults as a Factory: get() takes a Context from its
 * provider and passes it with the module to the static method, which returns the map or throws if
 * it is null.
 */
package com.lorbetra.welvolor.di.modules;

import android.content.Context;

import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class FirebaseModule_ProvideFirebaseDefaultsFactory implements Factory<Map<String, Object>> {
  private final FirebaseModule module;

  private final Provider<Context> contextProvider;

  public FirebaseModule_ProvideFirebaseDefaultsFactory(FirebaseModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Map<String, Object> get() {
    // The Context is requested on every get(), and the module builds a new map each time, so no
    // two callers share one map instance.
    return provideFirebaseDefaults(module, contextProvider.get());
  }

  public static FirebaseModule_ProvideFirebaseDefaultsFactory create(FirebaseModule module,
      Provider<Context> contextProvider) {
    return new FirebaseModule_ProvideFirebaseDefaultsFactory(module, contextProvider);
  }

  public static Map<String, Object> provideFirebaseDefaults(FirebaseModule instance,
      Context context) {
    Map<String, Object> defaults = instance.provideFirebaseDefaults(context);
    Preconditions.checkNotNullFromProvides(defaults);
    return defaults;
  }
}
