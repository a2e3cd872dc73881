/*
 * Plain value pairing an input string with an added string; equality compares both fields.
 */
package com.lorbetra.welvolor.ui.onboarding.login.enteremail.domain

data class AutoCompleteEmailEntity(val input: String, val added: String)
