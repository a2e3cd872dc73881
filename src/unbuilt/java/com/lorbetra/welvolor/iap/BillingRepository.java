/*
 * Billing contract that adds server-side steps to BillingManager: registering a purchase for a
 * user or a guest, restoring with a receipt, and storing, retrying and clearing purchases whose
 * registration did not complete. It also offers buy for a Product and the annual-offer purchase.
 */
package com.lorbetra.welvolor.iap;

import android.app.Activity;
import android.content.Context;

import com.android.billingclient.api.Purchase;
import com.lorbetra.welvolor.core.net.Result;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public interface BillingRepository extends BillingManager {
    @Override
    void build(Context context,
               Function1<? super BillingSystemSetupResult, Unit> setupFinished,
               Function0<Unit> onDisconnect,
               Function1<? super List<? extends Purchase>, Unit> onPurchasesUpdated,
               Function1<? super List<? extends Purchase>, Unit> onPurchasesQueried,
               Function1<? super String, Unit> onFailed
    );

    @Override
    void dispose();

    /**
     * Suspend method whose Boolean result arrives through the continuation.
     */
    Object cleanUnregisteredPurchase(Continuation<? super Boolean> $completion);

    /**
     * Suspends, then delivers a Result wrapping the PurchaseCreationResponse for the given user id
     * through the continuation.
     */
    Object registerPurchase(
            long userId, PurchaseCreationRequest requestData,
            Continuation<? super Result<PurchaseCreationResponse>> $completion
    );

    Object registerGuestPurchase(
            PurchaseCreationRequest requestData, Continuation<? super Result<PurchaseCreationResponse>> $completion
    );

    /**
     * Suspends, then reports the outcome of retrying stored failed registrations as a ReRunResult.
     */
    Object rerunFailedRegistration(Continuation<? super ReRunResult> $completion);

    Object restorePurchase(String receipt, Continuation<? super Result<String>> $completion);

    void buy(Product product);

    Object storeUnregisteredPurchase(UnregisteredPurchase unregisteredPurchase, Continuation<? super Boolean> continuation);

    void purchaseAnnualOffer(Activity activity);
}
