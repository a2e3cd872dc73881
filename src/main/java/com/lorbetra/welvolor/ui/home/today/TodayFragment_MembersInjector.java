/*
 * Fills the four injected fields of a TodayFragment from the providers it holds. injectMembers
 * asks each provider for a value and writes it through the matching static setter, in this order:
 * navigator, user repository, feature flag manager, view-model factory. Each static setter can
 * also be called on its own to set one field without going through the providers.
 */
package com.lorbetra.welvolor.ui.home.today;

import com.lorbetra.welvolor.core.Navigator;
import com.lorbetra.welvolor.featureflag.FeatureFlagManager;
import com.lorbetra.welvolor.user.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TodayFragment_MembersInjector implements MembersInjector<TodayFragment> {
  private final Provider<Navigator> navigatorProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<FeatureFlagManager> featureFlagManagerProvider;

  private final Provider<TodayVmFactory> vmFactoryProvider;

  /**
   * Stores the providers as given and calls none of them here. Values are fetched only when
   * injectMembers runs, once per provider per call, and a null provider would fail only at that
   * point.
   */
  public TodayFragment_MembersInjector(Provider<Navigator> navigatorProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<FeatureFlagManager> featureFlagManagerProvider,
      Provider<TodayVmFactory> vmFactoryProvider) {
    this.navigatorProvider = navigatorProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.featureFlagManagerProvider = featureFlagManagerProvider;
    this.vmFactoryProvider = vmFactoryProvider;
  }

  public static MembersInjector<TodayFragment> create(Provider<Navigator> navigatorProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<FeatureFlagManager> featureFlagManagerProvider,
      Provider<TodayVmFactory> vmFactoryProvider) {
    return new TodayFragment_MembersInjector(navigatorProvider, userRepositoryProvider, featureFlagManagerProvider, vmFactoryProvider);
  }

  @Override
  public void injectMembers(TodayFragment instance) {
    injectNavigator(instance, navigatorProvider.get());
    injectUserRepository(instance, userRepositoryProvider.get());
    injectFeatureFlagManager(instance, featureFlagManagerProvider.get());
    injectVmFactory(instance, vmFactoryProvider.get());
  }

  /**
   * Writes straight to the fragment's field, so that field must be visible from this package. The
   * other three setters follow the same rule.
   */
  public static void injectNavigator(TodayFragment instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectUserRepository(TodayFragment instance, UserRepository userRepository) {
    instance.userRepository = userRepository;
  }

  public static void injectFeatureFlagManager(TodayFragment instance,
      FeatureFlagManager featureFlagManager) {
    instance.featureFlagManager = featureFlagManager;
  }

  public static void injectVmFactory(TodayFragment instance, TodayVmFactory vmFactory) {
    instance.vmFactory = vmFactory;
  }
}
