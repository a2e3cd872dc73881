package com.lorbetra.welvolor.core

interface EventHandler {
    fun sendCustomContextsSnowplowEvent(properties: Map<String, String>, contexts: List<Any>)
    fun send(eventName: String, properties: Map<String, String> = mapOf())
    /**
     * Values are Any here, unlike send, so properties need not be strings.
     */
    fun sendComposite(eventName: String, properties: Map<String, Any> = mapOf())
    fun sendSnowplowEvent(properties: Map<String, String> = mapOf())

    /**
     * Every argument after eventType defaults to null, so callers name only the fields an event has;
     * the result maps String to String, the same shape send and sendSnowplowEvent take.
     */
    fun createSNPLPropertiesMap(
        eventType: String, screenName: String? = null, screenContentType: String? = null,
        screenContentId: String? = null, elementName: String? = null, elementType: String? = null,
        elementIdType: String? = null, elementId: String? = null, elementPosition: String? = null,
        elementMaxPosition: String? = null, contentType: String? = null, contentId: String? = null,
        contentPosition: String? = null, contentMaxPosition: String? = null, eventValue: String? = null,
        eventAction: String? = null, clickType: String? = null, AuthStatus: String? = null,
        AuthType: String? = null, AuthMethod: String? = null, product: String? = null, price: String? = null,
        currency: String? = null, is_trial: String? = null, is_introductory_price: String? = null,
        ConversionStatus: String? = null, destination: String? = null, name: String? = null,
        searchTerm: String? = null
    ): Map<String, String>
}
