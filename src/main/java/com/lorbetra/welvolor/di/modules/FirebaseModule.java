package com.lorbetra.welvolor.di.modules;

import android.content.Context;
import android.util.Log;

import app.callbacks2.SwitchingCallbacks;

import com.lorbetra.welvolor.R;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import config.ConfigContainer;

import executors.DirectExecutor;

import fragments.DFragments;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Named;

import listeners.TimeClickListener;

import logging.Logger2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import tasks.Tasks;

public class FirebaseModule {


    /**
     * Keys must match the remote parameter names exactly. Every value is read from a string
     * resource, so the defaults follow the resources built into the app.
     */
    @Named("firebase_defaults")
    public Map<String, Object> provideFirebaseDefaults(Context context) {
        HashMap<String, Object> defaultConfig = new HashMap<>();
        defaultConfig.put("display_app_update_dialog", context.getString(R.string.firebase_defaults_display_app_update_dialog));

        defaultConfig.put("enable_playback_local_storage", context.getString(R.string.firebase_enable_playback_local_storage));

        Logger2.INSTANCE.d("Sales item list: %s", context.getString(R.string.firebase_sales_items_list));
        defaultConfig.put("sales_items_list", context.getString(R.string.firebase_sales_items_list));
        defaultConfig.put("sales_popup_items", context.getString(R.string.firebase_sales_popup_items));
        defaultConfig.put("sales_page_items", context.getString(R.string.firebase_sales_page_items));
        defaultConfig.put("sales_page_configuration", context.getString(R.string.firebase_sales_page_configuration));

        defaultConfig.put("workout_wall_test", context.getString(R.string.firebase_workout_wall));

        defaultConfig.put("sales_ux_test", context.getString(R.string.firebase_sales_ux_test));

        defaultConfig.put("a_top_bar_everywhere", context.getString(R.string.firebase_top_bar_everywhere));

        defaultConfig.put("review_onboarding_test", context.getString(R.string.firebase_review_onboarding));
        return defaultConfig;
    }

    public FirebaseRemoteConfigSettings provideFirebaseRemoteConfigSettings() {
        FirebaseRemoteConfigSettings.Builder builder = new FirebaseRemoteConfigSettings.Builder();
        builder.a(3600L);
        return new FirebaseRemoteConfigSettings(builder);
    }

    /**
     * Sets up the remote config instance returned by getInstance(). The settings and defaults
     * applied here reach every user of that instance.
     */
    public FirebaseRemoteConfig provideFirebaseRemoteConfig(Context context,
                                                     FirebaseRemoteConfigSettings firebaseRemoteConfigSettings,
                                                     @Named("firebase_defaults") Map<String, Object> defaultConfig) {
        Logger2.INSTANCE.d("provideFirebaseRemoteConfig()");
        TimeClickListener.initialize(context);
        FirebaseRemoteConfig firebase = FirebaseRemoteConfig.getInstance();
        // The settings are submitted through Tasks.call, so they may take effect after this method
        // returns.
        Tasks.call(firebase.b, new DFragments(1, firebase, firebaseRemoteConfigSettings));


        // Default values are stored as strings.
        Map<String, String> defaultsToStringMap = new HashMap<>();
        // Every default becomes a String. Byte arrays are decoded with the platform default
        // charset, and anything else goes through toString(), so Boolean true becomes "true". A
        // null value throws a NullPointerException here.
        for (Map.Entry<String, Object> entry : defaultConfig.entrySet()) {
            Object value = entry.getValue();
            if (value instanceof byte[]) {
                defaultsToStringMap.put(entry.getKey(), new String((byte[]) value));
            } else {
                defaultsToStringMap.put(entry.getKey(), value.toString());
            }
        }

        ConfigContainer container;

        // The experiment list and rollout metadata start empty, and only the defaults carry data.
        // The container is stamped with ConfigContainer.DEFAULT_TIME.
        try {
            JSONArray experimentsArray = new JSONArray();
            JSONObject abtState = new JSONObject();
            JSONObject rolloutMetadataObj = new JSONObject();
            JSONObject defaultsConfigObj = new JSONObject(defaultsToStringMap);
            container = new ConfigContainer(defaultsConfigObj, ConfigContainer.DEFAULT_TIME, experimentsArray, rolloutMetadataObj);
        } catch (JSONException e) {
            Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", e);
            Tasks.forResult(null);
            return firebase;
        }


        // The follow-up task runs on DirectExecutor. The method returns without waiting for the
        // store to finish.
        firebase.e.put(container)
                .onSuccessTask(DirectExecutor.INSTANCE, new SwitchingCallbacks(17));
        return firebase;
    }
}
