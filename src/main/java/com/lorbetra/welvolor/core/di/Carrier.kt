/*
 * Qualifier in the di package; it is a separate type from the annotations-package Carrier, so
 * bindings marked with one don't match the other.
 */
package com.lorbetra.welvolor.core.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class Carrier
