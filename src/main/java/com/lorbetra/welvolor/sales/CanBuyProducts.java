/*
 * Callback contract for starting the purchase of one product model.
 */
package com.lorbetra.welvolor.sales;

public interface CanBuyProducts {
    void buy(ProductUiModel productUiModel);
}
