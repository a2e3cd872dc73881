/*
 * Fills the navigator, sendEvent and dayPartingStatus fields of a FavoriteLibraryActivity from
 * Dagger providers. The providers are captured at construction, either directly or through create.
 * Later, injectMembers takes one value from each provider and passes it to the matching static
 * setter, which assigns the field directly.
 */
package com.lorbetra.welvolor.favotitelibrary;

import com.lorbetra.welvolor.DayPartingStatus;
import com.lorbetra.welvolor.analytics.SendEvent;
import com.lorbetra.welvolor.core.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FavoriteLibraryActivity_MembersInjector implements MembersInjector<FavoriteLibraryActivity> {
  private final Provider<Navigator> navigatorProvider;

  private final Provider<SendEvent> sendEventProvider;

  private final Provider<DayPartingStatus> dayPartingStatusProvider;

  /**
   * The providers are only stored here and nothing is resolved until injectMembers, so a provider
   * that fails does so at injection time.
   */
  public FavoriteLibraryActivity_MembersInjector(Provider<Navigator> navigatorProvider,
      Provider<SendEvent> sendEventProvider, Provider<DayPartingStatus> dayPartingStatusProvider) {
    this.navigatorProvider = navigatorProvider;
    this.sendEventProvider = sendEventProvider;
    this.dayPartingStatusProvider = dayPartingStatusProvider;
  }

  public static MembersInjector<FavoriteLibraryActivity> create(
      Provider<Navigator> navigatorProvider, Provider<SendEvent> sendEventProvider,
      Provider<DayPartingStatus> dayPartingStatusProvider) {
    return new FavoriteLibraryActivity_MembersInjector(navigatorProvider, sendEventProvider, dayPartingStatusProvider);
  }

  /**
   * Each call asks every provider once, in declaration order, and overwrites any values the
   * activity already held.
   */
  @Override
  public void injectMembers(FavoriteLibraryActivity instance) {
    injectNavigator(instance, navigatorProvider.get());
    injectSendEvent(instance, sendEventProvider.get());
    injectDayPartingStatus(instance, dayPartingStatusProvider.get());
  }

  /**
   * These setters assign the fields directly from the same package, so the activity's fields
   * cannot be private.
   */
  public static void injectNavigator(FavoriteLibraryActivity instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectSendEvent(FavoriteLibraryActivity instance, SendEvent sendEvent) {
    instance.sendEvent = sendEvent;
  }

  public static void injectDayPartingStatus(FavoriteLibraryActivity instance,
      DayPartingStatus dayPartingStatus) {
    instance.dayPartingStatus = dayPartingStatus;
  }
}
