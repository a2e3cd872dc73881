package com.lorbetra.welvolor.ui.deeplink.sales;

import com.lorbetra.welvolor.model.iap.PurchaseManager;

/**
 * Sets the purchase manager of SalesPopupActivityV2, whose field the component cannot reach from its package.
 */
public final class SalesPopupActivityV2_MembersInjector {

  private SalesPopupActivityV2_MembersInjector() {
  }

  public static void injectPurchaseManager(SalesPopupActivityV2 instance, PurchaseManager purchaseManager) {
    instance.purchaseManager = purchaseManager;
  }
}
