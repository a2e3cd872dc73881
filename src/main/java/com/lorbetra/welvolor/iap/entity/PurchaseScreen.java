/*
 * Defines string labels for the screen a purchase is shown on; POPUP has the same value as
 * PurchaseOrigin.POPUP.
 */
package com.lorbetra.welvolor.iap.entity;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface PurchaseScreen {
    String POPUP = "popup";
    String TRIAL_SALES_PAGE = "trial_sales_page";
    /**
     * SALES_PAGE carries the value long_sales_page.
     */
    String SALES_PAGE = "long_sales_page";
    String SOFT_TRIAL_LAST_CHANCE_POPUP = "soft_trial_last_chance_popup";
    String TRIAL_LAST_CHANCE_POPUP = "trial_last_chance_popup";
    String TODAY_TAB= "today_tab";
}
