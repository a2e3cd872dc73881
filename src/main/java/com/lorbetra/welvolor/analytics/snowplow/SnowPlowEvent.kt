/*
 * Turns a flat string map of tracking properties into a Snowplow self-describing event. Each
 * nested subclass names its schema and copies the fields it needs into data, while the base class
 * builds attached contexts from the keys it recognises. prepareEvent is the entry point: it clears
 * data, runs the subclass's prepareData, then rebuilds the context list. Contexts from
 * setCustomContextsList are appended to that list, so they must be added after prepareEvent, or
 * the next prepareEvent discards them. data and the context list are live mutable fields reused
 * across calls on the same instance.
 */
package com.lorbetra.welvolor.analytics.snowplow

import com.lorbetra.welvolor.core.extentions.toSnakeCase
import com.snowplowanalytics.snowplow.tracker.payload.SelfDescribingJson

/**
 * Being sealed, this type has only the seven nested classes below as subclasses, so a when over an
 * instance can be exhaustive.
 */
sealed class SnowPlowEvent {

    abstract fun getSchema(): String

    /**
     * Subclasses write their own fields into data; this runs after data is cleared and before
     * contexts are built.
     */
    abstract fun prepareData(propertiesMap: Map<String, String>)
    val data: MutableMap<String, Any> = mutableMapOf()
    private val customContextsList: MutableList<SelfDescribingJson> = mutableListOf()

    /**
     * Returns the live list, not a copy, so a caller's changes alter the event's contexts.
     */
    fun getCustomContextsList(): MutableList<SelfDescribingJson> {
        return customContextsList
    }

    private fun prepareContexts(propertiesMap: Map<String, String>) {
        // This drops every context from the previous call, including ones appended through
        // setCustomContextsList.
        customContextsList.clear()
        // Each context is added only when its trigger key is present, in the order screen,
        // element, content, metadata, search; a map with only screenName and searchTerm yields two
        // contexts.
        if (propertiesMap.containsKey("screenName")) {
            val context = ScreenContext()
            // Numeric properties here and in the element and content blocks go through toInt, so
            // "3.5" or "" throws NumberFormatException out of prepareEvent after data is already
            // filled.
            context.addProperties(
                propertiesMap["screenName"] ?: "",
                propertiesMap["screenContentType"],
                propertiesMap["screenContentId"]?.toInt()
            )
            customContextsList.add(
                SelfDescribingJson(
                    context.getSchema(),
                    context.getPropertiesMap()
                )
            )
        }

        if (propertiesMap.containsKey("elementName")) {
            val context = ElementContext()
            context.addProperties(
                propertiesMap["elementName"] ?: "",
                propertiesMap["elementType"],
                propertiesMap["elementIdType"],
                propertiesMap["elementId"]?.toInt(),
                propertiesMap["elementPosition"]?.toInt(),
                propertiesMap["elementMaxPosition"]?.toInt()
            )
            customContextsList.add(
                SelfDescribingJson(
                    context.getSchema(),
                    context.getPropertiesMap()
                )
            )
        }

        if (propertiesMap.containsKey("contentType")) {
            val context = ContentContext()
            context.addProperties(
                propertiesMap["contentType"] ?: "",
                propertiesMap["contentId"]?.toInt(),
                propertiesMap["contentPosition"]?.toInt(),
                propertiesMap["contentMaxPosition"]?.toInt()
            )
            customContextsList.add(
                SelfDescribingJson(
                    context.getSchema(),
                    context.getPropertiesMap()
                )
            )
        }

        // The metadata context is triggered by eventValue alone, so an eventAction without an
        // eventValue is ignored.
        if (propertiesMap.containsKey("eventValue")) {
            val context = MetadataContext()
            context.addProperties(
                eventValue = propertiesMap["eventValue"] ?: "",
                eventAction = propertiesMap["eventAction"]
            )
            customContextsList.add(
                SelfDescribingJson(
                    context.getSchema(),
                    context.getPropertiesMap()
                )
            )
        }

        if (propertiesMap.containsKey("searchTerm")) {
            val context = SearchContext()
            context.addProperties(
                searchTerm = propertiesMap["searchTerm"] ?: ""
            )
            customContextsList.add(
                SelfDescribingJson(
                    context.getSchema(),
                    context.getPropertiesMap()
                )
            )
        }
    }

    fun prepareEvent(propertiesMap: Map<String, String>) {
        // Without this clear, fields from an earlier call on the same instance would stay in data.
        data.clear()
        prepareData(propertiesMap = propertiesMap)
        prepareContexts(propertiesMap = propertiesMap)
    }

