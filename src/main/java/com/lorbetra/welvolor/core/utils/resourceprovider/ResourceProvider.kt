/*
 * Declares how callers read strings, with optional format arguments, plus string arrays, colors,
 * booleans, integers and integer arrays by resource id.
 */
package com.lorbetra.welvolor.core.utils.resourceprovider

import androidx.annotation.StringRes

interface ResourceProvider {
    fun getString(@StringRes resId: Int, vararg formatArgs: Any = emptyArray()): String

    fun getStringArray(resourceIdentifier: Int): Array<String>
    fun getColor(resourceIdentifier: Int): Int
    fun getBoolean(resourceIdentifier: Int): Boolean
    fun getInteger(resourceIdentifier: Int): Int
    fun getIntegerArray(resourceIdentifier: Int): Array<Int>
}
