/*
 * Supplies Firebase Remote Config in three steps. One method builds the in-app default values from
 * string resources, one builds the fetch settings, and the third applies both to the shared
 * FirebaseRemoteConfig instance and returns it. The defaults map is qualified as
 * firebase_defaults, and the config method asks for that same qualifier, which is how the two are
 * matched.
 */
package com.lorbetra.welvolor.di.modules;

import android.content.Context;

import com.lorbetra.welvolor.R;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Named;

import timber.log.Timber;

public class FirebaseModule {


    /**
     * Builds a new map on each call with ten keys, each holding a string read from resources, so
     * every default is stored as a string whatever the flag stands for.
     */
    @Named("firebase_defaults")
    public Map<String, Object> provideFirebaseDefaults(Context context) {
        HashMap<String, Object> defaultConfig = new HashMap<>();
        defaultConfig.put("display_app_update_dialog", context.getString(R.string.firebase_defaults_display_app_update_dialog));

        defaultConfig.put("enable_playback_local_storage", context.getString(R.string.firebase_enable_playback_local_storage));

        // The same resource is read twice, once for this log line and once for the map.
        Timber.d("Sales item list: %s", context.getString(R.string.firebase_sales_items_list));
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
        // 3600 seconds is one hour, so a fetch within an hour of the last successful one is
        // answered from cached values instead of the server.
        builder.setMinimumFetchIntervalInSeconds(3600L);
        return builder.build();
    }

    public FirebaseRemoteConfig provideFirebaseRemoteConfig(Context context,
                                                     FirebaseRemoteConfigSettings firebaseRemoteConfigSettings,
                                                     @Named("firebase_defaults") Map<String, Object> defaultConfig) {
        Timber.d("provideFirebaseRemoteConfig()");
        // getInstance returns the single config object of the default Firebase app, so each call
        // to this method applies settings and defaults again to that same object.
        FirebaseRemoteConfig firebase = FirebaseRemoteConfig.getInstance();
        // The settings are submitted asynchronously, so they may take effect after this method
        // returns.
        firebase.setConfigSettingsAsync(firebaseRemoteConfigSettings);


        // Default values are stored as strings; the method returns without waiting for the store
        // to finish.
        firebase.setDefaultsAsync(defaultConfig);
        return firebase;
    }
}
