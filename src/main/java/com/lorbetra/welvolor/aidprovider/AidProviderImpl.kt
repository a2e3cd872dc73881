/*
 * Resolves the device advertising ID and keeps it in memory for later calls. getAID returns the
 * cached value at once when there is one. Otherwise it launches a global coroutine that queries
 * AdvertisingIdClient on the IO dispatcher and resumes the suspended caller with the ID. When the
 * lookup yields no ID or throws, it resumes with an empty string. Only a non-null ID is cached, so
 * a failed lookup is repeated on the next call.
 */
package com.lorbetra.welvolor.aidprovider

import android.content.Context
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class AidProviderImpl(private val app: Context) : AidProvider {

    /**
     * Stays null until a lookup returns a non-null ID; an empty result is never stored here.
     */
    private var cachedAID : String? = null

    // The lookup runs in its own global coroutine, so it is not cancelled together with the caller.
    override suspend fun getAID(): String = suspendCoroutine { continuation ->
        val cached = cachedAID
        if (cached != null) {
            continuation.resume(cached)
        } else {
            GlobalScope.launch {
                try {
                    val adInfo = withContext(Dispatchers.IO) {
                        AdvertisingIdClient.getAdvertisingIdInfo(app)
                    }
                    adInfo.id?.let {
                        cachedAID = it
                        continuation.resume(it)
                    } ?: run {
                        Timber.d("can't fetch AID")
                        continuation.resume("")
                    }
                } catch (ignored: Exception) {
                    Timber.d("can't fetch AID")
                    continuation.resume("")
                }
            }
        }
    }

}
