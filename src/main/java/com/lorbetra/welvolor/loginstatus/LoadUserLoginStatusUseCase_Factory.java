/*
 * Dagger factory for LoadUserLoginStatusUseCase: get() takes a UserCore from the stored provider
 * and hands it to newInstance, which can also be called directly with an existing UserCore.
 */
package com.lorbetra.welvolor.loginstatus;

import dagger.internal.Factory;

import com.lorbetra.welvolor.usercore.UserCore;

import javax.inject.Provider;

public final class LoadUserLoginStatusUseCase_Factory implements Factory<LoadUserLoginStatusUseCase> {
  private final Provider<UserCore> userCoreProvider;

  public LoadUserLoginStatusUseCase_Factory(Provider<UserCore> userCoreProvider) {
    this.userCoreProvider = userCoreProvider;
  }

  @Override
  public LoadUserLoginStatusUseCase get() {
    // The provider is asked again on every get(), so whether two use cases share one UserCore
    // depends on that provider.
    return newInstance(userCoreProvider.get());
  }

  public static LoadUserLoginStatusUseCase_Factory create(Provider<UserCore> userCoreProvider) {
    return new LoadUserLoginStatusUseCase_Factory(userCoreProvider);
  }

  public static LoadUserLoginStatusUseCase newInstance(UserCore userCore) {
    return new LoadUserLoginStatusUseCase(userCore);
  }
}
