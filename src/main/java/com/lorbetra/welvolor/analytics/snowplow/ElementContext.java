/*
 * Builds the property map for an element context: addProperties replaces the map contents with the
 * given element fields, and getSchema names the schema they are paired with. getPropertiesMap
 * returns the live map, so a later addProperties call changes what earlier holders of the map see.
 */
package com.lorbetra.welvolor.analytics.snowplow;

import com.lorbetra.welvolor.core.extentions.StringExtKt;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ElementContext extends SnowPlowContext {
    private final Map<String, Object> propertiesMap;

    public final Map<String, Object> getPropertiesMap() {
        return this.propertiesMap;
    }

    public String getSchema() {
        return "iglu:com.welvolor/element_context/jsonschema/1-0-0";
    }

    public final void addProperties(String elementName, String elementType, String elementIdType, Integer elementId, Integer elementPosition, Integer elementMaxPosition) {
        this.getPropertiesMap().clear();
        // Only elementName is put unconditionally, possibly as null. Every other argument is
        // skipped when null, so an absent field leaves no key rather than a null value. Entries
        // keep the order in which they are put here.
        this.getPropertiesMap().put(StringExtKt.toSnakeCase("elementName"), elementName);
        if (elementType != null) {
            this.getPropertiesMap().put(StringExtKt.toSnakeCase("elementType"), elementType);
        }

        if (elementIdType != null) {
            this.getPropertiesMap().put(StringExtKt.toSnakeCase("elementIdType"), elementIdType);
        }

        if (elementId != null) {
            int elementIdValue = elementId;
            this.getPropertiesMap().put(StringExtKt.toSnakeCase("elementId"), elementIdValue);
        }

        if (elementPosition != null) {
            int elementPositionValue = elementPosition;
            this.getPropertiesMap().put(StringExtKt.toSnakeCase("elementPosition"), elementPositionValue);
        }

        if (elementMaxPosition != null) {
            int elementMaxPositionValue = elementMaxPosition;
            this.getPropertiesMap().put(StringExtKt.toSnakeCase("elementMaxPosition"), elementMaxPositionValue);
        }

    }

    public ElementContext() {
        super();
        this.propertiesMap = new LinkedHashMap<>();
    }
}
