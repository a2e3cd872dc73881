/*
 * Supplies a RecommendedForYouFragment with a RecommendedForYouVmFactory and a Navigator. create
 * keeps a provider for each; injectMembers takes one value from each in turn, the factory before
 * the navigator, and hands them to the static inject methods, which assign the fragment's fields
 * directly.
 */
package com.lorbetra.welvolor.ui.dailyquiz.recommended;

import com.lorbetra.welvolor.core.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RecommendedForYouFragment_MembersInjector implements MembersInjector<RecommendedForYouFragment> {
  private final Provider<RecommendedForYouVmFactory> viewModelFactoryProvider;

  private final Provider<Navigator> navigatorProvider;

  public RecommendedForYouFragment_MembersInjector(
      Provider<RecommendedForYouVmFactory> viewModelFactoryProvider,
      Provider<Navigator> navigatorProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<RecommendedForYouFragment> create(
      Provider<RecommendedForYouVmFactory> viewModelFactoryProvider,
      Provider<Navigator> navigatorProvider) {
    return new RecommendedForYouFragment_MembersInjector(viewModelFactoryProvider, navigatorProvider);
  }

  @Override
  public void injectMembers(RecommendedForYouFragment instance) {
    // The factory arrives without a feeling type; its getFeelingType throws until setFeelingType
    // is called on this same instance, which has to happen before the factory's create.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectNavigator(instance, navigatorProvider.get());
  }

  public static void injectViewModelFactory(RecommendedForYouFragment instance,
      RecommendedForYouVmFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectNavigator(RecommendedForYouFragment instance, Navigator navigator) {
    instance.navigator = navigator;
  }
}
