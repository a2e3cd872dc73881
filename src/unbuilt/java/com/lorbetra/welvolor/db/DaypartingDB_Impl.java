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

import dbmigration.MigrationSpec;

import dbschema.SchemaUtils;
import dbschema.TableSchema;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Database holding the Reminder and DaypartActions tables. Each DAO is created lazily, once per
 * database instance.
 */
public final class DaypartingDB_Impl extends DaypartingDB {
  /**
   * volatile so that the unlocked first check in the DAO getters sees a fully built DAO published
   * by another thread.
   */
  private volatile DaypartActionsDao _daypartActionsDao;

  private volatile ReminderDao _reminderDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.a_2(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // These CREATE statements must match the columns checked in onValidateSchema, or opening
        // the database fails validation.
        _db.k("CREATE TABLE IF NOT EXISTS `Reminder` (`daypartId` TEXT NOT NULL, `hour` INTEGER NOT NULL, `minute` INTEGER NOT NULL, `enabled` INTEGER NOT NULL, PRIMARY KEY(`daypartId`))");
        _db.k("CREATE TABLE IF NOT EXISTS `DaypartActions` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `actions` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.k("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // This hash must equal the first hash passed to the helper below, so change both together
        // with the schema.
        _db.k("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '9bfe6164d70ae2579f061587c8346b41')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.k("DROP TABLE IF EXISTS `Reminder`");
        _db.k("DROP TABLE IF EXISTS `DaypartActions`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            ((RoomDatabase.b_2) mCallbacks.get(_i)).getClass();
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            ((RoomDatabase.b_2) mCallbacks.get(_i)).getClass();
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stores the database and starts invalidation tracking first, so both are in place before
        // any callback runs.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            ((RoomDatabase.b_2) mCallbacks.get(_i)).a(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        SchemaUtils.prepareMigration(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Expected shape of Reminder, compared with the table as read from the database. The first
        // table that mismatches ends validation with an Expected/Found message.
        final HashMap<String, TableSchema.Column> _columnsReminder = new HashMap<String, TableSchema.Column>(4);
        _columnsReminder.put("daypartId", new TableSchema.Column(1, 1, "daypartId", "TEXT", null, true));
        _columnsReminder.put("hour", new TableSchema.Column(0, 1, "hour", "INTEGER", null, true));
        _columnsReminder.put("minute", new TableSchema.Column(0, 1, "minute", "INTEGER", null, true));
        _columnsReminder.put("enabled", new TableSchema.Column(0, 1, "enabled", "INTEGER", null, true));
        final HashSet _foreignKeysReminder = new HashSet(0);
        final HashSet _indicesReminder = new HashSet(0);
        final TableSchema _infoReminder = new TableSchema("Reminder", _columnsReminder, _foreignKeysReminder, _indicesReminder);
        final TableSchema _existingReminder = TableSchema.read(_db, "Reminder");
        if (!_infoReminder.equals(_existingReminder)) {
          return new RoomOpenHelper.ValidationResult("Reminder(com.lorbetra.welvolor.db.reminder.Reminder).\n"
                  + " Expected:\n" + _infoReminder + "\n"
                  + " Found:\n" + _existingReminder, false);
        }
        final HashMap<String, TableSchema.Column> _columnsDaypartActions = new HashMap<String, TableSchema.Column>(3);
        _columnsDaypartActions.put("id", new TableSchema.Column(1, 1, "id", "TEXT", null, true));
        _columnsDaypartActions.put("name", new TableSchema.Column(0, 1, "name", "TEXT", null, true));
        _columnsDaypartActions.put("actions", new TableSchema.Column(0, 1, "actions", "TEXT", null, true));
        final HashSet _foreignKeysDaypartActions = new HashSet(0);
        final HashSet _indicesDaypartActions = new HashSet(0);
        final TableSchema _infoDaypartActions = new TableSchema("DaypartActions", _columnsDaypartActions, _foreignKeysDaypartActions, _indicesDaypartActions);
        final TableSchema _existingDaypartActions = TableSchema.read(_db, "DaypartActions");
        if (!_infoDaypartActions.equals(_existingDaypartActions)) {
          return new RoomOpenHelper.ValidationResult("DaypartActions(com.lorbetra.welvolor.db.daypart.DaypartActions).\n"
                  + " Expected:\n" + _infoDaypartActions + "\n"
                  + " Found:\n" + _existingDaypartActions, false);
        }
        // Reached only when both tables match.
        return new RoomOpenHelper.ValidationResult(null, true);
      }
    }, "9bfe6164d70ae2579f061587c8346b41", "3f18e825ec801104424244f0d33d467d");
    final Context _context = configuration.b;
    final String _name = configuration.c;
    // A null context is rejected before any open helper is built.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final SupportSQLiteOpenHelper.b_2 _sqliteConfig = new SupportSQLiteOpenHelper.b_2(_context, _name, _openCallback, false);
    final SupportSQLiteOpenHelper _helper = configuration.a.a(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Every table whose changes are observed must be listed here. No shadow tables or views are
    // used.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Reminder","DaypartActions");
  }

  @Override
  public void clearAllTables() {
    // Deleting, checkpointing and vacuuming all block, so this must stay off the main thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both DELETEs share one transaction, so either both tables are emptied or neither is.
      super.beginTransaction();
      _db.k("DELETE FROM `Reminder`");
      _db.k("DELETE FROM `DaypartActions`");
      super.setTransactionSuccessful();
    } finally {
      // endTransaction runs even if a DELETE throws. VACUUM comes after it because SQLite rejects
      // VACUUM inside a transaction.
      super.endTransaction();
      // A full WAL checkpoint copies the write-ahead log into the main database file before any
      // VACUUM.
      _db.M("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.c0()) {
        _db.k("VACUUM");
      }
    }
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(ReminderDao.class, ReminderDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DaypartActionsDao.class, DaypartActionsDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends MigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends MigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends MigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends MigrationSpec>, MigrationSpec> autoMigrationSpecs) {
    // No auto migrations and no migration specs are registered.
    final List<Migration> _autoMigrations = Arrays.asList(new Migration[0]);
    return _autoMigrations;
  }

  @Override
  public ReminderDao reminderDao() {
    if (_reminderDao != null) {
      return _reminderDao;
    } else {
      // The second null check inside the lock stops two threads from both building a DAO.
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
