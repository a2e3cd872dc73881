/*
 * Combines the element and content fields into one property map under the screen content context
 * schema. addProperties clears the map and refills it from its ten arguments, and getPropertiesMap
 * hands out the map itself rather than a copy.
 */
package com.lorbetra.welvolor.analytics.snowplow;

import com.lorbetra.welvolor.core.extentions.StringExtKt;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ScreenContentContext extends SnowPlowContext {
    private final Map<String, Object> propertiesMap;

    public final Map<String, Object> getPropertiesMap() {
        return this.propertiesMap;
    }

    public String getSchema() {
        return "iglu:com.welvolor/screen_content_context/jsonschema/1-0-0";
    }

    public final void addProperties(String elementName, String elementType, String elementIdType, Integer elementId, Integer elementPosition, Integer elementMaxPosition, String contentType, Integer contentId, Integer contentPosition, Integer contentMaxPosition) {
        this.getPropertiesMap().clear();
        // Unlike ElementContext, elementName is optional here; every element field is skipped when
        // null.
        if (elementName != null) {
            this.getPropertiesMap().put(StringExtKt.toSnakeCase("elementName"), elementName);
        }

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

        // contentType is the only argument that is always written. A call with every other
        // argument null therefore yields a map with the single contentType key, which maps to null
        // if contentType is null too.
        this.getPropertiesMap().put(StringExtKt.toSnakeCase("contentType"), contentType);
        // Content fields follow the element fields, so the LinkedHashMap iterates element name,
        // type, id type, id, position and max position, then content type, id, position and max
        // position.
        if (contentId != null) {
            int contentIdValue = contentId;
            this.getPropertiesMap().put(StringExtKt.toSnakeCase("contentId"), contentIdValue);
        }

        if (contentPosition != null) {
            int contentPositionValue = contentPosition;
            this.getPropertiesMap().put(StringExtKt.toSnakeCase("contentPosition"), contentPositionValue);
        }

        if (contentMaxPosition != null) {
            int contentMaxPositionValue = contentMaxPosition;
            this.getPropertiesMap().put(StringExtKt.toSnakeCase("contentMaxPosition"), contentMaxPositionValue);
        }

    }

    public ScreenContentContext() {
        super();
        this.propertiesMap = new LinkedHashMap();
    }
}
