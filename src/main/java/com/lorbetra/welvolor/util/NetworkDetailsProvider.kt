/*
 * Declares connectivity queries: whether connected, over Wi-Fi or mobile, a mobile class string,
 * and a suspending URL reachability check.
 */
package com.lorbetra.welvolor.util

import android.net.NetworkInfo

interface NetworkDetailsProvider {

	val networkInfo: NetworkInfo?

	suspend fun canResolveIp(url: String): Boolean

	fun isConnected(): Boolean

	fun isConnectedMobile(): Boolean

	fun isConnectedWifi(): Boolean

	fun getMobileClass(): String?

	fun getConnectionTypeAsString(): String?
}
