/*
 * Map key that lets Dagger multibindings collect ViewModels into a map keyed by their class.
 */
package com.lorbetra.welvolor.core.di

import androidx.lifecycle.ViewModel
import dagger.MapKey
import kotlin.reflect.KClass

@MapKey
@Retention(AnnotationRetention.RUNTIME)
annotation class ViewModelKey(val value: KClass<out ViewModel>)
