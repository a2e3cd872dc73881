/*
 * Holds a content context's properties in an insertion-ordered map, keyed by the toSnakeCase form
 * of each camel-case field name, alongside the schema URI that getSchema returns.
 */
package com.lorbetra.welvolor.analytics.snowplow;

import com.lorbetra.welvolor.core.extentions.StringExtKt;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ContentContext extends SnowPlowContext {
    private final Map<String, Object> propertiesMap;

    public final Map<String, Object> getPropertiesMap() {
        return this.propertiesMap;
    }

    public String getSchema() {
        return "iglu:com.welvolor/content_context/jsonschema/1-0-0";
    }

    public final void addProperties(String contentType, Integer contentId, Integer contentPosition, Integer contentMaxPosition) {
        // Cleared first, so the map reflects only the latest addProperties call. contentType is
        // always put, even when null, while the three Integer values are added only when non-null.
        this.getPropertiesMap().clear();
        this.getPropertiesMap().put(StringExtKt.toSnakeCase("contentType"), contentType);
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

    public ContentContext() {
        super();
        this.propertiesMap = new LinkedHashMap();
    }
}
