/*
 * Holds the server's yes-or-no verdict, read from the JSON key "result".
 */
package com.lorbetra.welvolor.postworkoutappealfeedback

import com.google.gson.annotations.SerializedName

data class AppealResult(@SerializedName("result") var result: Boolean)
