/*
 * Adapts PresenterModule.provideMaintenancePresenter to a Factory of
 * MaintenanceContract.Presenter. get() pulls the repository, remote config and token provider from
 * their providers and passes them, with the module, to the static method. That method calls the
 * module and throws on a null result.
 */
package com.lorbetra.welvolor.di.modules;

import com.lorbetra.welvolor.rx.repository.SuperRepository;
import com.lorbetra.welvolor.ui.maintenance.MaintenanceContract;
import com.lorbetra.welvolor.tokenprovider.TokenProvider;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class PresenterModule_ProvideMaintenancePresenterFactory implements Factory<MaintenanceContract.Presenter> {
  private final PresenterModule module;

  private final Provider<SuperRepository> superRepositoryProvider;

  private final Provider<FirebaseRemoteConfig> remoteConfigProvider;

  /**
   * Named tokenProvider although it is a Provider<TokenProvider>; get() calls it to obtain the
   * TokenProvider itself.
   */
  private final Provider<TokenProvider> tokenProvider;

  public PresenterModule_ProvideMaintenancePresenterFactory(PresenterModule module,
      Provider<SuperRepository> superRepositoryProvider,
      Provider<FirebaseRemoteConfig> remoteConfigProvider, Provider<TokenProvider> tokenProvider) {
    this.module = module;
    this.superRepositoryProvider = superRepositoryProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.tokenProvider = tokenProvider;
  }

  @Override
  public MaintenanceContract.Presenter get() {
    // Each call resolves the three providers again and builds a new MaintenancePresenter, typed
    // only as the contract interface.
    return provideMaintenancePresenter(module, superRepositoryProvider.get(), remoteConfigProvider.get(), tokenProvider.get());
  }

  public static PresenterModule_ProvideMaintenancePresenterFactory create(PresenterModule module,
      Provider<SuperRepository> superRepositoryProvider,
      Provider<FirebaseRemoteConfig> remoteConfigProvider, Provider<TokenProvider> tokenProvider) {
    return new PresenterModule_ProvideMaintenancePresenterFactory(module, superRepositoryProvider, remoteConfigProvider, tokenProvider);
  }

  /**
   * Usable without a factory instance, for a caller that already holds the three dependencies.
   */
  public static MaintenanceContract.Presenter provideMaintenancePresenter(PresenterModule instance,
      SuperRepository superRepository, FirebaseRemoteConfig remoteConfig,
      TokenProvider tokenProvider) {
    MaintenanceContract.Presenter presenter = instance.provideMaintenancePresenter(superRepository, remoteConfig, tokenProvider);
    Preconditions.checkNotNullFromProvides(presenter);
    return presenter;
  }
}
