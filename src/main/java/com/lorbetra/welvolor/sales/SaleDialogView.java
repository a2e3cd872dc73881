/*
 * Operations a sales dialog screen offers: progress display, product list setup, errors for
 * network, purchase and billing failures, closing, and player setup and release.
 */
package com.lorbetra.welvolor.sales;

import com.lorbetra.welvolor.iap.Product;

import java.util.List;

public interface SaleDialogView {
    void setupHeaderPlayer();
    void showProgressbar();
    void hideProgress();
    void setupProducts(List<? extends Product> products);
    void disableBuyButton();
    void showNoNetworkError();
    void showPurchaseErrorMessage();
    void showBillingUnavailableError();
    void goHome();
    void onCloseButtonClicked();
    void closeSalesPage(boolean showPartyAnimation);
    void notifyAccountOnHold(String message);
    void releasePlayer();
}
