package com.lorbetra.welvolor.di.modules;

import com.lorbetra.welvolor.App;
import com.lorbetra.welvolor.db.Database;
import com.lorbetra.welvolor.db.SharedPreferenceDatabase;

/**
 * Provides things to the Dependency Graph.
 */
public class DatabaseModule {

    /**
     * The App is kept only to reach its application context.
     */
    private final App application;

    public DatabaseModule(App application) {
        this.application = application;
    }

    /**
     * Each call builds a new SharedPreferenceDatabase. It is given the application context, never
     * an activity.
     */
    public Database providesDatabase() {
        // Note: We are using SharedPreferences Data Source.
        return new SharedPreferenceDatabase(application.getApplicationContext());
    }
}
