/*
 * Stand-in for the Play Billing library v6 (not served here). No Play Store is reachable, so the
 * client connects to a store kept in memory that sells nothing and holds no purchase: every user
 * is unpaid. Only a test's own call to addTestProduct / addTestPurchase puts something in it.
 * Listeners are called at once, on the caller's thread.
 */
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BillingClient {

    public @interface BillingResponseCode {
        int SERVICE_DISCONNECTED = -1;
        int FEATURE_NOT_SUPPORTED = -2;
        int OK = 0;
        int USER_CANCELED = 1;
        int SERVICE_UNAVAILABLE = 2;
        int BILLING_UNAVAILABLE = 3;
        int ITEM_UNAVAILABLE = 4;
        int DEVELOPER_ERROR = 5;
        int ERROR = 6;
        int ITEM_ALREADY_OWNED = 7;
        int ITEM_NOT_OWNED = 8;
    }

    public @interface ProductType {
        String SUBS = "subs";
    }

    public @interface SkuType {
        String SUBS = "subs";
    }

    public @interface FeatureType {
        String SUBSCRIPTIONS = "subscriptions";
    }

    private static final List<ProductDetails> PRODUCTS = new ArrayList<>();
    private static final List<Purchase> PURCHASES = new ArrayList<>();
    private static final List<BillingClient> CONNECTED = new ArrayList<>();

    private final PurchasesUpdatedListener listener;
    private volatile boolean ready;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            if (listener == null) throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            return new BillingClient(listener);
        }
    }

    /** Test only: puts a product in the store's catalogue, so that product queries find it. */
    public static void addTestProduct(ProductDetails product) {
        synchronized (PURCHASES) {
            PRODUCTS.add(product);
        }
    }

    /**
     * Test only, and the one way a purchase comes to exist: the store keeps it, and each
     * connected client's listener hears of it as of a finished purchase flow.
     */
    public static void addTestPurchase(Purchase purchase) {
        List<BillingClient> clients;
        synchronized (PURCHASES) {
            PURCHASES.add(purchase);
            clients = new ArrayList<>(CONNECTED);
        }
        for (BillingClient client : clients) {
            client.listener.onPurchasesUpdated(result(BillingResponseCode.OK, ""), Collections.singletonList(purchase));
        }
    }

    /** Test only: forgets every purchase and every connected client (those of earlier tests' apps too: the store lives for the test JVM). */
    public static void clearTestStore() {
        synchronized (PURCHASES) {
            PURCHASES.clear();
            CONNECTED.clear();
        }
    }

    public void startConnection(BillingClientStateListener stateListener) {
        synchronized (PURCHASES) {
            if (!CONNECTED.contains(this)) CONNECTED.add(this);
        }
        ready = true;
        stateListener.onBillingSetupFinished(result(BillingResponseCode.OK, ""));
    }

    public void endConnection() {
        ready = false;
        synchronized (PURCHASES) {
            CONNECTED.remove(this);
        }
    }

    public boolean isReady() {
        return ready;
    }

    public BillingResult isFeatureSupported(String feature) {
        if (!ready) return disconnected();
        return result(FeatureType.SUBSCRIPTIONS.equals(feature) ? BillingResponseCode.OK : BillingResponseCode.FEATURE_NOT_SUPPORTED, "");
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener responseListener) {
        List<ProductDetails> found = new ArrayList<>();
        if (ready) {
            synchronized (PURCHASES) {
                for (ProductDetails product : PRODUCTS) {
                    if (params.asks(product)) found.add(product);
                }
            }
        }
        responseListener.onProductDetailsResponse(ready ? result(BillingResponseCode.OK, "") : disconnected(), found);
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener responseListener) {
        List<Purchase> found = new ArrayList<>();
        if (ready) {
            synchronized (PURCHASES) {
                found.addAll(PURCHASES);
            }
        }
        responseListener.onQueryPurchasesResponse(ready ? result(BillingResponseCode.OK, "") : disconnected(), found);
    }

    /** There is no store screen to pay in, so the flow ends at once, and nothing is bought. */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        BillingResult outcome = ready
                ? result(BillingResponseCode.BILLING_UNAVAILABLE, "No Play Store here: nothing can be bought.")
                : disconnected();
        listener.onPurchasesUpdated(outcome, null);
        return outcome;
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener responseListener) {
        int code = ready ? BillingResponseCode.ITEM_NOT_OWNED : BillingResponseCode.SERVICE_DISCONNECTED;
        if (ready) {
            synchronized (PURCHASES) {
                for (int i = 0; i < PURCHASES.size(); i++) {
                    if (PURCHASES.get(i).getPurchaseToken().equals(params.purchaseToken)) {
                        PURCHASES.set(i, PURCHASES.get(i).acknowledged());
                        code = BillingResponseCode.OK;
                    }
                }
            }
        }
        responseListener.onAcknowledgePurchaseResponse(result(code, ""));
    }

    private static BillingResult disconnected() {
        return result(BillingResponseCode.SERVICE_DISCONNECTED, "Call startConnection first.");
    }

    private static BillingResult result(int code, String message) {
        return BillingResult.newBuilder().setResponseCode(code).setDebugMessage(message).build();
    }
}
