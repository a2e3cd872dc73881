/*
 * Room database for downloaded workouts: createOpenHelper gives RoomOpenHelper a version-1
 * delegate that creates the workouts table, rebuilds the expected schema to compare against a file
 * it opens, and relays create, open and destructive-migration events to every callback in
 * mCallbacks. onOpen keeps the opened database and starts the invalidation tracker, which watches
 * workouts only. clearAllTables deletes all rows and then compacts the file, and workoutsDao
 * lazily builds one DAO shared by later calls.
 */
package com.lorbetra.welvolor.offlineplayback.db.workouts;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Database holding the workouts table of downloaded workouts, one flat row per workout with the
 * image, trailer, video and trainer parts as prefixed columns. The DAO is created lazily, once per
 * database instance.
 */
public final class WorkoutsDatabase_Impl extends WorkoutsDatabase {
  /**
   * volatile makes a DAO written under the lock visible to the unlocked fast path in workoutsDao.
   */
  private volatile WorkoutsDao _workoutsDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // 35 columns; the NOT NULL ones are id, intensity, duration, listed, free, benefit, title,
        // description and binge_speech, and onValidateSchema must describe exactly the same set.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `workouts` (`id` INTEGER NOT NULL, `intensity` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `benefit` TEXT NOT NULL, `title` TEXT NOT NULL, `description` TEXT NOT NULL, `metadata` TEXT, `listed` INTEGER NOT NULL, `binge_speech` TEXT NOT NULL, `free` INTEGER NOT NULL, `recommended_songs` TEXT, `image_portrait` TEXT, `image_landscape` TEXT, `image_thumb` TEXT, `image_square` TEXT, `trailer_landscape_url` TEXT, `trailer_landscape_high_quality_mp4_url` TEXT, `trailer_landscape_high_2_quality_mp4_url` TEXT, `trailer_landscape_low_quality_mp4_url` TEXT, `trailer_landscape_playlist_url` TEXT, `trailer_landscape_landscape_ff_small` TEXT, `trailer_landscape_landscape_ff_large` TEXT, `trailer_portrait_url` TEXT, `trailer_portrait_high_quality_mp4_url` TEXT, `trailer_portrait_high_2_quality_mp4_url` TEXT, `trailer_portrait_low_quality_mp4_url` TEXT, `trailer_portrait_playlist_url` TEXT, `trailer_portrait_portrait_ff_small` TEXT, `trailer_portrait_portrait_ff_large` TEXT, `video_url` TEXT, `video_high_quality_mp4_url` TEXT, `video_low_quality_mp4_url` TEXT, `video_playlist_url` TEXT, `trainername` TEXT, `trainerprofile_image` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Stores the schema hash in row 42, the string RoomOpenHelper reads back when it opens
        // this file later.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '7d2e4b9a0c6f1e3d5a8b2c4e6f0a1d3b')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only this table goes; the callbacks are then told of a destructive migration.
        _db.execSQL("DROP TABLE IF EXISTS `workouts`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        // Sets up change tracking on the opened database so observers of workouts hear of writes.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Drops any full-text-search sync triggers before a migration runs; the schema here
        // creates none.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Capacity 35 is the full column count: 1 key + 4 INTEGER + 4 required TEXT + 26 nullable
        // TEXT.
        final HashMap<String, TableInfo.Column> _columnsWorkouts = new HashMap<String, TableInfo.Column>(35);
        _columnsWorkouts.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // These INTEGER columns are all NOT NULL and outside the key, hence true and 0.
        for (String _number : new String[] {"intensity", "duration", "listed", "free"}) {
          _columnsWorkouts.put(_number, new TableInfo.Column(_number, "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        }
        for (String _text : new String[] {"benefit", "title", "description", "binge_speech"}) {
          _columnsWorkouts.put(_text, new TableInfo.Column(_text, "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        }
        // Metadata, the song list and every column of the nullable embedded parts may be NULL.
        for (String _text : new String[] {"metadata", "recommended_songs", "image_portrait", "image_landscape", "image_thumb", "image_square", "trailer_landscape_url", "trailer_landscape_high_quality_mp4_url", "trailer_landscape_high_2_quality_mp4_url", "trailer_landscape_low_quality_mp4_url", "trailer_landscape_playlist_url", "trailer_landscape_landscape_ff_small", "trailer_landscape_landscape_ff_large", "trailer_portrait_url", "trailer_portrait_high_quality_mp4_url", "trailer_portrait_high_2_quality_mp4_url", "trailer_portrait_low_quality_mp4_url", "trailer_portrait_playlist_url", "trailer_portrait_portrait_ff_small", "trailer_portrait_portrait_ff_large", "video_url", "video_high_quality_mp4_url", "video_low_quality_mp4_url", "video_playlist_url", "trainername", "trainerprofile_image"}) {
          // false here must match the columns declared without NOT NULL in the CREATE statement,
          // or validation of an existing file fails.
          _columnsWorkouts.put(_text, new TableInfo.Column(_text, "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        }
        final TableInfo _infoWorkouts = new TableInfo("workouts", _columnsWorkouts, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        // Reads the table as it stands in the file; a missing table yields an info with no
        // columns, which differs from the expected one.
        final TableInfo _existingWorkouts = TableInfo.read(_db, "workouts");
        if (!_infoWorkouts.equals(_existingWorkouts)) {
          // The message names the entity and prints the expected and found schemas one after the
          // other.
          return new RoomOpenHelper.ValidationResult(false, "workouts(com.lorbetra.welvolor.offlineplayback.db.workouts.WorkoutDetailDatabaseEntity).\n"
                  + " Expected:\n" + _infoWorkouts + "\n"
                  + " Found:\n" + _existingWorkouts);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "7d2e4b9a0c6f1e3d5a8b2c4e6f0a1d3b", "e3a1c5d7f9b2e4a6c8d0f1b3d5e7a9c2");
    final Context _context = configuration.context;
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(_context)
        .name(configuration.name).callback(_openCallback).build();
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "workouts");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    // Getting the writable database opens the file if needed, running creation or validation
    // first.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // Runs inside Room's transaction so invalidation observers are notified once it ends.
      _db.execSQL("DELETE FROM `workouts`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The FULL checkpoint writes the log back into the main file first, so VACUUM can shrink it
      // by the deleted rows.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM fails inside an open transaction, so it only runs when no outer transaction is
      // active.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Maps the DAO to the converter classes it needs, for Room to check on build.
    _typeConvertersMap.put(WorkoutsDao.class, WorkoutsDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Nothing declares an auto-migration spec, so the set is empty.
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }

  @Override
  public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return Arrays.asList(new Migration[0]);
  }

  @Override
  public WorkoutsDao workoutsDao() {
    if (_workoutsDao != null) {
      return _workoutsDao;
    } else {
      // Only the first caller builds the DAO; a thread that waited on the lock finds it set and
      // returns it.
      synchronized(this) {
        if(_workoutsDao == null) {
          _workoutsDao = new WorkoutsDao_Impl(this);
        }
        return _workoutsDao;
      }
    }
  }
}
