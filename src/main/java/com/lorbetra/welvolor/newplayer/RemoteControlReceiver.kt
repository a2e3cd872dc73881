/*
 * Broadcast receiver that ignores the intent and runs the constructor's callback for every
 * broadcast it receives.
 */
package com.lorbetra.welvolor.newplayer

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class RemoteControlReceiver(private val onChangeVolume: () -> Unit): BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        onChangeVolume()
    }
}
