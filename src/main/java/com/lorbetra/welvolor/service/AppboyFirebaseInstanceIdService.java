/*
 * Fetches a fresh FCM token for the app's configured GCM sender ID whenever Firebase refreshes the
 * instance token, then registers it with Appboy for push.
 */
package com.lorbetra.welvolor.service;

import com.appboy.Appboy;
import com.google.firebase.FirebaseApp;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

import java.io.IOException;

public class AppboyFirebaseInstanceIdService extends FirebaseInstanceIdService {
    private static final String TAG = AppboyFirebaseInstanceIdService.class.getSimpleName();

    // Called when the InstanceID token is generated or updated.
    @Override
    public void onTokenRefresh() {
        try {
            // getToken can throw IOException, which skips the Appboy registration below.
            String token = FirebaseInstanceId.getInstance().getToken(
                    FirebaseApp.getInstance().getOptions().getGcmSenderId(), "FCM");
            // Register the new Firebase token with Appboy.
            Appboy.getInstance(getApplicationContext()).registerAppboyPushMessages(token);
        } catch (IOException e) {
            // The stack trace is printed and no token is registered on this refresh.
            e.printStackTrace();
        }
    }
}
