/*
 * Declares a member-less annotation kept at runtime, usable as a marker.
 */
package com.lorbetra.welvolor.core.annotations

@Retention(AnnotationRetention.RUNTIME)
annotation class AllOpenAnnotation()
