/*
 * Fills the sendEvent field of a NotificationPermissionsDialog from a Dagger provider.
 * injectMembers asks the provider for a value on each call and passes it to injectSendEvent. That
 * method writes the field directly, so the field has to stay non-private.
 */
package com.lorbetra.welvolor.ui.welcome_back.reminder;

import com.lorbetra.welvolor.analytics.SendEvent;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotificationPermissionsDialog_MembersInjector
    implements MembersInjector<NotificationPermissionsDialog> {
  private final Provider<SendEvent> sendEventProvider;

  public NotificationPermissionsDialog_MembersInjector(Provider<SendEvent> sendEventProvider) {
    this.sendEventProvider = sendEventProvider;
  }

  public static MembersInjector<NotificationPermissionsDialog> create(
      Provider<SendEvent> sendEventProvider) {
    return new NotificationPermissionsDialog_MembersInjector(sendEventProvider);
  }

  @Override
  public void injectMembers(NotificationPermissionsDialog instance) {
    injectSendEvent(instance, sendEventProvider.get());
  }

  public static void injectSendEvent(NotificationPermissionsDialog instance, SendEvent sendEvent) {
    instance.sendEvent = sendEvent;
  }
}
