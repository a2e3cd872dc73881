/*
 * A resolved link is either a registered one with landing screen, payload and parent screen, or
 * unknown.
 */
package com.lorbetra.welvolor.deeplinksmanager

sealed class DeepLink {
    data class KnownDeepLink(val name: String, val landingScreen: Screen, val landingScreenPayload: Map<String, Any>, val parentScreen: Screen): DeepLink()
    object UnknownDeepLink : DeepLink()
}
