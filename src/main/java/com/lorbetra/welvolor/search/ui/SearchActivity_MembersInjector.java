/*
 * Sets four dependencies on a SearchActivity from Dagger providers. The graph builds one injector
 * through create, with one provider per dependency, then calls injectMembers on each activity
 * instance. injectMembers asks each provider for a value and passes it to the matching static
 * setter, which writes the activity field directly. The static setters can also be called alone to
 * set a single field, for example in a test.
 */
package com.lorbetra.welvolor.search.ui;

import androidx.lifecycle.ViewModelProvider;

import com.lorbetra.welvolor.analytics.SendEvent;
import com.lorbetra.welvolor.core.Navigator;
import com.lorbetra.welvolor.paywall.PayWall;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SearchActivity_MembersInjector implements MembersInjector<SearchActivity> {
  // Providers are stored rather than values, so every injectMembers call asks them again; the
  // provider's binding decides whether that returns a shared object or a new one.
  private final Provider<SendEvent> sendEventProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<PayWall> paywallProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public SearchActivity_MembersInjector(Provider<SendEvent> sendEventProvider,
      Provider<Navigator> navigatorProvider, Provider<PayWall> paywallProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.sendEventProvider = sendEventProvider;
    this.navigatorProvider = navigatorProvider;
    this.paywallProvider = paywallProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<SearchActivity> create(Provider<SendEvent> sendEventProvider,
      Provider<Navigator> navigatorProvider, Provider<PayWall> paywallProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new SearchActivity_MembersInjector(sendEventProvider, navigatorProvider, paywallProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(SearchActivity instance) {
    // Fields are filled in this order: sendEvent, navigator, paywall, viewModelFactory. If one
    // provider throws, the fields after it stay unset.
    injectSendEvent(instance, sendEventProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectPaywall(instance, paywallProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectSendEvent(SearchActivity instance, SendEvent sendEvent) {
    // The setter assigns the field directly, so SearchActivity must keep these fields non-private
    // and visible in this package.
    instance.sendEvent = sendEvent;
  }

  public static void injectNavigator(SearchActivity instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectPaywall(SearchActivity instance, PayWall paywall) {
    instance.paywall = paywall;
  }

  public static void injectViewModelFactory(SearchActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
