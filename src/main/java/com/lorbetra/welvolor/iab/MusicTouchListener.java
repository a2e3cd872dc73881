/*
 * Collects the billing helper's query results in two maps keyed by product id. The package-private
 * adders fill the maps, and the public lookups read them.
 */
package com.lorbetra.welvolor.iab;

import java.util.HashMap;
import java.util.Map;

/**
 * The store's inventory for the queried products: their details and the purchases the user holds,
 * each by SKU.
 */
public class MusicTouchListener {

    private final Map<String, SetProgressRunnable> details = new HashMap<>();
    private final Map<String, MusicSwitchListener> purchases = new HashMap<>();

    void addSkuDetails(SetProgressRunnable skuDetails) {
        details.put(skuDetails.getSku(), skuDetails);
    }

    void addPurchase(MusicSwitchListener purchase) {
        // A later purchase with the same id replaces the earlier one. Subscriptions are queried
        // after in-app items, so a subscription's entry wins.
        purchases.put(purchase.getSku(), purchase);
    }

    public boolean hasDetails(String sku) {
        return details.containsKey(sku);
    }

    public SetProgressRunnable getSkuDetails(String sku) {
        return details.get(sku);
    }

    public boolean hasPurchase(String sku) {
        return purchases.containsKey(sku);
    }

    public MusicSwitchListener getPurchase(String sku) {
        return purchases.get(sku);
    }
}
