/*
 * Callback taking a message string that ignores it, so invoking it does nothing.
 */
package com.lorbetra.welvolor.settings

object RestoreMessageReceived : (String) -> Unit {
    override fun invoke(message: String) {
    }
}
