/*
 * Supplies a Snowplow search context whose map holds only the search term set by the latest
 * addProperties call.
 */
package com.lorbetra.welvolor.analytics.snowplow

import com.lorbetra.welvolor.core.extentions.toSnakeCase

class SearchContext: SnowPlowContext() {

    override fun getSchema() = "iglu:com.welvolor/search_context/jsonschema/1-0-0"

    private val propertiesMap: MutableMap<String, Any> = mutableMapOf()
    override fun getPropertiesMap(): Map<String, Any> {
        return propertiesMap
    }
    //add your own properties from here
    fun addProperties(
        searchTerm: String = "",
    ) {
        propertiesMap.apply {
            // Clearing first replaces any earlier term, so the map never holds more than one
            // entry.
            clear()
            put("searchTerm".toSnakeCase(), searchTerm)
        }
    }

}
