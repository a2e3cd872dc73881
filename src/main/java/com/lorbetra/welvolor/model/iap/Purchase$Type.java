/*
 * Declares no constants or members and is kept in source only.
 */
package com.lorbetra.welvolor.model.iap;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
@interface Purchase$Type {
}
