/*
 * Gives the dependency graph new ConnectToHealthVmFactory instances. Each get call builds a new
 * one, using the SendEvent its provider returns at that moment. newInstance lets callers build one
 * directly from a given SendEvent.
 */
package com.lorbetra.welvolor.ui.welcome_back.connect_health;

import dagger.internal.Factory;

import com.lorbetra.welvolor.analytics.SendEvent;

import javax.inject.Provider;

public final class ConnectToHealthVmFactory_Factory implements Factory<ConnectToHealthVmFactory> {
  private final Provider<SendEvent> sendEventProvider;

  public ConnectToHealthVmFactory_Factory(Provider<SendEvent> sendEventProvider) {
    this.sendEventProvider = sendEventProvider;
  }

  @Override
  public ConnectToHealthVmFactory get() {
    return newInstance(sendEventProvider.get());
  }

  public static ConnectToHealthVmFactory_Factory create(Provider<SendEvent> sendEventProvider) {
    return new ConnectToHealthVmFactory_Factory(sendEventProvider);
  }

  public static ConnectToHealthVmFactory newInstance(SendEvent sendEvent) {
    return new ConnectToHealthVmFactory(sendEvent);
  }
}
