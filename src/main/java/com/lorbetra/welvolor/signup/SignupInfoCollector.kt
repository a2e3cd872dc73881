/*
 * Receives each signup field from the step screens; setEmail reports back through a Boolean
 * callback.
 */
package com.lorbetra.welvolor.signup

interface SignupInfoCollector {
    fun setFirstName(firstName: String)
    fun setLastName(lastName: String)
    fun setEmail(email: String, onFinished: (Boolean) -> Unit)
    fun setPassword(password: String)
}
