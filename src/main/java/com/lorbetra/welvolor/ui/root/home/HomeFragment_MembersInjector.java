/*
 * Fills a HomeFragment's view model factory and pay wall fields from providers. injectMembers
 * reads each provider once, the factory first, and assigns the result directly to the fragment's
 * field. The static inject methods set a single field from a value the caller already has, with no
 * provider involved.
 */
package com.lorbetra.welvolor.ui.root.home;

import com.lorbetra.welvolor.paywall.PayWall;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  private final Provider<HomeVmFactory> viewModelFactoryProvider;

  private final Provider<PayWall> payWallProvider;

  public HomeFragment_MembersInjector(Provider<HomeVmFactory> viewModelFactoryProvider,
      Provider<PayWall> payWallProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.payWallProvider = payWallProvider;
  }

  public static MembersInjector<HomeFragment> create(
      Provider<HomeVmFactory> viewModelFactoryProvider, Provider<PayWall> payWallProvider) {
    return new HomeFragment_MembersInjector(viewModelFactoryProvider, payWallProvider);
  }

  @Override
  public void injectMembers(HomeFragment instance) {
    // Both fields are assigned directly rather than through setters, so they must be visible to
    // this package.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectPayWall(instance, payWallProvider.get());
  }

  public static void injectViewModelFactory(HomeFragment instance,
      HomeVmFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectPayWall(HomeFragment instance, PayWall payWall) {
    instance.payWall = payWall;
  }
}
