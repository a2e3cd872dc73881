package com.lorbetra.welvolor.util

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.telephony.TelephonyManager
import androidx.core.content.ContextCompat
import java.net.HttpURLConnection
import java.net.URL
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * A class to get the internet connection information
 */
class NetworkDetailsProviderImpl @Inject constructor(private val context: Context) :
	NetworkDetailsProvider
{

	/**
	 * Checks if the given url can be reached and answers with HTTP 200.
	 */
	override suspend fun canResolveIp(url: String): Boolean = suspendCoroutine { continuation ->
		var igbResponse = false
		var conn: HttpURLConnection? = null
		try {
			// A non-HTTP URL fails this cast, and the catch turns it into false.
			conn = URL(url).openConnection() as HttpURLConnection
			conn.setRequestProperty("User-Agent", "Test")
			conn.setRequestProperty("Connection", "close")
			// Times are in milliseconds. The block runs on the caller's thread, so it can block
			// for about 7 s plus DNS lookup.
			conn.connectTimeout = 3000
			conn.readTimeout = 4000
			conn.connect()
			if (conn.responseCode == 200) {
				igbResponse = true
			}
			conn.inputStream?.close()
		} catch (e: Exception) {
			// any failure keeps the result as it is at that point
		} finally {
			conn?.disconnect()
		}
		// Resumed exactly once after the try, so a failure cannot leave the caller suspended.
		continuation.resume(igbResponse)
	}

	// Anything other than connected Wi-Fi, including offline, is reported by mobile class.
	override fun getConnectionTypeAsString(): String = if (isConnectedWifi()) "wifi" else getMobileClass()

	/**
	 * Check if there is any connectivity
	 *
	 */
	override fun isConnected(): Boolean = networkInfo?.isConnected ?: false

	/**
	 * Check if there is any connectivity to a mobile network
	 *
	 */
	override fun isConnectedMobile(): Boolean =
		isConnected() && networkInfo?.type == ConnectivityManager.TYPE_MOBILE

	/**
	 * Check if there is any connectivity to a Wifi network
	 *
	 */
	override fun isConnectedWifi(): Boolean =
		isConnected() && networkInfo?.type == ConnectivityManager.TYPE_WIFI

	override fun getMobileClass() : String {
		val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
		val permission: Int = ContextCompat.checkSelfPermission(
			context,
			Manifest.permission.READ_PHONE_STATE,
		)
		// Without READ_PHONE_STATE, -1 matches no branch and the result is "Unknown".
		return when (if (permission == PackageManager.PERMISSION_GRANTED) tm.networkType else -1) {
		  TelephonyManager.NETWORK_TYPE_1xRTT,
		  TelephonyManager.NETWORK_TYPE_CDMA,
		  TelephonyManager.NETWORK_TYPE_EDGE,
		  TelephonyManager.NETWORK_TYPE_IDEN,
		  TelephonyManager.NETWORK_TYPE_GPRS
		  -> "2G"
		  TelephonyManager.NETWORK_TYPE_EVDO_0,
		  TelephonyManager.NETWORK_TYPE_EVDO_A,
		  TelephonyManager.NETWORK_TYPE_EVDO_B,
		  TelephonyManager.NETWORK_TYPE_HSPA,
		  TelephonyManager.NETWORK_TYPE_HSDPA,
		  TelephonyManager.NETWORK_TYPE_HSPAP,
		  TelephonyManager.NETWORK_TYPE_HSUPA,
		  TelephonyManager.NETWORK_TYPE_EHRPD,
		  TelephonyManager.NETWORK_TYPE_UMTS
		  -> "3G"
		  // Only this raw value maps to "4G". Any unlisted type falls to "Unknown".
		  13 -> "4G"
		  else -> "Unknown"
		}
	}

	/**
	 * Get the network info
	 *
	 */
	override val networkInfo: NetworkInfo?
		get() = (context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo
}
