/*
 * Contract for the device-side billing client. build wires up the callbacks, and the other methods
 * start purchase, upgrade and query flows or fetch products. Methods that take a Continuation and
 * return Object are Kotlin suspend functions as seen from Java, and they deliver their result
 * through the continuation.
 */
package com.lorbetra.welvolor.iap;

import android.app.Activity;
import android.content.Context;

import com.android.billingclient.api.Purchase;
import com.lorbetra.welvolor.iap.entity.SubscriptionProduct;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public interface BillingManager {
    /**
     * Setup results, disconnects, purchase updates, purchase query results and failure ids all
     * reach the caller through these callbacks rather than through return values.
     */
    void build(Context context,
               Function1<? super BillingSystemSetupResult, Unit> setupFinished,
               Function0<Unit> onDisconnect,
               Function1<? super List<? extends Purchase>, Unit> onPurchasesUpdated,
               Function1<? super List<? extends Purchase>, Unit> onPurchasesQueried,
               Function1<? super String, Unit> onFailed
    );

    void dispose();

    void queryPurchases();

    Object reFetchSubscriptions(Continuation<? super List<? extends Product>> $completion);

    void upgradeAnnualOfferFlow(Activity activity);

    void upgradeFlow(String id, String newSubscriptionId, String oldPurchaseToken);

    void purchaseFlow(String id, String accountId);

    Object acknowledgePurchase(String purchaseToken, Continuation<? super Unit> $completion);

    Object fetchAllSubscriptions(Continuation<? super List<? extends Product>> $completion);

    Object getSubscriptionDetails(String id, Continuation<? super SubscriptionProduct> $completion);
}
