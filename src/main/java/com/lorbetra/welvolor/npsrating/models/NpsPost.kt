/*
 * Wraps NpsData under an nps property to form the body that NpsService posts.
 */
package com.lorbetra.welvolor.npsrating.models

data class NpsPost (val nps: NpsData)
