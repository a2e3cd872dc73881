package com.lorbetra.welvolor.analytics.snowplow

/**
 * Sealed, so every context type must live in this package and module.
 */
sealed class SnowPlowContext {
    abstract fun getSchema(): String
    abstract fun getPropertiesMap(): Map<String, Any>
}
