/*
 * Builds ShareActivityPresenter instances on request, pulling one SendEvent from the held provider
 * for each instance. newInstance lets callers that already hold a SendEvent skip the provider.
 */
package com.lorbetra.welvolor.sharing.ui;

import dagger.internal.Factory;

import com.lorbetra.welvolor.analytics.SendEvent;

import javax.inject.Provider;

public final class ShareActivityPresenter_Factory implements Factory<ShareActivityPresenter> {
  private final Provider<SendEvent> sendEventProvider;

  public ShareActivityPresenter_Factory(Provider<SendEvent> sendEventProvider) {
    this.sendEventProvider = sendEventProvider;
  }

  @Override
  public ShareActivityPresenter get() {
    // Each get call asks the provider again and returns a new presenter, so presenters are never
    // reused here.
    return newInstance(sendEventProvider.get());
  }

  public static ShareActivityPresenter_Factory create(Provider<SendEvent> sendEventProvider) {
    return new ShareActivityPresenter_Factory(sendEventProvider);
  }

  public static ShareActivityPresenter newInstance(SendEvent sendEvent) {
    return new ShareActivityPresenter(sendEvent);
  }
}
