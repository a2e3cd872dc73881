/*
 * Maps deep link URIs to templates registered by name and fills each match's payload from the URI
 * path. registerDeepLink must run first, and a later registration with the same name replaces the
 * earlier one. resolve copies the template with a new payload, so the stored template keeps its
 * own.
 */
package com.lorbetra.welvolor.deeplinksmanager

import android.net.Uri
import javax.inject.Inject

class DeepLinkMainManagerImpl @Inject constructor() : DeepLinkMainManager {

    private var deeplinks: MutableMap<String, DeepLink> = mutableMapOf()

    /**
     * One segment gives an empty id; three or more throw, which resolve turns into
     * UnknownDeepLink.
     */
    private fun getSandwichPayload(uri: Uri) = when (uri.pathSegments.size) {
        2 -> mapOf("type" to uri.pathSegments[0], "id" to uri.pathSegments[1])
        1 -> mapOf("type" to uri.pathSegments[0], "id" to "")
        else -> throw IndexOutOfBoundsException()
    }

    override fun resolve(deepLinkUri: Uri): DeepLink {
        return try {
            val key = if (deepLinkIsLegacy(deepLinkUri)) deepLinkUri.pathSegments[0] else deepLinkUri.host ?: ""
            val template = deeplinks[key]
                    ?: return DeepLink.UnknownDeepLink
            when (template) {
                // A template equal to sandwichDeepLink takes type and id from the path; any other
                // takes only the id.
                sandwichDeepLink -> (template as DeepLink.KnownDeepLink).copy(landingScreenPayload = getSandwichPayload(deepLinkUri))
                else -> (template as DeepLink.KnownDeepLink).copy(landingScreenPayload = mapOf("id" to deepLinkUri.pathSegments.getOrElse(if (deepLinkIsLegacy(deepLinkUri)) 1 else 0) { "" }))
            }
        } catch (e: IndexOutOfBoundsException) {
            DeepLink.UnknownDeepLink
        }
    }

    private fun deepLinkIsLegacy(uri: Uri): Boolean {
        return (uri.host == "screen")
    }

    override fun registerDeepLink(deepLink: DeepLink.KnownDeepLink) {
        this.deeplinks[deepLink.name] = deepLink
    }

}
