/*
 * Fills five dependency fields of an existing GoodlifeExploreFragment. injectMembers pulls one
 * value from each stored provider per call and assigns it directly, so the fragment must already
 * be constructed and its fields must be visible from this package. Each static inject method sets
 * exactly one field from a supplied value. This lets callers inject a subset of the fields or
 * substitute their own objects without going through the providers.
 */
package com.lorbetra.welvolor.goodlifeExploreTab;

import com.lorbetra.welvolor.core.Navigator;
import com.lorbetra.welvolor.featureflag.FeatureFlagManager;
import com.lorbetra.welvolor.paywall.PayWall;
import com.lorbetra.welvolor.user.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GoodlifeExploreFragment_MembersInjector implements MembersInjector<GoodlifeExploreFragment> {
  /**
   * The presenter comes from a provider like the others. Repeated injection may therefore give the
   * fragment a new presenter or the same one, depending on the binding behind this provider.
   */
  private final Provider<GoodlifeExplorePresenter> presenterProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<FeatureFlagManager> featureFlagManagerProvider;

  private final Provider<PayWall> payWallProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public GoodlifeExploreFragment_MembersInjector(Provider<GoodlifeExplorePresenter> presenterProvider,
      Provider<Navigator> navigatorProvider,
      Provider<FeatureFlagManager> featureFlagManagerProvider,
      Provider<PayWall> payWallProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.presenterProvider = presenterProvider;
    this.navigatorProvider = navigatorProvider;
    this.featureFlagManagerProvider = featureFlagManagerProvider;
    this.payWallProvider = payWallProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static MembersInjector<GoodlifeExploreFragment> create(Provider<GoodlifeExplorePresenter> presenterProvider,
      Provider<Navigator> navigatorProvider,
      Provider<FeatureFlagManager> featureFlagManagerProvider,
      Provider<PayWall> payWallProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new GoodlifeExploreFragment_MembersInjector(presenterProvider, navigatorProvider, featureFlagManagerProvider, payWallProvider, userRepositoryProvider);
  }

  /**
   * Assignment order is presenter, navigator, featureFlagManager, payWall, userRepository. A
   * provider that throws leaves every later field untouched, while the earlier ones have already
   * been replaced.
   */
  @Override
  public void injectMembers(GoodlifeExploreFragment instance) {
    instance.presenter = presenterProvider.get();
    instance.navigator = navigatorProvider.get();
    instance.featureFlagManager = featureFlagManagerProvider.get();
    instance.payWall = payWallProvider.get();
    instance.userRepository = userRepositoryProvider.get();
  }

  public static void injectPresenter(GoodlifeExploreFragment instance,
      GoodlifeExplorePresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectNavigator(GoodlifeExploreFragment instance,
      Navigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectFeatureFlagManager(GoodlifeExploreFragment instance,
      FeatureFlagManager featureFlagManager) {
    instance.featureFlagManager = featureFlagManager;
  }

  public static void injectPayWall(GoodlifeExploreFragment instance,
      PayWall payWall) {
    instance.payWall = payWall;
  }

  /**
   * No null check is made, so passing null overwrites the field with null.
   */
  public static void injectUserRepository(GoodlifeExploreFragment instance,
      UserRepository userRepository) {
    instance.userRepository = userRepository;
  }
}
