/*
 * Mutable record of device, locale, build and install-source strings; every field starts empty so
 * it can be filled in piecemeal.
 */
package com.lorbetra.welvolor.core

data class DeviceData(
    var androidId: String = "",
    var device: String = "",
    var currencyCode: String = "",
    var carrier: String = "",
    var deviceFamily: String = "",
    var appBuildNumber: String = "",
    var country: String = "",
    var language: String = "",
    var deviceId: String = "",
    var appInstallTrackerName: String = "",
    var appInstallNetwork: String = "",
    var appInstallCampaign: String? = ""
)
