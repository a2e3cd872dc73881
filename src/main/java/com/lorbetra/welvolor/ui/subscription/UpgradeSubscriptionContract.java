/*
 * Declares the two sides of the upgrade screen. The presenter is attached with a view and a source
 * screen string, can be asked to upgrade between two plan strings, and is detached again. The view
 * exposes plan and discount setup, a progress indicator, three error displays and a finish call.
 */
package com.lorbetra.welvolor.ui.subscription;

import com.lorbetra.welvolor.sales.ProductUiModel;

public interface UpgradeSubscriptionContract {
    interface View {

        void setupCurrentPlan(ProductUiModel product);

        void setupUpgrade(ProductUiModel product);

        void setupDiscount(String offerCode);

        void showProgressbar();

        void hideProgressbar();

        void showError();

        void showBillingUnavailableError();

        void showNoNetworkError();

        void finishUpgrade();
    }

    interface Presenter {
        void attach(UpgradeSubscriptionContract.View view, String sourceScreen);

        void detach();

        void upgrade(String from, String to);
    }
}
