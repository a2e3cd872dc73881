/*
 * Runtime qualifier giving its binding a key distinct from unqualified ones of that type.
 */
package com.lorbetra.welvolor.core.annotations

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class BaseUrlQL
