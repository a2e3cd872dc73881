/*
 * Contract for checking connectivity: whether a network is up, the kind of link, the raw
 * NetworkInfo and a mobile class string.
 */
package com.lorbetra.welvolor.core.utils;

import android.net.NetworkInfo;

import kotlin.coroutines.Continuation;

public interface NetworkDetailsProvider {
   boolean isConnected();

   boolean isConnectedWifi();

   boolean isConnectedMobile();

   String getConnectionTypeAsString();

   /**
    * Has the shape of a Kotlin suspend function. It returns either the Boolean result or the
    * coroutine suspension marker.
    */
   Object canResolveIp(String ip, Continuation<? super Boolean> continuation);

   NetworkInfo getNetworkInfo();

   String getMobileClass();
}
