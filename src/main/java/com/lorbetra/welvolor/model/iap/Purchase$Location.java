/*
 * Top or bottom button placement values, kept in source only.
 */
package com.lorbetra.welvolor.model.iap;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface Purchase$Location {
    String TOP = "top";
    String BOTTOM = "bottom";
}
