/*
 * Lets LiveData be observed with a plain Kotlin lambda, wrapped in an Observer tied to the owner.
 */
package com.lorbetra.welvolor.core.extentions

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

fun <T> LiveData<T>.observe(owner: LifecycleOwner, observer: (T) -> Unit) {
    observe(owner, Observer { observer.invoke(it) })
}
