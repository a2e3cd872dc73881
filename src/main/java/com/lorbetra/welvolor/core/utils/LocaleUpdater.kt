/*
 * Contract for applying a locale to a given Context.
 */
package com.lorbetra.welvolor.core.utils

import android.content.Context

interface LocaleUpdater {

    fun updateLocale(context: Context)
}
