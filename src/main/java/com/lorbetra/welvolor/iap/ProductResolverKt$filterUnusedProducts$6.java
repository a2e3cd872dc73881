/*
 * Singleton predicate used by filterUnusedProducts: it is true only for the sku
 * "com.lorbetra.welvolor.iap.subscription.yearly_5", which removes such products. Any other sku,
 * including null, yields false and the product stays in the list.
 */
package com.lorbetra.welvolor.iap;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ProductResolverKt$filterUnusedProducts$6 extends Lambda<Boolean> implements Function1<Product, Boolean> {
    public static final ProductResolverKt$filterUnusedProducts$6 INSTANCE = new ProductResolverKt$filterUnusedProducts$6();

    public ProductResolverKt$filterUnusedProducts$6() {
        super(1);
    }

    @Override  // kotlin.jvm.functions.Function1
    public final Boolean invoke(Product product) {
        return Intrinsics.areEqual(product.getSku(), "com.lorbetra.welvolor.iap.subscription.yearly_5");
    }
}
