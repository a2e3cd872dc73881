/*
 * Listener that forwards each product-details response unchanged to the delegate given at
 * construction, so the delegate receives the same BillingResult and list.
 */
package com.lorbetra.welvolor.iap;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetailsResponseListener;

import java.util.List;

public final class ProductDetailsResponseListenerWrapper implements ProductDetailsResponseListener {
    public final ProductDetailsResponseListener delegate;

    public ProductDetailsResponseListenerWrapper(ProductDetailsResponseListener productDetailsResponseListener) {
        this.delegate = productDetailsResponseListener;
    }

    @Override  // com.android.billingclient.api.ProductDetailsResponseListener
    public final void onProductDetailsResponse(BillingResult billingResult, List list) {
        delegate.onProductDetailsResponse(billingResult, list);
    }
}
