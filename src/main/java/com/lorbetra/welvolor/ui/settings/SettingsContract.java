/*
 * Declares the view and presenter halves of the settings screen. The presenter's click handlers
 * answer through the view's display and show callbacks.
 */
package com.lorbetra.welvolor.ui.settings;

import com.android.billingclient.api.Purchase;
import com.lorbetra.welvolor.ui.BaseContract;

public class SettingsContract {
    /**
     * Package-private, so only classes in this package can implement or call it; it adds settings
     * callbacks to the base view.
     */
    interface View extends BaseContract.View {

        void displayUserId(long id);

        void displayRestorePurchaseDialog();

        void displayUserIsPro(boolean isPro);

        void showFoundPurchase(Purchase purchase);

        void showUserAlreadyPro();

        void showNoPurchasesFound();

        void showError();

        void showFoundPurchaseDifferentAccount();

        void logoutSuccessful();

        void doContactUs(long userId, String email, boolean isPro);

        void showPurchaseRestoreSuccess(Purchase purchase);

        void showPurchaseRestoreFailed(Purchase purchase);
    }

    /**
     * Binds the presenter to this View type through the generic base contract.
     */
    interface Presenter extends BaseContract.Presenter<View> {
        void clickInitiatePurchaseRestore();

        void clickRestorePurchase();
        void clickLogout();
        void clickContactUs();
    }
}
