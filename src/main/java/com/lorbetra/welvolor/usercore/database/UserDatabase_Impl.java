/*
 * Room database for one table, user_core, at schema version 1. createOpenHelper gives
 * RoomOpenHelper a delegate that creates, drops, validates and opens the schema, and builds the
 * SQLite helper through the configured factory. The invalidation tracker watches user_core,
 * clearAllTables empties it, and userDbDAO lazily creates one UserDbDAO_Impl bound to this
 * database. The identity hash written into room_master_table must match the one given to
 * RoomOpenHelper, which compares them when the database opens.
 */
package com.lorbetra.welvolor.usercore.database;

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
 * Database holding the user_core table (UserDbEntity), in the form of the other databases' _Impl.
 */
public final class UserDatabase_Impl extends UserDatabase {
  /**
   * volatile, so a DAO built under the lock in userDbDAO is fully visible to threads that read it
   * without the lock.
   */
  private volatile UserDbDAO _userDbDAO;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 1 passed to Delegate is the schema version; RoomOpenHelper calls back into this delegate
    // to create, migrate, validate and open the database.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Every column is NOT NULL and id is the only key column; onValidateSchema must describe
        // the same shape, or opening fails validation.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `user_core` (`id` INTEGER NOT NULL, `ab_token` TEXT NOT NULL, `token` TEXT NOT NULL, `language` TEXT NOT NULL, `isGuest` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The hash stored here must equal the first hash passed to RoomOpenHelper below.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5d1f0c7e1b1f4e0e8b7a2f6c3d9e4a11')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `user_core`");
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
        // mDatabase is set before the invalidation tracker starts and before callbacks run, so
        // both see the opened database.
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
        final HashMap<String, TableInfo.Column> _columnsUserCore = new HashMap<String, TableInfo.Column>(5);
        // Arguments are name, SQL type, not-null flag, position in the primary key (1 for id, 0
        // for every other column) and no default value.
        _columnsUserCore.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsUserCore.put("ab_token", new TableInfo.Column("ab_token", "TEXT", true, 0, null, 1));
        _columnsUserCore.put("token", new TableInfo.Column("token", "TEXT", true, 0, null, 1));
        _columnsUserCore.put("language", new TableInfo.Column("language", "TEXT", true, 0, null, 1));
        _columnsUserCore.put("isGuest", new TableInfo.Column("isGuest", "INTEGER", true, 0, null, 1));
        final TableInfo _infoUserCore = new TableInfo("user_core", _columnsUserCore, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingUserCore = TableInfo.read(_db, "user_core");
        // Any difference, such as a changed type or a dropped NOT NULL, returns a failed result
        // that names the entity and lists the expected and found tables.
        if (!_infoUserCore.equals(_existingUserCore)) {
          return new RoomOpenHelper.ValidationResult(false, "user_core(com.lorbetra.welvolor.usercore.database.UserDbEntity).\n"
                  + " Expected:\n" + _infoUserCore + "\n"
                  + " Found:\n" + _existingUserCore);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "5d1f0c7e1b1f4e0e8b7a2f6c3d9e4a11", "a3c61e0f9d2b47c58e1f6a7b2c9d0e34");
    final Context _context = configuration.context;
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(_context).name(configuration.name).callback(_openCallback).build();
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // No shadow tables or views; user_core is the single table whose changes reach observers.
    return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0), "user_core");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, unless the database allows main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `user_core`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs in finally, so the checkpoint happens even if the delete failed; it writes the WAL
      // back into the main file before VACUUM.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite cannot VACUUM inside a transaction, so the step is skipped while an outer
      // transaction is still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(UserDbDAO.class, java.util.Collections.<Class<?>>emptyList());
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
  public UserDbDAO userDbDAO() {
    // Returns without locking once the DAO exists; the second check under the lock stops two
    // racing threads from each building a DAO.
    if (_userDbDAO != null) {
      return _userDbDAO;
    }
    synchronized (this) {
      if (_userDbDAO == null) {
        _userDbDAO = new UserDbDAO_Impl(this);
      }
      return _userDbDAO;
    }
  }
}
