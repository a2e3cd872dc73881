package com.lorbetra.welvolor.core.utils.resourceprovider

import androidx.annotation.StringRes

interface ResourceProvider {
    /**
     * formatArgs defaults to empty, so plain strings need no arguments.
     */
    fun getString(@StringRes resId: Int, vararg formatArgs: Any = emptyArray()): String
}
