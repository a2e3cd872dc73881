/*
 * Creates SetUserPropertyUseCase from a SetUserProperty and a SendEvent, each pulled from its
 * provider when get() runs. Neither dependency is null-checked here. Both go straight to the
 * constructor, which stores them for setExperiments.
 */
package com.lorbetra.welvolor.analytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SetUserPropertyUseCase_Factory implements Factory<SetUserPropertyUseCase> {
  private final Provider<SetUserProperty> setUserPropertyProvider;

  private final Provider<SendEvent> sendEventProvider;

  public SetUserPropertyUseCase_Factory(Provider<SetUserProperty> setUserPropertyProvider,
      Provider<SendEvent> sendEventProvider) {
    this.setUserPropertyProvider = setUserPropertyProvider;
    this.sendEventProvider = sendEventProvider;
  }

  @Override
  public SetUserPropertyUseCase get() {
    // The SetUserProperty provider is called before the SendEvent provider, matching the
    // constructor's parameter order.
    return newInstance(setUserPropertyProvider.get(), sendEventProvider.get());
  }

  public static SetUserPropertyUseCase_Factory create(
      Provider<SetUserProperty> setUserPropertyProvider, Provider<SendEvent> sendEventProvider) {
    return new SetUserPropertyUseCase_Factory(setUserPropertyProvider, sendEventProvider);
  }

  public static SetUserPropertyUseCase newInstance(SetUserProperty setUserProperty,
      SendEvent sendEvent) {
    return new SetUserPropertyUseCase(setUserProperty, sendEvent);
  }
}
