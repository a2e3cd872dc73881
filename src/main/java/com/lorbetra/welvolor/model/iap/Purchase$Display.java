/*
 * Display-mode strings; SOURCE retention drops the annotation after compilation.
 */
package com.lorbetra.welvolor.model.iap;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface Purchase$Display {
    String POPUP = "popup";
    String SALES_PAGE = "sales_page";
}
