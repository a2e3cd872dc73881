/*
 * Runtime qualifier that selects which injected binding of its type a dependency receives.
 */
package com.lorbetra.welvolor.core.annotations

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class DefaultSharedPreferences
