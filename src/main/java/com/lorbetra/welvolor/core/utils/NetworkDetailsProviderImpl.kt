/*
 * Answers connectivity questions: whether the active network is connected, whether it is Wi-Fi or
 * mobile, and a coarse 2G/3G/4G label for mobile. Each answer is read fresh from
 * ConnectivityManager or TelephonyManager on every call. canResolveIp probes a URL over HTTP with
 * short timeouts and reports reachability as a boolean. It is exposed both as a Kotlin suspend
 * function and through the compiled-form override the interface requires.
 */
package com.lorbetra.welvolor.core.utils

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.telephony.TelephonyManager
import androidx.core.app.ActivityCompat
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLConnection
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import javax.inject.Inject

class NetworkDetailsProviderImpl @Inject constructor(
  private val context: Context,
) : NetworkDetailsProvider {
  override fun getNetworkInfo(): NetworkInfo? {
    val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    return cm.getActiveNetworkInfo()
  }

  override fun isConnected(): Boolean {
    val active = getNetworkInfo()

    // When there is no active network the call gives null, which is reported as not connected.
    return active?.isConnected ?: false
  }

  override fun isConnectedMobile(): Boolean {
    if (isConnected()) {
      // The active network is fetched again after isConnected, so if it turns null in between, the
      // method falls through to false.
      val active = getNetworkInfo()

      if (active != null) {
        return active.type == ConnectivityManager.TYPE_MOBILE
      }
    }

    return false
  }

  override fun isConnectedWifi(): Boolean {
    if (isConnected()) {
      val active = getNetworkInfo()

      if (active != null) {
        return active.type == ConnectivityManager.TYPE_WIFI
      }
    }

    return false
  }

  @SuppressLint("MissingPermission")
  override fun getMobileClass(): String {
    val mgr = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
    val netType =
      if (
        ActivityCompat.checkSelfPermission(
          context,
          Manifest.permission.READ_PHONE_STATE
        ) == PackageManager.PERMISSION_GRANTED
      ) {
        // Without READ_PHONE_STATE the type is -1, which the else branch below maps to Unknown.
        mgr.getNetworkType()
      } else {
        -1
      }

    return when (netType) {
      0 -> "Unknown"
      4, // CDMA
      7, // 1xRTT
      11, // iDEN
      2,
      1,
      -> "2G"
      3,
      5,
      6,
      8,
      9,
      12,
      10,
      14,
      15,
      -> "3G"
      13 -> "4G"
      else -> "Unknown"
    }
  }

  override fun getConnectionTypeAsString(): String {
    // Wi-Fi wins; every other case, including no connection at all, returns the mobile class
    // label.
    return if (isConnectedWifi()) {
      "wifi"
    } else {
      getMobileClass()
    }
  }

  /**
   * Returns true only for an HTTP 200. Any exception, including a timeout or a non-HTTP URL
   * failing the cast, yields false.
   */
  // The Java interface declares the suspend function in its compiled form.
  override fun canResolveIp(ip: String, continuation: Continuation<in Boolean>): Any? =
    suspend { canResolveIp(ip) }.startCoroutineUninterceptedOrReturn(continuation)

  /**
   * The suspend function compiles to canResolveIp(String, Continuation), the same JVM signature as
   * the override above, so it is renamed. The override forwards to it by starting it on the
   * caller's continuation.
   */
  @JvmName("canResolveIpSuspending")
  suspend fun canResolveIp(url: String): Boolean {
    var reachable = false
    try {
      // The instrument wrapper lets Firebase Performance Monitoring record this request.
      val urlc: URLConnection = FirebasePerfUrlConnection.instrument(URL(url).openConnection()) as URLConnection
      (urlc as HttpURLConnection).setRequestProperty("User-Agent", "Test")
      urlc.setRequestProperty("Connection", "close")
      // A 3 s connect timeout and a 4 s read timeout bound how long this call blocks its thread.
      urlc.setConnectTimeout(3000)
      urlc.setReadTimeout(4000)
      urlc.connect()
      // reachable is set before the body stream is touched, so an exception from opening or
      // closing the stream leaves the result of the status check in place.
      reachable = urlc.getResponseCode() == HttpURLConnection.HTTP_OK
      val stream = urlc.inputStream
      stream?.close()
    } catch (e1: Exception) {
    }
    return reachable
  }
}
