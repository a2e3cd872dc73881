/*
 * Room schema migrations for the offline workouts database. The only one goes from version 1 to 2
 * and adds two nullable TEXT trainer columns to workouts; existing rows get NULL in both.
 * getListOfMigrations hands the array to the database builder.
 */
package com.lorbetra.welvolor.offlineplayback.db;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import kotlin.jvm.internal.Intrinsics;

public final class MigrationsData {
    private final Migration MIGRATION_1_2 = new Migration(1, 2) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            Intrinsics.checkNotNullParameter(database, "database");
            database.execSQL("ALTER TABLE workouts ADD COLUMN trainername TEXT");
            database.execSQL("ALTER TABLE workouts ADD COLUMN trainerprofile_image TEXT");
        }
    };
    /**
     * Must list every step between versions; without a 1-to-2 entry Room cannot open an old
     * database.
     */
    private final Migration[] listOfMigrations = new Migration[]{MIGRATION_1_2};

    public final Migration[] getListOfMigrations() {
        return listOfMigrations;
    }
}
