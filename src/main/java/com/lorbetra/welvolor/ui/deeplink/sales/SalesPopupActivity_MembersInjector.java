package com.lorbetra.welvolor.ui.deeplink.sales;

import com.lorbetra.welvolor.model.iap.PurchaseManager;

/**
 * Sets the purchase manager of SalesPopupActivity, whose field the component cannot reach from its package.
 */
public final class SalesPopupActivity_MembersInjector {

  private SalesPopupActivity_MembersInjector() {
  }

  public static void injectPurchaseManager(SalesPopupActivity instance, PurchaseManager purchaseManager) {
    instance.purchaseManager = purchaseManager;
  }
}
