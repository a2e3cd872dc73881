/*
 * Runtime-retained javax.inject qualifier; injection points marked @Carrier receive the binding
 * annotated the same way.
 */
package com.lorbetra.welvolor.core.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface Carrier {}
