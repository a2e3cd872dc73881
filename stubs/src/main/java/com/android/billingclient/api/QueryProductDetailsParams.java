/*
 * Stand-in for the Play Billing library v6 (not served here): which products a product query
 * asks for, by id and type.
 */
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

public final class QueryProductDetailsParams {
    private final List<Product> products;

    private QueryProductDetailsParams(List<Product> products) {
        this.products = products;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    boolean asks(ProductDetails details) {
        for (Product product : products) {
            if (product.productId.equals(details.getProductId()) && product.productType.equals(details.getProductType())) return true;
        }
        return false;
    }

    public static final class Builder {
        private List<Product> products = new ArrayList<>();

        public Builder setProductList(List<Product> productList) {
            products = new ArrayList<>(productList);
            return this;
        }

        /**
         * Builds from an empty or never-set list; Play Billing's build() throws
         * IllegalArgumentException when no non-empty product list was set.
         */
        public QueryProductDetailsParams build() {
            return new QueryProductDetailsParams(products);
        }
    }

    public static final class Product {
        private final String productId;
        private final String productType;

        private Product(String productId, String productType) {
            this.productId = productId;
            this.productType = productType;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder {
            private String productId;
            private String productType;

            public Builder setProductId(String productId) {
                this.productId = productId;
                return this;
            }

            public Builder setProductType(String productType) {
                this.productType = productType;
                return this;
            }

            /**
             * Builds even with a null id or type, unlike Play Billing, whose
             * Product.Builder.build() throws when either is missing.
             */
            public Product build() {
                return new Product(productId, productType);
            }
        }
    }
}
