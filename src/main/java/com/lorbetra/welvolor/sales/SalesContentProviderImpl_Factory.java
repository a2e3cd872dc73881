/*
 * Builds SalesContentProviderImpl instances for Dagger from a provider of DayPartingStatus; create
 * only wraps the provider and builds nothing yet.
 */
package com.lorbetra.welvolor.sales;

import dagger.internal.Factory;

import com.lorbetra.welvolor.DayPartingStatus;

import javax.inject.Provider;

public final class SalesContentProviderImpl_Factory implements Factory<SalesContentProviderImpl> {
    private final Provider<DayPartingStatus> dayPartingStatusProvider;

    public SalesContentProviderImpl_Factory(Provider<DayPartingStatus> dayPartingStatusProvider) {
        this.dayPartingStatusProvider = dayPartingStatusProvider;
    }

    @Override
    public SalesContentProviderImpl get() {
        // The provider is asked again on every call, so whether instances share one
        // DayPartingStatus depends on how that provider is scoped.
        return newInstance(dayPartingStatusProvider.get());
    }

    public static SalesContentProviderImpl_Factory create(Provider<DayPartingStatus> dayPartingStatusProvider) {
        return new SalesContentProviderImpl_Factory(dayPartingStatusProvider);
    }

    public static SalesContentProviderImpl newInstance(DayPartingStatus dayPartingStatus) {
        return new SalesContentProviderImpl(dayPartingStatus);
    }
}
