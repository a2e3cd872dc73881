/*
 * Room-backed UserDbDAO over the user_core table: insert writes a whole row with
 * replace-on-conflict, deleteAll empties the table, and getUser reads every row back into
 * UserDbCoreModel objects. The insertion adapter and the delete statement are built once in the
 * constructor and reused. The adapter binds the five columns by position, while getUser finds them
 * by name. Each method first asserts it is not running inside a suspending transaction. The two
 * writes each run in their own transaction, which commits only if setTransactionSuccessful is
 * reached.
 */
package com.lorbetra.welvolor.usercore.database;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

public final class UserDbDAO_Impl implements UserDbDAO {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<UserDbCoreModel> __insertionAdapterOfUserDbCoreModel;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public UserDbDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserDbCoreModel = new EntityInsertionAdapter<UserDbCoreModel>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE means a clash on a unique or primary key replaces the existing row
        // instead of failing.
        return "INSERT OR REPLACE INTO `user_core` (`id`,`ab_token`,`token`,`language`,`isGuest`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserDbCoreModel value) {
        // Placeholders are 1-based and follow the column list above: id, ab_token, token,
        // language, isGuest. Null strings are bound with bindNull, so they are stored as SQL NULL.
        stmt.bindLong(1, value.getId());
        if (value.getAbToken() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAbToken());
        }
        if (value.getToken() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getToken());
        }
        if (value.getLanguage() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLanguage());
        }
        final int _tmp;
        // SQLite has no boolean type, so isGuest is stored as 1 or 0; getUser reads any non-zero
        // value back as true.
        _tmp = value.isGuest() ? 1 : 0;
        stmt.bindLong(5, _tmp);
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM user_core";
        return _query;
      }
    };
  }

  @Override
  public long insert(final UserDbCoreModel user) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the row id of the inserted row. If the insert throws, setTransactionSuccessful is
      // skipped and endTransaction in finally rolls the write back.
      long _result = __insertionAdapterOfUserDbCoreModel.insertAndReturnId(user);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction and released in finally after
    // endTransaction, so it returns to the pool even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Returns the number of rows deleted, which is 0 on an empty table.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<UserDbCoreModel> getUser() {
    final String _sql = "SELECT * FROM user_core";
    // The query has no bind arguments, hence 0. The pooled query object is released in finally,
    // after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Looking up indexes by name throws if a column is missing, so a schema mismatch fails here
      // instead of reading the wrong column.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAbToken = CursorUtil.getColumnIndexOrThrow(_cursor, "ab_token");
      final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
      final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
      final int _cursorIndexOfIsGuest = CursorUtil.getColumnIndexOrThrow(_cursor, "isGuest");
      // Sized to the row count; an empty table yields an empty list, not null.
      final List<UserDbCoreModel> _result = new ArrayList<UserDbCoreModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final UserDbCoreModel _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpAbToken;
        // The null checks keep SQL NULL as Java null for each of the three string columns.
        if (_cursor.isNull(_cursorIndexOfAbToken)) {
          _tmpAbToken = null;
        } else {
          _tmpAbToken = _cursor.getString(_cursorIndexOfAbToken);
        }
        final String _tmpToken;
        if (_cursor.isNull(_cursorIndexOfToken)) {
          _tmpToken = null;
        } else {
          _tmpToken = _cursor.getString(_cursorIndexOfToken);
        }
        final String _tmpLanguage;
        if (_cursor.isNull(_cursorIndexOfLanguage)) {
          _tmpLanguage = null;
        } else {
          _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
        }
        final boolean _tmpIsGuest;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsGuest);
        _tmpIsGuest = _tmp != 0;
        _item = new UserDbCoreModel(_tmpId,_tmpAbToken,_tmpToken,_tmpLanguage,_tmpIsGuest);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
