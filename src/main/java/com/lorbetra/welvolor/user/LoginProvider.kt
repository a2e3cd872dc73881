/*
 * A closed set of login providers, each a singleton carrying the string key that identifies it.
 */
package com.lorbetra.welvolor.user

sealed class LoginProvider(val key: String) {
    object Email: LoginProvider("email")
    object Facebook: LoginProvider("facebook")
    object Google: LoginProvider("google")
    object Apple: LoginProvider("apple")
}
