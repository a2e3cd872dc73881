/*
 * Creates ViewModels by reflection, handing each one the current subscription product together
 * with four injected services. The services arrive through the injected constructor and never
 * change, while the subscription lives in a not-null Kotlin delegate that must be set with
 * setSubscription before create runs. create looks up a public constructor taking exactly
 * SubscriptionProduct, BillingRepository, LoadUserLoginStatusUseCase, PayWall and SendEvent in
 * that order, so any ViewModel class passed in must declare one.
 */
package com.lorbetra.welvolor.sales.annual_offer;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.lorbetra.welvolor.analytics.SendEvent;
import com.lorbetra.welvolor.iap.BillingRepository;
import com.lorbetra.welvolor.iap.entity.SubscriptionProduct;
import com.lorbetra.welvolor.loginstatus.LoadUserLoginStatusUseCase;
import com.lorbetra.welvolor.paywall.PayWall;

import java.lang.reflect.Constructor;

import javax.inject.Inject;

import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.properties.Delegates;

public final class AnnualOfferVmFactory implements ViewModelProvider.Factory {
    private final BillingRepository billingRepository;
    private final LoadUserLoginStatusUseCase loadUserLoginStatus;
    private final PayWall payWall;
    private final SendEvent sendEvent;
    /**
     * Delegate from Delegates.notNull(): reading it before the first setSubscription call throws
     * IllegalStateException, which create rethrows unchanged.
     */
    private final ReadWriteProperty subscription$delegate;
    /**
     * Property metadata handed to the delegate on each get and set; the delegate uses the name
     * subscription in its not-initialised message.
     */
    public static final KProperty<Object>[] $$delegatedProperties = new KProperty[]{
            (KProperty)(new MutablePropertyReference1Impl(AnnualOfferVmFactory.class, "subscription",
                    "getSubscription()Lcom/lorbetra/welvolor/iap/entity/SubscriptionProduct;", 0))
    };


    @Inject
    public AnnualOfferVmFactory(BillingRepository billingRepository,
                                LoadUserLoginStatusUseCase loadUserLoginStatus,
                                PayWall payWall, SendEvent sendEvent) {
        super();
        this.billingRepository = billingRepository;
        this.loadUserLoginStatus = loadUserLoginStatus;
        this.payWall = payWall;
        this.sendEvent = sendEvent;
        this.subscription$delegate = Delegates.INSTANCE.notNull();
    }

    public final SubscriptionProduct getSubscription() {
        return (SubscriptionProduct)this.subscription$delegate.getValue(this, $$delegatedProperties[0]);
    }

    /**
     * May be called again to swap the product; later create calls pass the newest value, while
     * ViewModels already built keep the one they received.
     */
    public final void setSubscription(SubscriptionProduct subscription) {
        this.subscription$delegate.setValue(this, $$delegatedProperties[0], subscription);
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        try {
            Constructor<T> constructor = modelClass.getConstructor(new Class[]{SubscriptionProduct.class,
                    BillingRepository.class, LoadUserLoginStatusUseCase.class, PayWall.class, SendEvent.class});
            T viewModel = constructor.newInstance(getSubscription(), this.billingRepository,
                    this.loadUserLoginStatus, this.payWall, this.sendEvent);
            return viewModel;
        } catch (Throwable throwable) {
            // Reflection exceptions are passed on as they are, without being declared
            throw sneakyThrow(throwable);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to the erased type T performs no check, so the original throwable is rethrown
        // unchanged; the RuntimeException return type only lets callers write throw
        // sneakyThrow(...).
        throw (T) thrown;
    }
}
