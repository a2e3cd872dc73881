/*
 * Returns true only when the "All" entry is true; a missing or null entry gives false.
 */
package com.lorbetra.welvolor.splashscreen

class AllNotificationsEnabled(
    private val map: Map<String, Boolean?>
) : () -> Boolean {
    override fun invoke(): Boolean {
        return map["All"]?.let { it == true } ?: false
    }
}
