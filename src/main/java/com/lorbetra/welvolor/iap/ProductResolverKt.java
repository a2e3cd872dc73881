/*
 * Product-list filters. applyFeatureFlag removes one pair of skus chosen by a boolean flag, and
 * filterUnusedProducts removes nine fixed skus from a lazy sequence using the singleton predicate
 * classes. Both return new lists in input order and leave their input unchanged.
 */
package com.lorbetra.welvolor.iap;


import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;


public final class ProductResolverKt {
    /**
     * Divisor for prices stated in micros; for example, 4,990,000 micros divided by 1000000.0
     * gives 4.99.
     */
    private static final double PRICE_MICROS_DIVIDER = 1000000.0d;

    /**
     * Two filter passes copy the kept elements into fresh ArrayLists, and toList then builds the
     * result. With flag true, the two com.lorbetra.welvolor subscription skus ending in monthly
     * and yearly are removed; with flag false, "get_in_shape_monthly" and "get_in_shape" are
     * removed. For example, skus [...monthly, ...yearly, get_in_shape] give [get_in_shape] when
     * the flag is true and [...monthly, ...yearly] when it is false. An empty list returns an
     * empty list.
     */
    public static final List<Product> applyFeatureFlag(List<? extends Product> $receiver, boolean flag) {
        Collection filterList;
        if (flag) {
            Collection products = $receiver;
            Collection withoutMonthly = new ArrayList();
            for (Object element : products) {
                if (!Intrinsics.areEqual(((Product) element).getSku(), "com.lorbetra.welvolor.iap.subscription.monthly")) {
                    withoutMonthly.add(element);
                }
            }
            Collection remaining = withoutMonthly;
            Collection withoutYearly = new ArrayList();
            for (Object element : remaining) {
                if (!Intrinsics.areEqual(((Product) element).getSku(), "com.lorbetra.welvolor.iap.subscription.yearly")) {
                    withoutYearly.add(element);
                }
            }
            filterList = (List) withoutYearly;
        } else if (flag) {
            throw new NoWhenBranchMatchedException();
        } else {
            Collection products = $receiver;
            Collection withoutMonthly = new ArrayList();
            for (Object element : products) {
                if (!Intrinsics.areEqual(((Product) element).getSku(), "get_in_shape_monthly")) {
                    withoutMonthly.add(element);
                }
            }
            Collection remaining = withoutMonthly;
            Collection withoutYearly = new ArrayList();
            for (Object element : remaining) {
                if (!Intrinsics.areEqual(((Product) element).getSku(), "get_in_shape")) {
                    withoutYearly.add(element);
                }
            }
            filterList = (List) withoutYearly;
        }
        return CollectionsKt.toList(filterList);
    }

    /**
     * Nine nested filterNot calls, each with one sku predicate, build a lazy chain, and nothing
     * runs until toList walks the sequence once. A product is kept only if none of the nine
     * predicates match, and order is preserved, so a sequence that can be iterated only once
     * works.
     */
    public static final List<Product> filterUnusedProducts(Sequence<? extends Product> $receiver) {
        return SequencesKt.toList(SequencesKt.filterNot(SequencesKt.filterNot(SequencesKt.filterNot(SequencesKt.filterNot(SequencesKt.filterNot(SequencesKt.filterNot(SequencesKt.filterNot(SequencesKt.filterNot(SequencesKt.filterNot($receiver,
                ProductResolverKt$filterUnusedProducts$1.INSTANCE), ProductResolverKt$filterUnusedProducts$2.INSTANCE),
                ProductResolverKt$filterUnusedProducts$3.INSTANCE), ProductResolverKt$filterUnusedProducts$4.INSTANCE),
                ProductResolverKt$filterUnusedProducts$5.INSTANCE), ProductResolverKt$filterUnusedProducts$6.INSTANCE),
                ProductResolverKt$filterUnusedProducts$7.INSTANCE), ProductResolverKt$filterUnusedProducts$8.INSTANCE),
                ProductResolverKt$filterUnusedProducts$9.INSTANCE));
    }
}
