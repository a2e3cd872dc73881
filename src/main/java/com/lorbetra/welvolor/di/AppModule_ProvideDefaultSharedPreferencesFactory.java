/*
 * Supplies SharedPreferences by passing a context, read from the stored provider when get() runs,
 * to AppModule.provideDefaultSharedPreferences. The static method carries out the actual call and
 * the non-null check, so it also serves callers that already hold a context.
 */
package com.lorbetra.welvolor.di;

import dagger.internal.Factory;

import android.content.Context;
import android.content.SharedPreferences;

import app.util.CoreUtils;

public final class AppModule_ProvideDefaultSharedPreferencesFactory implements Factory<SharedPreferences> {
  private final AppModule module;

  private final javax.inject.Provider<Context> contextProvider;

  public AppModule_ProvideDefaultSharedPreferencesFactory(AppModule module,
      javax.inject.Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static AppModule_ProvideDefaultSharedPreferencesFactory create(AppModule module,
      javax.inject.Provider<Context> contextProvider) {
    return new AppModule_ProvideDefaultSharedPreferencesFactory(module, contextProvider);
  }

  public static SharedPreferences provideDefaultSharedPreferences(AppModule module,
      Context context) {
    SharedPreferences preferences = module.provideDefaultSharedPreferences(context);
    CoreUtils.checkNonNullResult(preferences);
    return preferences;
  }

  /**
   * A new context lookup and module call happen on every get(). Whether the same preferences
   * object comes back depends on the module.
   */
  @Override
  public SharedPreferences get() {
    return provideDefaultSharedPreferences(module, contextProvider.get());
  }
}
