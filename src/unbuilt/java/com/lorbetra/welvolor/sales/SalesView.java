/*
 * Operations a sales screen offers: content id, requesting a sale, enabling and disabling sales.
 */
package com.lorbetra.welvolor.sales;

public interface SalesView {
    public String getContentId();
    public void requestProductSale(ProductUiModel product);

    void enableProductsSale();

    void disableProductsSale();
}
