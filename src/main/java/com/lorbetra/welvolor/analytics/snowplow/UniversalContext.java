/*
 * Holds a one-entry property map for the universal context schema.
 */
package com.lorbetra.welvolor.analytics.snowplow;

import com.lorbetra.welvolor.core.extentions.StringExtKt;

import java.util.LinkedHashMap;
import java.util.Map;

public final class UniversalContext extends SnowPlowContext {
    private final Map<String, Object> propertiesMap;

    public final Map<String, Object> getPropertiesMap() {
        return this.propertiesMap;
    }

    public String getSchema() {
        return "iglu:com.welvolor/universal_context/jsonschema/1-0-0";
    }

    public final void addProperties(String eventName) {
        // Each call replaces the single entry: eventName is stored under the key derived from
        // "elementName", so the map never holds more than one entry.
        this.getPropertiesMap().clear();
        this.getPropertiesMap().put(StringExtKt.toSnakeCase("elementName"), eventName);
    }

    public UniversalContext() {
        super();
        this.propertiesMap = new LinkedHashMap();
    }
}
