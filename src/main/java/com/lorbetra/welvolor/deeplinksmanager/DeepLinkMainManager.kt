/*
 * Contract for registering known deep links and resolving any Uri into a DeepLink.
 */
package com.lorbetra.welvolor.deeplinksmanager

import android.net.Uri

interface DeepLinkMainManager {
    fun registerDeepLink(deepLink: DeepLink.KnownDeepLink)
    fun resolve(deepLinkUri: Uri): DeepLink
}
