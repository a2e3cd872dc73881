/*
 * Dagger factory for CurrentGoalsVmFactory. get pulls a SendEvent from its provider and builds a
 * new factory. newInstance builds one directly from a given SendEvent.
 */
package com.lorbetra.welvolor.ui.welcome_back.goals;

import com.lorbetra.welvolor.analytics.SendEvent;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CurrentGoalsVmFactory_Factory implements Factory<CurrentGoalsVmFactory> {
    private final Provider<SendEvent> sendEventProvider;

    public CurrentGoalsVmFactory_Factory(Provider<SendEvent> sendEventProvider) {
        this.sendEventProvider = sendEventProvider;
    }

    public static CurrentGoalsVmFactory_Factory create(Provider<SendEvent> sendEventProvider) {
        return new CurrentGoalsVmFactory_Factory(sendEventProvider);
    }

    public static CurrentGoalsVmFactory newInstance(SendEvent sendEvent) {
        return new CurrentGoalsVmFactory(sendEvent);
    }

    @Override
    public CurrentGoalsVmFactory get() {
        // No caching happens here, so each get returns a new CurrentGoalsVmFactory.
        return newInstance(this.sendEventProvider.get());
    }
}
