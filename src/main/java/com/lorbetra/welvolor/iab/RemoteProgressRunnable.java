/*
 * Wraps a Play Billing client. startSetup opens the connection and reports its outcome to a
 * listener. queryInventory, meant for after a successful setup, runs four store queries one after
 * another and gathers their results into one inventory. Each query turns the client's asynchronous
 * callback into a blocking call with a latch and a one-slot array, so the calling thread waits
 * until the store answers or thirty seconds pass.
 */
package com.lorbetra.welvolor.iab;

import android.content.Context;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import timber.log.Timber;

/**
 * The in-app billing helper: connects to the store through Play Billing and queries the
 * inventory (product details and the purchases the user holds) for given item and subscription
 * SKUs.
 */
public class RemoteProgressRunnable {

    private final BillingClient billingClient;

    public RemoteProgressRunnable(Context context) {
        // Purchases updated through this client's own flows are only logged; nothing else hears of
        // them.
        billingClient = BillingClient.newBuilder(context)
                .setListener((result, purchases) -> Timber.d("onPurchasesUpdated(code=%d)", result.getResponseCode()))
                .enablePendingPurchases()
                .build();
    }

    public void startSetup(final SongPreparedListener listener) {
        // The listener also hears a later disconnect, reported as SERVICE_DISCONNECTED, so it may
        // be called more than once per connection.
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult result) {
                listener.onIabSetupFinished(new CastStateListener(result.getResponseCode(), result.getDebugMessage()));
            }

            @Override
            public void onBillingServiceDisconnected() {
                listener.onIabSetupFinished(new CastStateListener(BillingClient.BillingResponseCode.SERVICE_DISCONNECTED, "Billing service disconnected."));
            }
        });
    }

    /**
     * Blocks until the store has answered, so it must not run on the main thread; throws when a
     * query fails.
     */
    public MusicTouchListener queryInventory(List<String> itemSkus, List<String> subsSkus) throws Exception {
        MusicTouchListener inventory = new MusicTouchListener();
        // Details come before purchases, and in-app types before subscriptions; the literal equals
        // BillingClient.ProductType.INAPP.
        queryDetails(inventory, itemSkus, "inapp");
        queryDetails(inventory, subsSkus, BillingClient.ProductType.SUBS);
        queryPurchases(inventory, "inapp");
        queryPurchases(inventory, BillingClient.ProductType.SUBS);
        return inventory;
    }

    private void queryDetails(MusicTouchListener inventory, List<String> skus, String type) throws Exception {
        // An empty list leaves the inventory as it is without asking the store.
        if (skus.isEmpty()) {
            return;
        }
        List<QueryProductDetailsParams.Product> products = new ArrayList<>();
        for (String sku : skus) {
            products.add(QueryProductDetailsParams.Product.newBuilder().setProductId(sku).setProductType(type).build());
        }
        final List<ProductDetails> found = new ArrayList<>();
        // The callback runs on another thread. It writes its result into this slot and counts the
        // latch down, and the latch makes that write visible to the thread waiting in await.
        final BillingResult[] answer = new BillingResult[1];
        final CountDownLatch latch = new CountDownLatch(1);
        billingClient.queryProductDetailsAsync(QueryProductDetailsParams.newBuilder().setProductList(products).build(),
                (result, details) -> {
                    answer[0] = result;
                    found.addAll(details);
                    latch.countDown();
                });
        await(latch, answer);
        // Products without subscription offers, one-time items among them, add no details.
        for (ProductDetails details : found) {
            // A subscription's price is its first offer's first pricing phase.
            if (details.getSubscriptionOfferDetails() != null && !details.getSubscriptionOfferDetails().isEmpty()
                    && !details.getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList().isEmpty()) {
                ProductDetails.PricingPhase phase = details.getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList().get(0);
                // The price text is the micros divided by a million, with two decimals and a dot:
                // 4,990,000 micros becomes 4.99, with no currency sign.
                inventory.addSkuDetails(new SetProgressRunnable(details.getProductId(),
                        String.format(Locale.US, "%.2f", phase.getPriceAmountMicros() / 1000000.0),
                        phase.getPriceAmountMicros(), phase.getPriceCurrencyCode()));
            }
        }
    }

    /**
     * Unlike queryDetails, this always asks the store, whatever SKUs were requested.
     */
    private void queryPurchases(MusicTouchListener inventory, String type) throws Exception {
        final List<Purchase> found = new ArrayList<>();
        final BillingResult[] answer = new BillingResult[1];
        final CountDownLatch latch = new CountDownLatch(1);
        billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(type).build(),
                (result, purchases) -> {
                    answer[0] = result;
                    found.addAll(purchases);
                    latch.countDown();
                });
        await(latch, answer);
        for (Purchase purchase : found) {
            // A purchase covering several products adds one entry per product, all sharing its
            // order id and token.
            for (String sku : purchase.getProducts()) {
                inventory.addPurchase(new MusicSwitchListener(sku, purchase.getOrderId(), purchase.getPurchaseState(), "", purchase.getPurchaseToken()));
            }
        }
    }

    private static void await(CountDownLatch latch, BillingResult[] answer) throws Exception {
        // The timeout is checked first, so answer is read only once the callback has set it.
        if (!latch.await(30, TimeUnit.SECONDS)) {
            throw new Exception("The store did not answer the inventory query.");
        }
        // Any code other than OK, a disconnect included, throws with the store's code and debug
        // message.
        if (answer[0].getResponseCode() != BillingClient.BillingResponseCode.OK) {
            throw new Exception("Inventory query failed: " + answer[0].getResponseCode() + " " + answer[0].getDebugMessage());
        }
    }
}
