/*
 * Supplies a NewProfileToolTipCheck to Dagger by taking a Context from its provider and passing it
 * to the module's provideNewProfileToolTipCheck method, which builds the check.
 */
package com.lorbetra.welvolor.profile.apiclient;

import dagger.internal.Factory;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class UserProfileManagerModule_ProvideNewProfileToolTipCheckFactory implements Factory<NewProfileToolTipCheck> {
  private final UserProfileManagerModule module;

  private final Provider<Context> contextProvider;

  public UserProfileManagerModule_ProvideNewProfileToolTipCheckFactory(
      UserProfileManagerModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public NewProfileToolTipCheck get() {
    // A fresh Context is requested and a new check is built on each get call; nothing is cached
    // here.
    return provideNewProfileToolTipCheck(module, contextProvider.get());
  }

  public static UserProfileManagerModule_ProvideNewProfileToolTipCheckFactory create(
      UserProfileManagerModule module, Provider<Context> contextProvider) {
    return new UserProfileManagerModule_ProvideNewProfileToolTipCheckFactory(module, contextProvider);
  }

  public static NewProfileToolTipCheck provideNewProfileToolTipCheck(UserProfileManagerModule instance,
      Context context) {
    NewProfileToolTipCheck check = instance.provideNewProfileToolTipCheck(context);
    // A null check from the module throws at this point rather than being injected.
    Preconditions.checkNotNullFromProvides(check);
    return check;
  }
}
