/*
 * Fills three fields of an already created SessionHistoryDetailsActivity: the navigator, the event
 * sender and the view model factory. Their values come from providers that the injector holds from
 * the moment it is built. injectMembers gets one value per provider and hands it to the matching
 * static setter. A caller can also use the setters to assign a single field from a value it
 * already holds.
 */
package com.lorbetra.welvolor.newprofile.sessionHistoryDetails;

import androidx.lifecycle.ViewModelProvider;

import com.lorbetra.welvolor.analytics.SendEvent;
import com.lorbetra.welvolor.core.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SessionHistoryDetailsActivity_MembersInjector implements MembersInjector<SessionHistoryDetailsActivity> {
  private final Provider<Navigator> navigatorProvider;

  private final Provider<SendEvent> sendEventProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public SessionHistoryDetailsActivity_MembersInjector(Provider<Navigator> navigatorProvider,
      Provider<SendEvent> sendEventProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.navigatorProvider = navigatorProvider;
    this.sendEventProvider = sendEventProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<SessionHistoryDetailsActivity> create(
      Provider<Navigator> navigatorProvider, Provider<SendEvent> sendEventProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new SessionHistoryDetailsActivity_MembersInjector(navigatorProvider, sendEventProvider, viewModelFactoryProvider);
  }

  public static void injectNavigator(SessionHistoryDetailsActivity instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectSendEvent(SessionHistoryDetailsActivity instance, SendEvent sendEvent) {
    instance.sendEvent = sendEvent;
  }

  public static void injectViewModelFactory(SessionHistoryDetailsActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * Sets the navigator, then the event sender, then the view model factory. No setter reads
   * another field, so the order only decides when each provider's get runs. Each call queries
   * every provider anew, so a repeated injection may replace the fields, depending on how each
   * provider is bound.
   */
  @Override
  public void injectMembers(SessionHistoryDetailsActivity instance) {

    injectNavigator(instance, navigatorProvider.get());
    injectSendEvent(instance, sendEventProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }
}
