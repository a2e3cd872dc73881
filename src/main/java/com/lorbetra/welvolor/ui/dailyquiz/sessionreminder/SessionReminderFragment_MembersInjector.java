/*
 * Fills the sendEvent and navigator fields of an existing SessionReminderFragment from two
 * providers. injectMembers asks each provider once and writes the results through the two static
 * inject methods. Those methods can also be called on their own to set a single field.
 */
package com.lorbetra.welvolor.ui.dailyquiz.sessionreminder;

import com.lorbetra.welvolor.analytics.SendEvent;
import com.lorbetra.welvolor.core.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SessionReminderFragment_MembersInjector implements MembersInjector<SessionReminderFragment> {
  private final Provider<SendEvent> sendEventProvider;

  private final Provider<Navigator> navigatorProvider;

  public SessionReminderFragment_MembersInjector(Provider<SendEvent> sendEventProvider,
      Provider<Navigator> navigatorProvider) {
    this.sendEventProvider = sendEventProvider;
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<SessionReminderFragment> create(
      Provider<SendEvent> sendEventProvider, Provider<Navigator> navigatorProvider) {
    return new SessionReminderFragment_MembersInjector(sendEventProvider, navigatorProvider);
  }

  @Override
  public void injectMembers(SessionReminderFragment instance) {
    // The event sender is set before the navigator, and each call overwrites any value already in
    // the fields.
    injectSendEvent(instance, sendEventProvider.get());
    injectNavigator(instance, navigatorProvider.get());
  }

  public static void injectSendEvent(SessionReminderFragment instance, SendEvent sendEvent) {
    // Writes the field directly, so the field must be visible from this package rather than
    // private.
    instance.sendEvent = sendEvent;
  }

  public static void injectNavigator(SessionReminderFragment instance, Navigator navigator) {
    instance.navigator = navigator;
  }
}
