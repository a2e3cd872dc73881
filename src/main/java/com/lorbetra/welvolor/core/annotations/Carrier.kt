/*
 * Qualifier annotation that is a separate type from the same-named qualifier in the di package.
 */
package com.lorbetra.welvolor.core.annotations

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class Carrier
