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
     * Every argument after userId defaults to null, so callers name only the fields an event has;
     * the result maps String to String, the same shape send and sendSnowplowEvent take.
     */
    fun createSNPLPropertiesMap(
        userId: String,
        //source info
        navigationTarget: String? = null,
        navigationTrigger: String? = null,
        // user properties
        subscriptionStatus: String? = null,
        isAdmin: String? = null,
        yogaExperience: String? = null,
        welvoLorInterests: String? = null,
        gender: String? = null,
        age: String? = null,
        // entity
        entityType: String? = null,
        entityId: String? = null,
        entityName: String? = null,
        sessionDuration: String? = null,
        totalDuration: String? = null,
        currentLevel: String? = null,
        totalLevels: String? = null,
        // entity metadata
        individualEntityDetails: String? = null,

        // interaction
        listPosition: String? = null,
        action: String? = null,
        editSpace: String? = null,
        feedDate: String? = null,
        sharer: String? = null,
        sharee: String? = null,
        shareMethod: String? = null,
        source: String? = null,
        error: String? = null,
        success: String? = null,
        context: String? = null,
        label: String? = null
    ): Map<String, String>
}
