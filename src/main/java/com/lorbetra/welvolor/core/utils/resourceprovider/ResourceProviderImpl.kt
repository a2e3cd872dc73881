/*
 * Implements ResourceProvider by reading values from the held context's resources. Colors go
 * through ContextCompat so they resolve with the context's theme on every API level.
 */
package com.lorbetra.welvolor.core.utils.resourceprovider

import android.content.Context
import androidx.core.content.ContextCompat

class ResourceProviderImpl(
    private val context: Context
) : ResourceProvider {

    /**
     * With no arguments the plain getString is used, so a string holding literal % signs comes
     * back unformatted.
     */
    override fun getString(resourceIdentifier: Int, vararg arguments: Any) =
        if (arguments.isNotEmpty()) context.resources.getString(resourceIdentifier, *arguments)
        else context.resources.getString(resourceIdentifier)

    override fun getStringArray(resourceIdentifier: Int) =
        context.resources.getStringArray(resourceIdentifier)

    override fun getColor(resourceIdentifier: Int) =
        ContextCompat.getColor(context, resourceIdentifier)

    override fun getBoolean(resourceIdentifier: Int) =
        context.resources.getBoolean(resourceIdentifier)

    override fun getInteger(resourceIdentifier: Int) =
        context.resources.getInteger(resourceIdentifier)

    /**
     * getIntArray gives a primitive IntArray, which toTypedArray boxes into Array<Int>.
     */
    override fun getIntegerArray(resourceIdentifier: Int) =
        context.resources.getIntArray(resourceIdentifier).toTypedArray()
}
