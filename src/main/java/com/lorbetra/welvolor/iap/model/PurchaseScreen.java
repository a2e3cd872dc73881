/*
 * Defines string tags naming the purchase screen shown, used as a source-only marker annotation.
 */
package com.lorbetra.welvolor.iap.model;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface PurchaseScreen {
    /**
     * The value is "long_sales_page", not "sales_page".
     */
    String SALES_PAGE = "long_sales_page";
    String TRIAL_SALES_PAGE = "trial_sales_page";
    String TRIAL_LAST_CHANCE_POPUP = "trial_last_chance_popup";
    String SOFT_TRIAL_LAST_CHANCE_POPUP = "soft_trial_last_chance_popup";
    String TODAY_TAB = "today_tab";
    String POPUP = "popup";
}
