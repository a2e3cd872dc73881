/*
 * Shared key names and values for analytics event maps. SCREEN_VIEW_EVENT and
 * USER_ENGAGEMENT_EVENT are ready-made Pairs that put a fixed event type under the EVENT_TYPE key.
 */
@file:JvmName("SendEventKt")

package com.lorbetra.welvolor.analytics

const val EVENT_TYPE = "eventType"
const val SCREEN_NAME = "screenName"
const val EVENT_VALUE = "eventValue"
const val CONTENT_TYPE_KEY = "contentType"
const val CONTENT_TYPE = "collectionDetail"
const val CONTENT_ID = "contentId"
const val FORWARD_SCROLL = "forwardScroll"
const val BACK_SCROLL = "backScroll"
const val FORWARD_CLICK = "forwardClick"
const val BACK_SCLICK = "backClick"
const val PAUSE_CLICK = "pause"
const val TOTAL_TIME = "totalTimePlayed"
const val BROADCASTED_TIME = "broadcastedTime"
/**
 * Any code can read this, but only code in this file can reassign it.
 */
var SCREEN_VIEW = "view"
    private set

val SCREEN_VIEW_EVENT = EVENT_TYPE to "screen_view"
val USER_ENGAGEMENT_EVENT = EVENT_TYPE to "user_engagement"
