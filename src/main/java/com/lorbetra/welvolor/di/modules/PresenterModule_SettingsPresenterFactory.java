/*
 * Assembles a SettingsPresenter from six dependencies: SuperRepository, FirebaseRemoteConfig,
 * TokenProvider, Database, PayWall and UserRepository. Each one comes from its own provider and is
 * passed to PresenterModule.settingsPresenter. The factory is built through its constructor or
 * create and holds the providers without querying them, so all the work happens in get.
 * proxySettingsPresenter reaches the same module method with concrete values, bypassing both the
 * providers and the null check.
 */
package com.lorbetra.welvolor.di.modules;

import com.lorbetra.welvolor.db.Database;
import com.lorbetra.welvolor.paywall.PayWall;
import com.lorbetra.welvolor.rx.repository.SuperRepository;
import com.lorbetra.welvolor.tokenprovider.TokenProvider;
import com.lorbetra.welvolor.ui.settings.SettingsPresenter;
import com.lorbetra.welvolor.user.UserRepository;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresenterModule_SettingsPresenterFactory implements Factory<SettingsPresenter> {
  private final PresenterModule module;

  private final Provider<SuperRepository> superRepositoryProvider;

  private final Provider<FirebaseRemoteConfig> remoteConfigProvider;

  private final Provider<TokenProvider> tokenProvider;

  private final Provider<Database> databaseProvider;

  private final Provider<PayWall> payWallProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  /**
   * Stores the six providers unchanged and dereferences none of them until get, so a provider that
   * cannot yet supply a value does not make construction fail.
   */
  public PresenterModule_SettingsPresenterFactory(PresenterModule module,
      Provider<SuperRepository> superRepositoryProvider,
      Provider<FirebaseRemoteConfig> remoteConfigProvider, Provider<TokenProvider> tokenProvider,
      Provider<Database> databaseProvider, Provider<PayWall> payWallProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.module = module;
    this.superRepositoryProvider = superRepositoryProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.tokenProvider = tokenProvider;
    this.databaseProvider = databaseProvider;
    this.payWallProvider = payWallProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public SettingsPresenter get() {
    // Providers are queried left to right once per call, and settingsPresenter runs anew on each
    // call; if it returns null, checkNotNull throws a NullPointerException with the message below
    // instead of handing null to the caller.
    return Preconditions.checkNotNull(
        module.settingsPresenter(superRepositoryProvider.get(), remoteConfigProvider.get(), tokenProvider.get(), databaseProvider.get(), payWallProvider.get(), userRepositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SettingsPresenter> create(PresenterModule module,
      Provider<SuperRepository> superRepositoryProvider,
      Provider<FirebaseRemoteConfig> remoteConfigProvider, Provider<TokenProvider> tokenProvider,
      Provider<Database> databaseProvider, Provider<PayWall> payWallProvider,
      Provider<UserRepository> userRepositoryProvider) {
    // Static entry point equivalent to the constructor; it returns the factory typed as
    // Factory<SettingsPresenter>.
    return new PresenterModule_SettingsPresenterFactory(module, superRepositoryProvider, remoteConfigProvider, tokenProvider, databaseProvider, payWallProvider, userRepositoryProvider);
  }

  /** Proxies {@link PresenterModule#settingsPresenter(SuperRepository, FirebaseRemoteConfig, TokenProvider, Database, PayWall, UserRepository)}. */
  public static SettingsPresenter proxySettingsPresenter(PresenterModule instance,
      SuperRepository repository, FirebaseRemoteConfig remoteConfig, TokenProvider tokenProvider,
      Database database, PayWall payWall, UserRepository userRepository) {
    // There is no null check here: whatever settingsPresenter returns, including null, goes
    // straight back to the caller.
    return instance.settingsPresenter(repository, remoteConfig, tokenProvider, database, payWall, userRepository);
  }
}
