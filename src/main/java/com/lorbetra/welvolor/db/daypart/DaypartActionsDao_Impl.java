/*
 * Implements DaypartActionsDao with Room against the DaypartActions table, which has the columns
 * id, name and actions. The actions list is kept in one text column: the type converter turns it
 * into JSON on insert and parses it again on read. Saves replace any row with the same id and,
 * like the delete-all, run inside a transaction that is only marked successful once the statement
 * has finished. Queries bind their arguments, read columns by name through a cursor, and close the
 * cursor and release the statement in finally blocks.
 */
package com.lorbetra.welvolor.db.daypart;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.lorbetra.welvolor.models.DayActionDomainModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public final class DaypartActionsDao_Impl implements DaypartActionsDao {

	private final RoomDatabase __db;

	/**
	 * Inserts with INSERT OR REPLACE, so saving an entity whose id already exists overwrites that
	 * row.
	 */
	private final EntityInsertionAdapter<DaypartActions> __insertionAdapterOfDaypartActions;

	private final DaypartActionsTypeConverter __daypartActionsTypeConverter =
			new DaypartActionsTypeConverter();

	/**
	 * One reusable prepared DELETE statement; removeAll has to acquire it and release it again
	 * after each use.
	 */
	private final SharedSQLiteStatement __preparedStmtOfRemoveAll;

	public DaypartActionsDao_Impl(RoomDatabase __db) {
		this.__db = __db;
		this.__insertionAdapterOfDaypartActions = new EntityInsertionAdapter<DaypartActions>(__db) {
			@Override
			public String createQuery() {
				return "INSERT OR REPLACE INTO `DaypartActions` (`id`,`name`,`actions`) VALUES (?,?,?)";
			}

			@Override
			public void bind(SupportSQLiteStatement stmt, DaypartActions value) {
				// Bind positions 1 to 3 follow the column order in the INSERT text; null values
				// are bound as SQL NULL.
				if (value.getId() == null) {
					stmt.bindNull(1);
				} else {
					stmt.bindString(1, value.getId());
				}
				if (value.getName() == null) {
					stmt.bindNull(2);
				} else {
					stmt.bindString(2, value.getName());
				}
				final String _tmp = __daypartActionsTypeConverter.fromDaypartActionsList(value.getActions());
				if (_tmp == null) {
					stmt.bindNull(3);
				} else {
					stmt.bindString(3, _tmp);
				}
			}
		};
		this.__preparedStmtOfRemoveAll = new SharedSQLiteStatement(__db) {
			@Override
			public String createQuery() {
				final String _query = "DELETE FROM daypartactions";
				return _query;
			}
		};
	}

	@Override
	public void saveDaypartActions(DaypartActions daypartActions) {
		__db.assertNotSuspendingTransaction();
		// If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls the
		// insert back.
		__db.beginTransaction();
		try {
			__insertionAdapterOfDaypartActions.insert(daypartActions);
			__db.setTransactionSuccessful();
		} finally {
			__db.endTransaction();
		}
	}

	@Override
	public void saveDaypartActions(List<DaypartActions> daypartActions) {
		__db.assertNotSuspendingTransaction();
		__db.beginTransaction();
		try {
			// The whole list is inserted in one transaction, so a failure on any item rolls back
			// the entire list.
			__insertionAdapterOfDaypartActions.insert(daypartActions);
			__db.setTransactionSuccessful();
		} finally {
			__db.endTransaction();
		}
	}

	@Override
	public void removeAll() {
		__db.assertNotSuspendingTransaction();
		final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveAll.acquire();
		__db.beginTransaction();
		try {
			_stmt.executeUpdateDelete();
			__db.setTransactionSuccessful();
		} finally {
			__db.endTransaction();
			// The statement is released only after the transaction has ended, and this happens
			// even when the delete throws.
			__preparedStmtOfRemoveAll.release(_stmt);
		}
	}

	@Override
	public DaypartActions getDaypartActions(String id) {
		final String _sql = "SELECT * FROM daypartactions WHERE id = ? LIMIT 1";
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
		// A null id binds NULL, and "id = NULL" matches no row in SQL, so the result is then null.
		if (id == null) {
			_statement.bindNull(1);
		} else {
			_statement.bindString(1, id);
		}
		__db.assertNotSuspendingTransaction();
		final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
		try {
			final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
			final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
			final int _cursorIndexOfActions = CursorUtil.getColumnIndexOrThrow(_cursor, "actions");
			final DaypartActions _result;
			// With LIMIT 1, at most the first row is read; when no row matches, the method returns
			// null.
			if (_cursor.moveToFirst()) {
				final String _tmpId;
				if (_cursor.isNull(_cursorIndexOfId)) {
					_tmpId = null;
				} else {
					_tmpId = _cursor.getString(_cursorIndexOfId);
				}
				final String _tmpName;
				if (_cursor.isNull(_cursorIndexOfName)) {
					_tmpName = null;
				} else {
					_tmpName = _cursor.getString(_cursorIndexOfName);
				}
				final String _tmp;
				if (_cursor.isNull(_cursorIndexOfActions)) {
					_tmp = null;
				} else {
					_tmp = _cursor.getString(_cursorIndexOfActions);
				}
				// The converter rebuilds the list from the JSON text in the actions column.
				final List<DayActionDomainModel> _tmpActions = __daypartActionsTypeConverter.toDaypartActionsList(_tmp);
				_result = new DaypartActions(_tmpId, _tmpName, _tmpActions);
			} else {
				_result = null;
			}
			return _result;
		} finally {
			_cursor.close();
			_statement.release();
		}
	}

	@Override
	public List<DaypartActions> getDaypartActions() {
		final String _sql = "SELECT * FROM daypartactions";
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
		__db.assertNotSuspendingTransaction();
		final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
		try {
			final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
			final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
			final int _cursorIndexOfActions = CursorUtil.getColumnIndexOrThrow(_cursor, "actions");
			// The list is sized from the row count; when the table is empty, the result is an
			// empty list, not null.
			final List<DaypartActions> _result = new ArrayList<DaypartActions>(_cursor.getCount());
			while (_cursor.moveToNext()) {
				final DaypartActions _item;
				final String _tmpId;
				if (_cursor.isNull(_cursorIndexOfId)) {
					_tmpId = null;
				} else {
					_tmpId = _cursor.getString(_cursorIndexOfId);
				}
				final String _tmpName;
				if (_cursor.isNull(_cursorIndexOfName)) {
					_tmpName = null;
				} else {
					_tmpName = _cursor.getString(_cursorIndexOfName);
				}
				final String _tmp;
				if (_cursor.isNull(_cursorIndexOfActions)) {
					_tmp = null;
				} else {
					_tmp = _cursor.getString(_cursorIndexOfActions);
				}
				final List<DayActionDomainModel> _tmpActions = __daypartActionsTypeConverter.toDaypartActionsList(_tmp);
				_item = new DaypartActions(_tmpId, _tmpName, _tmpActions);
				_result.add(_item);
			}
			return _result;
		} finally {
			_cursor.close();
			_statement.release();
		}
	}

	public static List<Class<?>> getRequiredConverters() {
		// No converters have to be supplied from outside; the type converter this class uses is
		// created in its own field.
		return Collections.emptyList();
	}
}
