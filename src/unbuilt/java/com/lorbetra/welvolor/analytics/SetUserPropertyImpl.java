/*
 * Writes one experiment variation as a user property under a key made of a fixed bracketed prefix
 * plus the experiment name. It also puts the same key and value into a local JSONObject.
 */
package com.lorbetra.welvolor.analytics;

import android.content.Context;

import com.appboy.Appboy;

import fl.a_2;

import j4.w_2;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sets user properties on Braze (Appboy).
 */
public final class SetUserPropertyImpl implements SetUserProperty {

    private final Context context;

    @Inject
    public SetUserPropertyImpl(Context context) {
        this.context = context;
    }

    @Override
    public void setExperiments(String experimentName, String variation) {
        // Amplitude properties; built but not sent
        JSONObject eventProperties = new JSONObject();
        // A JSONException here is caught, so the user property below is still set.
        try {
            eventProperties.put("[AsanaTest] " + experimentName, variation);
        } catch (JSONException exception) {
            a_2.a.e(exception, "Unable to create configuration JSON Object for Amplitude.");
        }
        // set user properties on Braze
        Appboy appboy = Appboy.f(context);
        // If either lookup yields null, the method returns without setting anything and without
        // reporting it.
        if (appboy != null) {
            w_2 user = appboy.e();
            if (user != null) {
                user.c("[AsanaTest] " + experimentName, variation);
            }
        }
    }
}