    /**
     * Appends without clearing, so calling it twice adds the contexts twice.
     */
    fun setCustomContextsList(snowplowContexts: List<SnowPlowContext>) {
        snowplowContexts.forEach {
            customContextsList.add(
                SelfDescribingJson(
                    it.getSchema(),
                    it.getPropertiesMap()
                )
            )
        }
    }

    class View: SnowPlowEvent() {
        override fun getSchema(): String {
            return "iglu:com.welvolor/view/jsonschema/1-0-0"
        }

        /**
         * A view has no fields of its own and reports only through its contexts.
         */
        override fun prepareData(propertiesMap: Map<String, String>) { }
    }

    class Click: SnowPlowEvent() {
        override fun getSchema(): String {
            return "iglu:com.welvolor/click/jsonschema/1-0-0"
        }

        override fun prepareData(propertiesMap: Map<String, String>) {
            // A missing clickType is sent as an empty string rather than omitted.
            data["clickType".toSnakeCase()] = propertiesMap["clickType"] ?: ""
        }
    }

    class Authenticate: SnowPlowEvent() {
        override fun getSchema(): String {
            return "iglu:com.welvolor/authenticate/jsonschema/1-0-0"
        }

        override fun prepareData(propertiesMap: Map<String, String>) {
            // the prefixed key is read first, the plain key is the fallback
            val status = propertiesMap["AuthStatus"] ?: propertiesMap["status"] ?: ""
            data["status"] = status

            // For example, AuthType "sms" with type "x" gives "sms", and a map with neither key
            // gives "".
            val type = propertiesMap["AuthType"] ?: propertiesMap["type"] ?: ""
            data["type"] = type

            val method = propertiesMap["AuthMethod"] ?: propertiesMap["method"] ?: ""
            data["method"] = method
        }
    }

    class Conversion: SnowPlowEvent() {
        override fun getSchema(): String {
            return "iglu:com.welvolor/conversion/jsonschema/1-0-4"
        }

        override fun prepareData(propertiesMap: Map<String, String>) {
            data["product"] = propertiesMap["product"] ?: ""
            // toBoolean is true only for "true" in any letter case, so "TRUE" gives true while
            // "yes" or "1" gives false.
            data["is_promotional_offer"] = propertiesMap["is_promotional_offer"]?.toBoolean() ?: false
            data["promotional_offer_id"] = propertiesMap["promotional_offer_id"] ?: ""
            data["destination"] = propertiesMap["destination"] ?: ""
            // the prefixed key is read first, the plain key is the fallback
            val status = propertiesMap["ConversionStatus"] ?: propertiesMap["status"] ?: ""
            data["status"] = status
            // A present price is stored as a Double, for example "4.99" becomes 4.99, but an
            // absent one becomes the Int 0.
            data["price"] = propertiesMap["price"]?.toDouble() ?: 0
            data["currency"] = propertiesMap["currency"] ?: ""
            data["is_trial"] = propertiesMap["is_trial"]?.toBoolean() ?: false
            data["is_introductory_price"] = propertiesMap["is_introductory_price"]?.toBoolean() ?: false
        }
    }

    class Video: SnowPlowEvent() {
        override fun getSchema(): String {
            return "iglu:com.welvolor/video/jsonschema/1-0-1"
        }

        override fun prepareData(propertiesMap: Map<String, String>) {
            data["status"] = propertiesMap["status"] ?: ""
        }
    }

    class VideoMetadata: SnowPlowEvent() {
        override fun getSchema(): String {
            return "iglu:com.welvolor/video_metadata/jsonschema/1-0-0"
        }

        override fun prepareData(propertiesMap: Map<String, String>) {
            // These keys stay camelCase, unlike the key in Click. Each absent counter defaults to
            // 0, and a non-integer string throws NumberFormatException.
            data["forwardScroll"] = propertiesMap["forwardScroll"]?.toInt() ?: 0
            data["backScroll"] = propertiesMap["backScroll"]?.toInt() ?: 0
            data["forwardClick"] = propertiesMap["forwardClick"]?.toInt() ?: 0
            data["backClick"] = propertiesMap["backClick"]?.toInt() ?: 0
            data["pause"] = propertiesMap["pause"]?.toInt() ?: 0
            data["totalTimePlayed"] = propertiesMap["totalTimePlayed"]?.toInt() ?: 0
            data["broadcastedTime"] = propertiesMap["broadcastedTime"]?.toInt() ?: 0
        }
    }

    class Universal: SnowPlowEvent() {
        override fun getSchema(): String {
            return "iglu:com.welvolor/universal/jsonschema/1-0-0"
        }

        override fun prepareData(propertiesMap: Map<String, String>) {
            // A missing name is sent as "".
            data["name"] = propertiesMap["name"] ?: ""
        }
    }

}
