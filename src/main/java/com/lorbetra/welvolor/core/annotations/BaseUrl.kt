/*
 * Dagger qualifier, kept at runtime, that separates this binding from others of the same type.
 */
package com.lorbetra.welvolor.core.annotations

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class BaseUrl
