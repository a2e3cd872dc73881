/*
 * Supplies a Snowplow context that pairs a fixed schema URI with a property map holding ab_token
 * and device_id.
 */
package com.lorbetra.welvolor.analytics.snowplow

class DeviceIDsContext: SnowPlowContext() {

    override fun getSchema() = "iglu:com.welvolor/id_context/jsonschema/1-0-0"

    private val propertiesMap: MutableMap<String, Any> = mutableMapOf()
    override fun getPropertiesMap(): Map<String, Any> {
        return propertiesMap
    }
    //add your own properties from here
    fun addProperties(
        abToken: String = "",
        deviceID: String = ""
    ) {
        propertiesMap.apply {
            // Clearing first means each call replaces the map rather than merging into it, so
            // exactly these two keys remain.
            clear()
            put("ab_token", abToken)
            put("device_id", deviceID)
        }
    }

}
