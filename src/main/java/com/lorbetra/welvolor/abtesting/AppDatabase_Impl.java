/*
 * Room database over a single Experiment table at schema version 2. createOpenHelper wires the
 * create, drop, open and validation callbacks into RoomOpenHelper, which runs them when the file
 * is opened; onOpen keeps the database and starts the invalidation tracker that watches
 * Experiment. clearAllTables empties the table and compacts the file, and experimentDao hands out
 * one DAO per database object.
 */
package com.lorbetra.welvolor.abtesting;

import com.lorbetra.welvolor.abtesting.model.ExperimentDao;
import com.lorbetra.welvolor.abtesting.model.ExperimentDao_Impl;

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
 * Database holding the experiment table (Experiment, schema version 2), in the form of the other databases' _Impl.
 */
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Volatile so the unlocked read in experimentDao sees a DAO fully built by another thread.
   */
  private volatile ExperimentDao _experimentDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The number given is the schema version that RoomOpenHelper compares with the one stored in
    // the file to decide on create, migrate or open.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // The test column is the primary key, so one row holds each test; its variant and version
        // are required.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Experiment` (`test` TEXT NOT NULL, `variant` TEXT NOT NULL, `version` INTEGER NOT NULL, PRIMARY KEY(`test`))");
        // The row with id 42 holds the schema's identity hash, which RoomOpenHelper compares on
        // open with the hash passed to it below.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '8e2b6d4f0a1c4b7e9d3f5a2c6e8b1d07')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // After the drop, each registered callback hears of the destructive migration so it can
        // react to lost data.
        _db.execSQL("DROP TABLE IF EXISTS `Experiment`");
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
        // Set before the tracker is initialized and before the callbacks run, so both already see
        // an open database.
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
        // Removes full-text sync triggers before migrations run; nothing here recreates them in
        // onPostMigrate.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The expected shape: each column's type, whether it is NOT NULL, its primary-key position
        // (1 for test, 0 otherwise) and that it comes from the entity definition.
        final HashMap<String, TableInfo.Column> _columnsExperiment = new HashMap<String, TableInfo.Column>(3);
        _columnsExperiment.put("test", new TableInfo.Column("test", "TEXT", true, 1, null, 1));
        _columnsExperiment.put("variant", new TableInfo.Column("variant", "TEXT", true, 0, null, 1));
        _columnsExperiment.put("version", new TableInfo.Column("version", "INTEGER", true, 0, null, 1));
        final TableInfo _infoExperiment = new TableInfo("Experiment", _columnsExperiment, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        // Reads the table as it really is in the file, so a migration that left a different shape
        // is caught.
        final TableInfo _existingExperiment = TableInfo.read(_db, "Experiment");
        // A mismatch returns an invalid result with both shapes in its message; RoomOpenHelper
        // then fails the open instead of letting the DAO read a wrong table.
        if (!_infoExperiment.equals(_existingExperiment)) {
          return new RoomOpenHelper.ValidationResult(false, "Experiment(com.lorbetra.welvolor.abtesting.model.Experiment).\n"
                  + " Expected:\n" + _infoExperiment + "\n"
                  + " Found:\n" + _existingExperiment);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "8e2b6d4f0a1c4b7e9d3f5a2c6e8b1d07", "1f7c3a9e5b2d4c6e8a0b2d4f6a8c0e13");
    final Context _context = configuration.context;
    // The configured name picks the database file; a null name makes the helper open an in-memory
    // database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(_context).name(configuration.name).callback(_openCallback).build();
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // No shadow tables or view mappings; only Experiment is tracked, so observers of other names
    // get no changes.
    return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0), "Experiment");
  }

  @Override
  public void clearAllTables() {
    // Throws if called on the main thread, since the delete and the vacuum block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The delete runs inside Room's transaction, so it either empties the whole table or, on
      // failure, leaves it untouched.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `Experiment`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs even if the delete failed; the full checkpoint writes the log into the main file
      // before the vacuum compacts it.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so it is skipped if a caller's transaction is
      // still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // The DAO needs no type converters, so its list is empty.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(ExperimentDao.class, java.util.Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // There are no auto migrations, so no specs are required.
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }

  @Override
  public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // An empty list: moving between versions relies on the migrations given when the database was
    // built.
    return Arrays.asList(new Migration[0]);
  }

  @Override
  public ExperimentDao experimentDao() {
    // Fast path without the lock once the DAO exists.
    if (_experimentDao != null) {
      return _experimentDao;
    }
    synchronized (this) {
      // Checked again under the lock, so two threads racing past the first check still build just
      // one DAO.
      if (_experimentDao == null) {
        _experimentDao = new ExperimentDao_Impl(this);
      }
      return _experimentDao;
    }
  }
}
