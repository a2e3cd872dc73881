/*
 * Builds a Snowplow experiment context; addProperties rebuilds the map with name and variant, and
 * getPropertiesMap returns that same live map.
 */
package com.lorbetra.welvolor.analytics.snowplow

class ExperimentsContext: SnowPlowContext() {

    override fun getSchema() = "iglu:com.welvolor/experiment_context/jsonschema/1-0-0"

    private val propertiesMap: MutableMap<String, Any> = mutableMapOf()
    override fun getPropertiesMap(): Map<String, Any> {
        return propertiesMap
    }
    //add your own properties from here
    fun addProperties(
        experimentName: String = "",
        experimentVariant: String = "",
        version: Int? = null
    ) {
        propertiesMap.apply {
            clear()
            put("name", experimentName)
            put("variant", experimentVariant)
            // A null version is left out rather than stored, so the map then holds two keys
            // instead of three.
            version?.let {
                put("version", it)
            }
        }
    }

}
