/*
 * Holds the options for an experiments request as a Gson-mapped body whose private fields are
 * written under the snake_case keys given by SerializedName; platform is android unless a caller
 * passes another value.
 */
package com.lorbetra.welvolor.abtesting

import com.google.gson.annotations.SerializedName

/**
 * Nothing in Kotlin reads these fields back. With default Gson settings, the null sex, birth date
 * and attribution fields are left out of the JSON.
 */
class ExperimentOptions (
        @SerializedName("token") private val token: String,
        @SerializedName("language") private val language: String,
        @SerializedName("country") private val country: String,
        @SerializedName("sex") private val sex: String?,
        @SerializedName("date_of_birth") private val dateOfBirth: String?,
        @SerializedName("build") private val appBuildNumber: String,
        @SerializedName("attribution_tracker_name") private val appInstallTrackerName: String?,
        @SerializedName("attribution_network") private val appInstallNetwork: String?,
        @SerializedName("attribution_campaign") private val appInstallCampaign: String?,
        @SerializedName("platform") private val platform: String = "android",
        @SerializedName("experiments") private val experimentsList: ArrayList<String>

){

}
