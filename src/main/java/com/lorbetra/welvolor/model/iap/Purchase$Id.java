/*
 * Slot names for a shown product; the parameter of Purchase.addDisplayPosition carries this
 * annotation.
 */
package com.lorbetra.welvolor.model.iap;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface Purchase$Id {
    String MIDDLE = "middle";
    String LEFT = "left";
    String RIGHT = "right";
    String TOP_ROW = "top_row";
    String BOTTOM_ROW = "bottom_row";
}
