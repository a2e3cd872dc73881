/*
 * Fills the three injectable fields of a FilteredCollectionDetailActivity from providers handed in
 * at construction. A caller builds the injector once, through the constructor or create, then
 * calls injectMembers on each activity instance. Each call asks every provider afresh, so whether
 * instances are shared depends on how those providers are bound. The static inject methods set one
 * field from a ready value and bypass the providers entirely.
 */
package com.lorbetra.welvolor.filteredcollectiondetail;

import com.lorbetra.welvolor.analytics.SendEvent;
import com.lorbetra.welvolor.core.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FilteredCollectionDetailActivity_MembersInjector implements MembersInjector<FilteredCollectionDetailActivity> {
  private final Provider<SendEvent> sendEventProvider;

  private final Provider<FilteredCollectionDetailPresenter> presenterProvider;

  private final Provider<Navigator> navitagorProvider;

  public FilteredCollectionDetailActivity_MembersInjector(Provider<SendEvent> sendEventProvider,
      Provider<FilteredCollectionDetailPresenter> presenterProvider,
      Provider<Navigator> navitagorProvider) {
    this.sendEventProvider = sendEventProvider;
    this.presenterProvider = presenterProvider;
    this.navitagorProvider = navitagorProvider;
  }

  public static MembersInjector<FilteredCollectionDetailActivity> create(
      Provider<SendEvent> sendEventProvider,
      Provider<FilteredCollectionDetailPresenter> presenterProvider,
      Provider<Navigator> navitagorProvider) {
    return new FilteredCollectionDetailActivity_MembersInjector(sendEventProvider, presenterProvider, navitagorProvider);
  }

  /**
   * Fields are assigned in the order sendEvent, presenter, navitagor. If a provider throws, the
   * fields assigned before it keep their new values and the rest keep their old ones.
   */
  @Override
  public void injectMembers(FilteredCollectionDetailActivity instance) {
    instance.sendEvent = sendEventProvider.get();
    instance.presenter = presenterProvider.get();
    instance.navitagor = navitagorProvider.get();
  }

  public static void injectSendEvent(FilteredCollectionDetailActivity instance,
      SendEvent sendEvent) {
    instance.sendEvent = sendEvent;
  }

  public static void injectPresenter(FilteredCollectionDetailActivity instance,
      FilteredCollectionDetailPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectNavitagor(FilteredCollectionDetailActivity instance,
      Navigator navitagor) {
    instance.navitagor = navitagor;
  }
}
