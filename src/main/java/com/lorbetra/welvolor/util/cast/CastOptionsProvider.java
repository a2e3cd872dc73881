/*
 * Builds the Cast framework configuration that the Cast SDK reads through OptionsProvider: a media
 * notification whose tap opens RootActivity, a media session using the SDK's own media intent
 * receiver, and session settings for the receiver application. getCastOptions builds the
 * notification options first, wraps them in the media options, and passes those into the final
 * CastOptions. No state is kept between calls.
 */
package com.lorbetra.welvolor.util.cast;

import android.content.Context;

import com.lorbetra.welvolor.ui.root.RootActivity;
import com.google.android.gms.cast.LaunchOptions;
import com.google.android.gms.cast.framework.CastOptions;
import com.google.android.gms.cast.framework.OptionsProvider;
import com.google.android.gms.cast.framework.SessionProvider;
import com.google.android.gms.cast.framework.media.CastMediaOptions;
import com.google.android.gms.cast.framework.media.NotificationOptions;

import java.util.ArrayList;
import java.util.List;

public class CastOptionsProvider implements OptionsProvider {
    @Override
    public CastOptions getCastOptions(Context context) {
        NotificationOptions notificationOptions = new NotificationOptions.Builder()
                .setTargetActivityClassName(RootActivity.class.getName())
                .build();

        CastMediaOptions mediaOptions = new CastMediaOptions.Builder()
                .setMediaIntentReceiverClassName("com.google.android.gms.cast.framework.media.MediaIntentReceiver")
                .setNotificationOptions(notificationOptions)
                .setMediaSessionEnabled(true)
                .build();

        // An empty namespace list declares no custom message channels, and a default LaunchOptions
        // keeps the default launch settings.
        ArrayList<String> list = new ArrayList<>();
        LaunchOptions launchOptions = new LaunchOptions();

        // The receiver app keeps running when a session ends, a saved session is resumed, and the
        // reconnection service is turned on.
        return new CastOptions.Builder()
                .setReceiverApplicationId("CC1AD845")
                .setSupportedNamespaces(list)
                .setStopReceiverApplicationWhenEndingSession(false)
                .setLaunchOptions(launchOptions)
                .setResumeSavedSession(true)
                .setCastMediaOptions(mediaOptions)
                .setEnableReconnectionService(true)
                .setVolumeDeltaBeforeIceCreamSandwich(0.05)
                .build();
    }

    /**
     * No session providers beyond the Cast one are supplied; the method returns null rather than
     * an empty list.
     */
    @Override
    public List<SessionProvider> getAdditionalSessionProviders(Context context) {
        return null;
    }
}
