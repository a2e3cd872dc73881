/*
 * SharedPreferences file names, held as constants so every caller uses one spelling per store.
 */
package com.lorbetra.welvolor.core.tags

const val APP_UPDATE_SP_FILE = "app_update"
const val DAYPART_SP_FILE = "daypart"
const val TOKEN_PROVIDER_SP_FILE = "token"
const val USER_SP_FILE = "user"
const val GOOGLE_FIT = "googlefit"
