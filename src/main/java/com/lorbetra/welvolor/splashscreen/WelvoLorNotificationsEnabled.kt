/*
 * Reads one fixed key; the setting is on unless that entry is explicitly false, so a missing or
 * null entry means enabled.
 */
package com.lorbetra.welvolor.splashscreen

class WelvoLorNotificationsEnabled(
    private val map: Map<String, Boolean?>
) : () -> Boolean {
    override fun invoke(): Boolean {
        return map["Asana Rebel"]?.let { it != false }
            ?: true
    }
}
