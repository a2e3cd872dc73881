/*
 * Operations that reset the user or overwrite single stored values.
 */
package com.lorbetra.welvolor.user.apiclient

interface CanResetUser {
    fun reset()
    fun resetLanguage(language: String)
    fun resetUserDailyPlan(isAvailable: Boolean)
}
