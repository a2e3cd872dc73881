package com.lorbetra.welvolor.ui.dashboard.coach;

import com.lorbetra.welvolor.model.iap.PurchaseManager;

/**
 * Sets the sales page's own injected field, which only this package can reach.
 */
public final class CoachSalesFragment_MembersInjector {

  private CoachSalesFragment_MembersInjector() {
  }

  public static void injectPurchaseManager(CoachSalesFragment instance, PurchaseManager purchaseManager) {
    instance.purchaseManager = purchaseManager;
  }
}
