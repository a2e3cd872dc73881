/*
 * Screen names for purchase tracking; SALES_PAGE is long_sales_page here, unlike
 * Purchase$Display.SALES_PAGE, which is sales_page.
 */
package com.lorbetra.welvolor.model.iap;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface Purchase$Screen {
    String POPUP = "popup";
    String SALES_PAGE = "long_sales_page";
    String TRIAL_SALES_PAGE = "trial_sales_page";
    String TRIAL_LAST_CHANCE_POPUP = "trial_last_chance_popup";
    String SOFT_TRIAL_LAST_CHANCE_POPUP = "soft_trial_last_chance_popup";
    String TODAY_TAB = "today_tab";
}
