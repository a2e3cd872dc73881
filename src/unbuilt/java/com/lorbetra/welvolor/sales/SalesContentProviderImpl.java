/*
 * Chooses which sales fragment to show and fills it with the subscription products from the given
 * list. provideSalesView checks DayPartingStatus.isAvailable(): true selects SalesFragmentV1,
 * false selects SalesNonEnFragmentV1, and both paths filter the list the same way before
 * converting it with MappersKt.toProductUiModelList. The fragment is returned directly as the
 * call's result.
 */
package com.lorbetra.welvolor.sales;

import com.lorbetra.welvolor.DayPartingStatus;
import com.lorbetra.welvolor.iap.Product;
import com.lorbetra.welvolor.sales.may20test.SalesFragmentV1;
import com.lorbetra.welvolor.sales.may20test.SalesNonEnFragmentV1;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import kotlin.coroutines.Continuation;

public final class SalesContentProviderImpl implements SalesContentProvider {
    private final DayPartingStatus dayPartingStatus;

    @Inject
    public SalesContentProviderImpl(DayPartingStatus dayPartingStatus) {
        this.dayPartingStatus = dayPartingStatus;
    }

    @Override
    public Object provideSalesView(List<? extends Product> products,
                                   Continuation<? super SalesView> continuation) {
        return this.getHasDayParting() ? this.createBaselineEnFragment(products) : this.createBaselineNonEnFragment(products);
    }

    private SalesFragmentV1 createBaselineEnFragment(List<? extends Product> products) {
        // Keep only the subscription products
        List subscriptions = new ArrayList();
        Iterator iterator = products.iterator();

        while(iterator.hasNext()) {
            Object element = iterator.next();
            // A product passes only if it is TwelveMonths, ThreeMonths or OneMonth; for example a
            // list of TwelveMonths, any other Product and OneMonth yields two entries in their
            // original order. An empty list, or one with no such products, still reaches the
            // fragment as an empty list.
            if ((((Product)element) instanceof Product.TwelveMonths ||
                    ((Product)element) instanceof Product.ThreeMonths ||
                    ((Product)element) instanceof Product.OneMonth)) {
                subscriptions.add(element);
            }
        }

        List productUiModels = MappersKt.toProductUiModelList(subscriptions);
        return SalesFragmentV1.Companion.newInstance(productUiModels);
    }

    private SalesNonEnFragmentV1 createBaselineNonEnFragment(List<? extends Product> products) {
        // Keep only the subscription products
        List subscriptions = new ArrayList();
        Iterator iterator = products.iterator();

        while(iterator.hasNext()) {
            Object element = iterator.next();
            // Same filter as createBaselineEnFragment, so both fragment variants receive identical
            // product lists.
            if ((((Product)element) instanceof Product.TwelveMonths ||
                    ((Product)element) instanceof Product.ThreeMonths ||
                    ((Product)element) instanceof Product.OneMonth)) {
                subscriptions.add(element);
            }
        }

        List productUiModels = MappersKt.toProductUiModelList(subscriptions);
        return SalesNonEnFragmentV1.Companion.newInstance(productUiModels);
    }

    private boolean getHasDayParting() {
        return this.dayPartingStatus.isAvailable();
    }
}
