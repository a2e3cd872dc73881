/*
 * Supplies a Snowplow metadata context whose map is rebuilt on each addProperties call and read
 * back through getPropertiesMap.
 */
package com.lorbetra.welvolor.analytics.snowplow

import com.lorbetra.welvolor.core.extentions.toSnakeCase

class MetadataContext: SnowPlowContext() {

    override fun getSchema() = "iglu:com.welvolor/metadata_context/jsonschema/1-0-0"

    private val propertiesMap: MutableMap<String, Any> = mutableMapOf()
    override fun getPropertiesMap(): Map<String, Any> {
        return propertiesMap
    }
    //add your own properties from here
    fun addProperties(
        eventValue: String = "",
        eventAction: String?
    ) {
        propertiesMap.apply {
            clear()
            put("eventValue".toSnakeCase(), eventValue)
            // eventAction has no default and is stored only when non-null; eventValue is always
            // stored, even when empty.
            eventAction?.let {
                put("eventAction".toSnakeCase(), it)
            }
        }
    }

}
