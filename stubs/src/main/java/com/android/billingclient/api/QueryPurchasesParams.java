/*
 * Stand-in for the Play Billing library v6 (not served here): a purchase query. The store here
 * keeps no product type with a purchase, so the query answers every purchase it holds.
 */
package com.android.billingclient.api;

public final class QueryPurchasesParams {

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        public Builder setProductType(String productType) {
            return this;
        }

        public QueryPurchasesParams build() {
            return new QueryPurchasesParams();
        }
    }
}
