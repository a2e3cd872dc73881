/*
 * Binds a request id to a BillingManagerImpl, so a purchases callback that carries no id can be
 * forwarded to runQueryPurchasesResult along with the id it belongs to.
 */
package com.lorbetra.welvolor.iap;

import com.android.billingclient.api.BillingResult;

import java.util.List;

public final class PurchaseUpdateForwarder {
    public final long requestId;
    public final BillingManagerImpl manager;

    public PurchaseUpdateForwarder(long requestId, BillingManagerImpl manager) {
        this.requestId = requestId;
        this.manager = manager;
    }

    public final void onPurchasesUpdated(BillingResult billingResult, List list) {
        BillingManagerImpl.runQueryPurchasesResult(this.requestId, this.manager, billingResult, list);
    }
}
