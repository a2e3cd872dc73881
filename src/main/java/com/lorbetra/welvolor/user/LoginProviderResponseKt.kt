/*
 * Turns a provider key back into its LoginProvider, returning null for unknown keys.
 */
@file:JvmName("LoginProviderResponseKt")

package com.lorbetra.welvolor.user

/**
 * Matching is exact and case-sensitive, so "Google" yields null while "google" yields
 * LoginProvider.Google.
 */
fun resolveLoginProviderByKey(key: String) = when (key) {
    "email" -> LoginProvider.Email
    "facebook" -> LoginProvider.Facebook
    "google" -> LoginProvider.Google
    "apple" -> LoginProvider.Apple
    else -> null
}
