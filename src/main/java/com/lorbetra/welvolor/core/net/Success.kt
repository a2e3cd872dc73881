/*
 * Successful Result case, carrying its non-null data value.
 */
package com.lorbetra.welvolor.core.net

data class Success<out T : Any>(val data: T) : Result<T>()
