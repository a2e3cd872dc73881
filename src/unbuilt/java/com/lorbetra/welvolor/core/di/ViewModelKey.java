/*
 * Annotation that carries a ViewModel class and is kept at runtime, so its value can be read by
 * reflection.
 */
package com.lorbetra.welvolor.core.di;

import androidx.lifecycle.ViewModel;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface ViewModelKey {
    Class<? extends ViewModel> value();
}
