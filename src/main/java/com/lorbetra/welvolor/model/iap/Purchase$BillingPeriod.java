/*
 * Limits billing-period ints to Purchase's month counts: 1, 3, 6, 12.
 */
package com.lorbetra.welvolor.model.iap;

import androidx.annotation.IntDef;

@IntDef({Purchase.MONTHLY, Purchase.QUARTERLY, Purchase.YEARLY, Purchase.BIYEARLY})
@interface Purchase$BillingPeriod {}
