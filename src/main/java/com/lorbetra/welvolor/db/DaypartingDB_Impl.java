/*
 * Opens, builds, checks and clears the SQLite database behind DaypartingDB, which holds a Reminder
 * table keyed by daypartId and a DaypartActions table keyed by id. createOpenHelper gives Room a
 * delegate that creates the tables on first open, validates their columns against the expected
 * schema, and sets up the invalidation tracker when a connection opens. The tracker watches both
 * tables, and each DAO accessor builds its implementation once, lazily, and shares it across
 * threads.
 */
package com.lorbetra.welvolor.db;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.lorbetra.welvolor.db.daypart.DaypartActionsDao;
import com.lorbetra.welvolor.db.daypart.DaypartActionsDao_Impl;
import com.lorbetra.welvolor.db.reminder.ReminderDao;
import com.lorbetra.welvolor.db.reminder.ReminderDao_Impl;

import androidx.room.migration.AutoMigrationSpec;

import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class DaypartingDB_Impl extends DaypartingDB {
  /**
   * Volatile so that threads reading without the lock see a DAO assigned inside the synchronized
   * block fully built.
   */
  private volatile DaypartActionsDao _daypartActionsDao;

  private volatile ReminderDao _reminderDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Schema version 1. The first hash passed after the delegate must match the row
    // createAllTables writes into room_master_table, and the second is the older-format hash Room
    // also accepts for an existing file.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Reminder` (`daypartId` TEXT NOT NULL, `hour` INTEGER NOT NULL, `minute` INTEGER NOT NULL, `enabled` INTEGER NOT NULL, PRIMARY KEY(`daypartId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DaypartActions` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `actions` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The fixed id 42 keeps room_master_table at a single row, which INSERT OR REPLACE
        // overwrites rather than duplicates.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '9bfe6164d70ae2579f061587c8346b41')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops only the two app tables, then tells each registered callback that a destructive
        // migration happened.
        _db.execSQL("DROP TABLE IF EXISTS `Reminder`");
        _db.execSQL("DROP TABLE IF EXISTS `DaypartActions`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            ((RoomDatabase.Callback) mCallbacks.get(_i)).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            ((RoomDatabase.Callback) mCallbacks.get(_i)).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The connection is stored and the tracker set up before the callbacks run, so a query a
        // callback issues from onOpen already goes through a tracked database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            ((RoomDatabase.Callback) mCallbacks.get(_i)).onOpen(_db);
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
        final HashMap<String, TableInfo.Column> _columnsReminder = new HashMap<String, TableInfo.Column>(4);
        // Each Column gets a name, a type, a not-null flag and a primary-key position, where 1
        // marks the sole key column and 0 a non-key column. No defaults, foreign keys or indices
        // are expected.
        _columnsReminder.put("daypartId", new TableInfo.Column("daypartId", "TEXT", true, 1, null, 1));
        _columnsReminder.put("hour", new TableInfo.Column("hour", "INTEGER", true, 0, null, 1));
        _columnsReminder.put("minute", new TableInfo.Column("minute", "INTEGER", true, 0, null, 1));
        _columnsReminder.put("enabled", new TableInfo.Column("enabled", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysReminder = new HashSet(0);
        final HashSet _indicesReminder = new HashSet(0);
        final TableInfo _infoReminder = new TableInfo("Reminder", _columnsReminder, _foreignKeysReminder, _indicesReminder);
        // Reads the table's actual shape from the open file. Any difference fails validation with
        // both descriptions, and Reminder is checked first, so its mismatch is the one reported
        // when both tables differ.
        final TableInfo _existingReminder = TableInfo.read(_db, "Reminder");
        if (!_infoReminder.equals(_existingReminder)) {
          return new RoomOpenHelper.ValidationResult(false, "Reminder(com.lorbetra.welvolor.db.reminder.Reminder).\n"
                  + " Expected:\n" + _infoReminder + "\n"
                  + " Found:\n" + _existingReminder);
        }
        final HashMap<String, TableInfo.Column> _columnsDaypartActions = new HashMap<String, TableInfo.Column>(3);
        _columnsDaypartActions.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsDaypartActions.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsDaypartActions.put("actions", new TableInfo.Column("actions", "TEXT", true, 0, null, 1));
        final HashSet _foreignKeysDaypartActions = new HashSet(0);
        final HashSet _indicesDaypartActions = new HashSet(0);
        final TableInfo _infoDaypartActions = new TableInfo("DaypartActions", _columnsDaypartActions, _foreignKeysDaypartActions, _indicesDaypartActions);
        final TableInfo _existingDaypartActions = TableInfo.read(_db, "DaypartActions");
        if (!_infoDaypartActions.equals(_existingDaypartActions)) {
          return new RoomOpenHelper.ValidationResult(false, "DaypartActions(com.lorbetra.welvolor.db.daypart.DaypartActions).\n"
                  + " Expected:\n" + _infoDaypartActions + "\n"
                  + " Found:\n" + _existingDaypartActions);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "9bfe6164d70ae2579f061587c8346b41", "3f18e825ec801104424244f0d33d467d");
    final Context _context = configuration.context;
    final String _name = configuration.name;
    // Checked before the helper is built, because the SupportSQLiteOpenHelper configuration
    // builder takes this context.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(_context).name(_name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // There are no FTS shadow tables or views, so only the two base tables are tracked by name.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Reminder","DaypartActions");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both DELETEs share one transaction, so either both tables are emptied or, on failure,
      // neither is. The method refuses to run on the main thread.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `Reminder`");
      _db.execSQL("DELETE FROM `DaypartActions`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint writes pending pages back to the main
      // file, and its cursor is closed at once. VACUUM then compacts the file, but only when no
      // outer transaction is still open, since SQLite rejects VACUUM inside a transaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Maps each DAO interface to the converter classes its implementation reports needing, so Room
    // can match them against the converters supplied when the database is built.
    _typeConvertersMap.put(ReminderDao.class, ReminderDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DaypartActionsDao.class, DaypartActionsDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoAutoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoAutoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoAutoMigrationSpecs) {
    // No auto-migrations are declared, so this method and getRequiredAutoMigrationSpecs return
    // empty collections. The list from Arrays.asList is fixed-size.
    final List<Migration> _autoMigrations = Arrays.asList(new Migration[0]);
    return _autoMigrations;
  }

  @Override
  public ReminderDao reminderDao() {
    // Double-checked locking: the unlocked read serves the common case, and the second null check
    // inside the lock stops two racing threads from each building a ReminderDao_Impl.
    if (_reminderDao != null) {
      return _reminderDao;
    } else {
      synchronized(this) {
        if(_reminderDao == null) {
          _reminderDao = new ReminderDao_Impl(this);
        }
        return _reminderDao;
      }
    }
  }

  @Override
  public DaypartActionsDao daypartActionsDao() {
    // Same once-only construction as reminderDao, guarded by the same lock on this.
    if (_daypartActionsDao != null) {
      return _daypartActionsDao;
    } else {
      synchronized(this) {
        if(_daypartActionsDao == null) {
          _daypartActionsDao = new DaypartActionsDao_Impl(this);
        }
        return _daypartActionsDao;
      }
    }
  }
}
