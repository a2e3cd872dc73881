/*
 * Supplies AnnualOfferVmFactory objects to Dagger from providers of its four services. get() reads
 * each provider once and passes the values to newInstance, which calls the injected constructor,
 * so every get() returns a new AnnualOfferVmFactory whose subscription is still unset. The caller
 * must call setSubscription on that object before asking it to create a ViewModel.
 */
package com.lorbetra.welvolor.sales.annual_offer;

import dagger.internal.Factory;

import com.lorbetra.welvolor.analytics.SendEvent;
import com.lorbetra.welvolor.iap.BillingRepository;
import com.lorbetra.welvolor.loginstatus.LoadUserLoginStatusUseCase;
import com.lorbetra.welvolor.paywall.PayWall;

import javax.inject.Provider;

public final class AnnualOfferVmFactory_Factory implements Factory<AnnualOfferVmFactory> {
    private final Provider<BillingRepository> billingRepositoryProvider;

    private final Provider<LoadUserLoginStatusUseCase> loadUserLoginStatusProvider;

    private final Provider<PayWall> payWallProvider;

    private final Provider<SendEvent> sendEventProvider;

    /**
     * Only stores the four providers; nothing is resolved until get(), so a failing provider
     * surfaces there.
     */
    public AnnualOfferVmFactory_Factory(Provider<BillingRepository> billingRepositoryProvider,
                                        Provider<LoadUserLoginStatusUseCase> loadUserLoginStatusProvider,
                                        Provider<PayWall> payWallProvider,
                                        Provider<SendEvent> sendEventProvider) {
        this.billingRepositoryProvider = billingRepositoryProvider;
        this.loadUserLoginStatusProvider = loadUserLoginStatusProvider;
        this.payWallProvider = payWallProvider;
        this.sendEventProvider = sendEventProvider;
    }

    @Override
    public AnnualOfferVmFactory get() {
        // Providers are asked in the order billing, login status, paywall, events, matching the
        // constructor's parameter order; one that throws stops the rest.
        return newInstance(billingRepositoryProvider.get(), loadUserLoginStatusProvider.get(), payWallProvider.get(), sendEventProvider.get());
    }

    public static AnnualOfferVmFactory_Factory create(Provider<BillingRepository> billingRepositoryProvider,
                                                      Provider<LoadUserLoginStatusUseCase> loadUserLoginStatusProvider,
                                                      Provider<PayWall> payWallProvider,
                                                      Provider<SendEvent> sendEventProvider) {
        return new AnnualOfferVmFactory_Factory(billingRepositoryProvider, loadUserLoginStatusProvider, payWallProvider, sendEventProvider);
    }

    /**
     * Construction path for callers that already hold the services; the result behaves exactly
     * like one returned by get().
     */
    public static AnnualOfferVmFactory newInstance(BillingRepository billingRepository,
                                            LoadUserLoginStatusUseCase loadUserLoginStatus,
                                            PayWall payWall, SendEvent sendEvent) {
        return new AnnualOfferVmFactory(billingRepository, loadUserLoginStatus, payWall, sendEvent);
    }
}
