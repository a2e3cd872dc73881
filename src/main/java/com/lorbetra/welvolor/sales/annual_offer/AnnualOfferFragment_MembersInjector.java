/*
 * Sets the vmFactory field of an existing AnnualOfferFragment from a provider of
 * AnnualOfferVmFactory. injectMembers asks the provider once per call and assigns the result
 * through injectVmFactory, which writes the field directly, so that field must be reachable from
 * this package; a second call replaces the earlier factory.
 */
package com.lorbetra.welvolor.sales.annual_offer;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AnnualOfferFragment_MembersInjector implements MembersInjector<AnnualOfferFragment> {
    private final Provider<AnnualOfferVmFactory> vmFactoryProvider;

    public AnnualOfferFragment_MembersInjector(Provider<AnnualOfferVmFactory> vmFactoryProvider) {
        this.vmFactoryProvider = vmFactoryProvider;
    }

    @Override
    public void injectMembers(AnnualOfferFragment instance) {
        injectVmFactory(instance, vmFactoryProvider.get());
    }

    public static MembersInjector<AnnualOfferFragment> create(Provider<AnnualOfferVmFactory> vmFactoryProvider) {
        return new AnnualOfferFragment_MembersInjector(vmFactoryProvider);
    }

    public static void injectVmFactory(AnnualOfferFragment instance, AnnualOfferVmFactory vmFactory) {
        instance.vmFactory = vmFactory;
    }
}
