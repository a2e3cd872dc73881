/*
 * Suspending lookup of a deferred deep link Uri, which may be null.
 */
package com.lorbetra.welvolor.deeplinksmanager

import android.net.Uri

interface DeferredDeeplinkManager {
    suspend fun getDeferredDeeplink(): Uri?
}
