/*
 * Source-only annotation for languages; it has no members and is package-private.
 */
package com.lorbetra.welvolor.user;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
@interface LanguageType {
}
