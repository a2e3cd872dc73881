/*
 * Keeps the screen context's properties as an ordered map of snake-cased keys, refilled by each
 * addProperties call and paired with the schema from getSchema.
 */
package com.lorbetra.welvolor.analytics.snowplow;

import com.lorbetra.welvolor.core.extentions.StringExtKt;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ScreenContext extends SnowPlowContext {
    private final Map<String, Object> propertiesMap;

    public final Map<String, Object> getPropertiesMap() {
        return this.propertiesMap;
    }

    public String getSchema() {
        return "iglu:com.welvolor/screen_context/jsonschema/1-0-0";
    }

    public final void addProperties(String screenName, String screenContentType, Integer screenContentId) {
        this.getPropertiesMap().clear();
        // screenName is always put, even if null; the other two are added only when non-null, so a
        // call with both null leaves a one-entry map.
        this.getPropertiesMap().put(StringExtKt.toSnakeCase("screenName"), screenName);
        if (screenContentType != null) {
            this.getPropertiesMap().put(StringExtKt.toSnakeCase("screenContentType"), screenContentType);
        }

        if (screenContentId != null) {
            int screenContentIdValue = screenContentId;
            this.getPropertiesMap().put(StringExtKt.toSnakeCase("screenContentId"), screenContentIdValue);
        }

    }

    public ScreenContext() {
        super();
        this.propertiesMap = new LinkedHashMap();
    }
}
