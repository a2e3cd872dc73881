package com.lorbetra.welvolor.ui.deeplink.sales;

import com.lorbetra.welvolor.model.iap.PurchaseManager;

/**
 * Sets the purchase manager of SalesPopupActivityV3, whose field the component cannot reach from its package.
 */
public final class SalesPopupActivityV3_MembersInjector {

  private SalesPopupActivityV3_MembersInjector() {
  }

  public static void injectPurchaseManager(SalesPopupActivityV3 instance, PurchaseManager purchaseManager) {
    instance.purchaseManager = purchaseManager;
  }
}
