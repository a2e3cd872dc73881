package com.lorbetra.welvolor.analytics.snowplow

/**
 * Base of the Snowplow context types; the Java contexts of this package extend it too.
 */
abstract class SnowPlowContext {
    abstract fun getSchema(): String
    abstract fun getPropertiesMap(): Map<String, Any>
}
