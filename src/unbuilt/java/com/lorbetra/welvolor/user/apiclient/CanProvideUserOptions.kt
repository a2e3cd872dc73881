/*
 * Session-timestamp updates and a flag plus recorder for the NPS prompt.
 */
package com.lorbetra.welvolor.user.apiclient

interface CanProvideUserOptions {
    fun updateSessionTimestamp()
    fun updateSession()
    val isNpsNeedDisplay: Boolean
    fun updateNPSRated(result: Boolean)
}
