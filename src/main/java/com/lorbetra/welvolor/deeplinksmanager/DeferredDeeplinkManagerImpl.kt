package com.lorbetra.welvolor.deeplinksmanager

import android.content.Context
import android.net.Uri
import com.facebook.applinks.AppLinkData
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class DeferredDeeplinkManagerImpl(private val context: Context) : DeferredDeeplinkManager {

    override suspend fun getDeferredDeeplink(): Uri? {
        return suspendCoroutine { continuation ->
            AppLinkData.fetchDeferredAppLinkData(context) {
                val appLinkData = it?.targetUri
                // No deferred link, or a link without a target URI, resumes with null.
                continuation.resume(appLinkData)
            }
        }
    }

}
