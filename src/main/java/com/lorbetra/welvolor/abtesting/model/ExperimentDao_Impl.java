/*
 * Room-backed store for Experiment rows in the `Experiment` table, with three operations. Bulk
 * insert replaces rows on conflict, deleteAll clears the table, and getAll reads every row back
 * into Experiment objects. Both write paths assert they are not inside a suspending transaction
 * and run inside their own transaction. The SQL statements come from pools owned by the
 * RoomDatabase passed to the constructor. Each is returned to its pool in a finally block, so a
 * failed call does not leak a statement or cursor.
 */
package com.lorbetra.welvolor.abtesting.model;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

@SuppressWarnings({"deprecation", "unchecked"})
public final class ExperimentDao_Impl implements ExperimentDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<Experiment> __insertionAdapterOfExperiment;

    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public ExperimentDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        // The adapter's placeholders are bound positionally: 1 is test, 2 is variant, 3 is
        // version, matching the column order in its INSERT text.
        this.__insertionAdapterOfExperiment = new EntityInsertionAdapter<Experiment>(__db) {
            @Override
            public String createQuery() {
                // INSERT OR REPLACE makes a row that clashes with an existing key or unique
                // constraint overwrite the stored row instead of failing the batch.
                return "INSERT OR REPLACE INTO `Experiment` (`test`,`variant`,`version`) VALUES (?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Experiment value) {
                // The two string fields may be null and are written as SQL NULL in that case;
                // version is a primitive and is bound without a check.
                if (value.getTest() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getTest());
                }
                if (value.getVariant() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getVariant());
                }
                stmt.bindLong(3, value.getVersion());
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM experiment";
                return _query;
            }
        };
    }

    @Override
    public void insert(final List<Experiment> experiments) {
        __db.assertNotSuspendingTransaction();
        // The whole list goes in one transaction; if any row throws, endTransaction runs without
        // setTransactionSuccessful and the earlier rows are rolled back too.
        __db.beginTransaction();
        try {
            __insertionAdapterOfExperiment.insert(experiments);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        __db.assertNotSuspendingTransaction();
        // The shared DELETE statement is taken from its pool before the transaction starts and
        // released only after endTransaction, in the finally block, so it returns to the pool even
        // when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    @Override
    public List<Experiment> getAll() {
        final String _sql = "SELECT * FROM experiment";
        // The query has no bound arguments, hence the argument count of 0.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Columns are looked up by name once before the loop; a missing column throws here
            // rather than inside the row loop.
            final int _cursorIndexOfTest = CursorUtil.getColumnIndexOrThrow(_cursor, "test");
            final int _cursorIndexOfVariant = CursorUtil.getColumnIndexOrThrow(_cursor, "variant");
            final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
            // The list is presized to the cursor's row count, so an empty table yields an empty
            // list and never null.
            final List<Experiment> _result = new ArrayList<Experiment>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final Experiment _item;
                final String _tmpTest;
                if (_cursor.isNull(_cursorIndexOfTest)) {
                    _tmpTest = null;
                } else {
                    _tmpTest = _cursor.getString(_cursorIndexOfTest);
                }
                final String _tmpVariant;
                if (_cursor.isNull(_cursorIndexOfVariant)) {
                    _tmpVariant = null;
                } else {
                    _tmpVariant = _cursor.getString(_cursorIndexOfVariant);
                }
                final int _tmpVersion;
                // Version is read with getInt, even though insert binds it with bindLong.
                _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
                _item = new Experiment(_tmpTest,_tmpVariant,_tmpVersion);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Cursor close and statement release run even if row mapping throws, returning the
            // pooled query object for reuse.
            _cursor.close();
            _statement.release();
        }
    }

    public static List<Class<?>> getRequiredConverters() {
        // This DAO declares no type converters, so Room receives an empty list.
        return Collections.emptyList();
    }
}
