/*
 * Suspend-style contract that turns a product list into the sales view to show.
 */
package com.lorbetra.welvolor.sales;

import com.lorbetra.welvolor.iap.Product;

import java.util.List;

import kotlin.coroutines.Continuation;

public interface SalesContentProvider {

    Object provideSalesView(List<? extends Product> products, Continuation<? super SalesView> continuation);

}
