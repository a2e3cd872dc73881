/*
 * The "General" setting counts as on unless its entry is explicitly false, so a missing or null
 * entry means enabled.
 */
package com.lorbetra.welvolor.splashscreen

class GeneralNotificationsEnabled(
    private val map: Map<String, Boolean?>
) : () -> Boolean {
    override fun invoke(): Boolean {
        return map["General"]?.let { it != false }
            ?: true
    }
}
