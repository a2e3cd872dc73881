/*
 * Room database for downloaded songs: createOpenHelper wires a RoomOpenHelper whose delegate
 * builds the song_details table, checks an existing file's schema against the expected column set,
 * and passes create, open and destructive-migration events to the callbacks in mCallbacks. onOpen
 * also stores the database and starts the invalidation tracker, which watches song_details alone.
 * clearAllTables empties the table off the main thread, and songDetailsDao hands out one DAO built
 * on first use.
 */
package com.lorbetra.welvolor.offlineplayback.db.song;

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
 * Database holding the song_details table of downloaded songs. The DAO is created lazily, once per
 * database instance.
 */
public final class SongDetailsDatabase_Impl extends SongDetailsDatabase {
  /**
   * volatile lets the unlocked first read in songDetailsDao see a DAO fully built by another
   * thread.
   */
  private volatile SongDetailsDao _songDetailsDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // 1 is the schema version RoomOpenHelper sets on a new file and compares with the version of
    // an existing one.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Must stay in step with onValidateSchema: the same 13 columns, all NOT NULL, with id as
        // the primary key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `song_details` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `mp3` TEXT NOT NULL, `author` TEXT NOT NULL, `description` TEXT NOT NULL, `title` TEXT NOT NULL, `duration` INTEGER NOT NULL, `squared_picture` TEXT NOT NULL, `portrait_picture` TEXT NOT NULL, `picture` TEXT NOT NULL, `resource_type` TEXT NOT NULL, `free` INTEGER NOT NULL, `favorite` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row 42 records the schema hash; on open RoomOpenHelper compares the stored string with
        // the hashes passed to it below.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c1f0c3b5d1a84a6c9e2f7b0d4a5e6f71')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `song_details`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            // Each registered callback learns the data was dropped, after the table is already
            // gone.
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
        // Stored first so the tracker setup and the callbacks below already see an open database
        // on this instance.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Expected schema of 13 columns: id, 9 TEXT and 3 INTEGER, so 1 + 9 + 3 matches the CREATE
        // statement.
        final HashMap<String, TableInfo.Column> _columnsSongDetails = new HashMap<String, TableInfo.Column>(13);
        // The 1 marks id as the first primary-key column; the 0 in the loops below marks a column
        // outside the key.
        _columnsSongDetails.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        for (String _text : new String[] {"name", "mp3", "author", "description", "title", "squared_picture", "portrait_picture", "picture", "resource_type"}) {
          _columnsSongDetails.put(_text, new TableInfo.Column(_text, "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        }
        for (String _number : new String[] {"duration", "free", "favorite"}) {
          _columnsSongDetails.put(_number, new TableInfo.Column(_number, "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        }
        final TableInfo _infoSongDetails = new TableInfo("song_details", _columnsSongDetails, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingSongDetails = TableInfo.read(_db, "song_details");
        // TableInfo equality compares columns, foreign keys and indices; on a mismatch the message
        // prints both sides and RoomOpenHelper treats the open as failed.
        if (!_infoSongDetails.equals(_existingSongDetails)) {
          return new RoomOpenHelper.ValidationResult(false, "song_details(com.lorbetra.welvolor.offlineplayback.db.song.SongDetailsDatabaseEntity).\n"
                  + " Expected:\n" + _infoSongDetails + "\n"
                  + " Found:\n" + _existingSongDetails);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "c1f0c3b5d1a84a6c9e2f7b0d4a5e6f71", "5b7e0f2a9c3d4e6f8a1b2c3d4e5f6a7b");
    final Context _context = configuration.context;
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(_context)
        .name(configuration.name).callback(_openCallback).build();
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "song_details");
  }

  @Override
  public void clearAllTables() {
    // Room throws here on the main thread unless main-thread queries were allowed when the
    // database was built.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `song_details`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // A full checkpoint moves the write-ahead log into the main file before VACUUM rebuilds it
      // and frees the space of the deleted rows.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so it is skipped while the caller still holds
      // an outer one.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Lists the type converters the DAO needs so Room can check they were provided.
    _typeConvertersMap.put(SongDetailsDao.class, SongDetailsDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }

  @Override
  public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return Arrays.asList(new Migration[0]);
  }

  @Override
  public SongDetailsDao songDetailsDao() {
    if (_songDetailsDao != null) {
      return _songDetailsDao;
    } else {
      // Double-checked: the second null test under the lock keeps two threads from building two
      // DAOs.
      synchronized(this) {
        if(_songDetailsDao == null) {
          _songDetailsDao = new SongDetailsDao_Impl(this);
        }
        return _songDetailsDao;
      }
    }
  }
}
