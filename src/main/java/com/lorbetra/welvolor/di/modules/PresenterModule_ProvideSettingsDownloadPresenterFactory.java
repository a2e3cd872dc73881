/*
 * Builds a DownloadsPresenter on demand by taking a SuperRepository, FirebaseRemoteConfig,
 * TokenProvider and PayWall from their providers and passing them to
 * PresenterModule.provideSettingsDownloadPresenter. Callers build the factory through its
 * constructor or create, then call get each time a presenter is needed.
 * proxyProvideSettingsDownloadPresenter calls the same module method with ready-made values
 * instead of providers.
 */
package com.lorbetra.welvolor.di.modules;

import com.lorbetra.welvolor.paywall.PayWall;
import com.lorbetra.welvolor.rx.repository.SuperRepository;
import com.lorbetra.welvolor.tokenprovider.TokenProvider;
import com.lorbetra.welvolor.ui.settings.downloads.DownloadsPresenter;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresenterModule_ProvideSettingsDownloadPresenterFactory implements Factory<DownloadsPresenter> {
  private final PresenterModule module;

  private final Provider<SuperRepository> superRepositoryProvider;

  private final Provider<FirebaseRemoteConfig> remoteConfigProvider;

  private final Provider<TokenProvider> tokenProvider;

  private final Provider<PayWall> payWallProvider;

  /**
   * Only stores the providers and queries none of them, so each dependency is resolved later, at
   * every get call.
   */
  public PresenterModule_ProvideSettingsDownloadPresenterFactory(PresenterModule module,
      Provider<SuperRepository> superRepositoryProvider,
      Provider<FirebaseRemoteConfig> remoteConfigProvider, Provider<TokenProvider> tokenProvider,
      Provider<PayWall> payWallProvider) {
    this.module = module;
    this.superRepositoryProvider = superRepositoryProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.tokenProvider = tokenProvider;
    this.payWallProvider = payWallProvider;
  }

  @Override
  public DownloadsPresenter get() {
    // Each provider is queried once per call, in parameter order, and the module method runs again
    // on every call; a null result makes checkNotNull throw a NullPointerException carrying the
    // message below.
    return Preconditions.checkNotNull(
        module.provideSettingsDownloadPresenter(superRepositoryProvider.get(), remoteConfigProvider.get(), tokenProvider.get(), payWallProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DownloadsPresenter> create(PresenterModule module,
      Provider<SuperRepository> superRepositoryProvider,
      Provider<FirebaseRemoteConfig> remoteConfigProvider, Provider<TokenProvider> tokenProvider,
      Provider<PayWall> payWallProvider) {
    return new PresenterModule_ProvideSettingsDownloadPresenterFactory(module, superRepositoryProvider, remoteConfigProvider, tokenProvider, payWallProvider);
  }

  /** Proxies {@link PresenterModule#provideSettingsDownloadPresenter(SuperRepository, FirebaseRemoteConfig, TokenProvider, PayWall)}. */
  public static DownloadsPresenter proxyProvideSettingsDownloadPresenter(PresenterModule instance,
      SuperRepository repository, FirebaseRemoteConfig remoteConfig, TokenProvider tokenProvider,
      PayWall payWall) {
    // Unlike get, this path skips the null check, so a null from the module method is returned as
    // is.
    return instance.provideSettingsDownloadPresenter(repository, remoteConfig, tokenProvider, payWall);
  }
}
