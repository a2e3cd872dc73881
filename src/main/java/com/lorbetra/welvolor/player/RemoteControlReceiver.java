/*
 * Broadcast receiver that forwards every broadcast it receives to the callback given at
 * construction. It ignores the context and the intent's action and extras.
 */
package com.lorbetra.welvolor.player;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RemoteControlReceiver extends BroadcastReceiver {

    private final Function0<Unit> onChangeVolume;

    public RemoteControlReceiver(Function0<Unit> onChangeVolume) {
        super();
        this.onChangeVolume = onChangeVolume;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Runs the callback once per broadcast and discards its Unit result.
        this.onChangeVolume.invoke();
    }
}
