/*
 * Stores reminders in a Room table whose columns are daypartId, hour, minute and enabled, and
 * reads them back as Reminder objects. The constructor builds one insertion adapter and two shared
 * delete statements, and every call reuses them. Each write runs inside a database transaction,
 * which is committed only if the statement finishes without throwing. Each read takes a pooled
 * RoomSQLiteQuery, runs it through DBUtil.query and maps the cursor rows by column name. Every
 * method first calls assertNotSuspendingTransaction, so these blocking calls are refused inside a
 * coroutine transaction.
 */
package com.lorbetra.welvolor.db.reminder;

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

public final class ReminderDao_Impl implements ReminderDao {
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<Reminder> __insertionAdapterOfReminder;
    private final SharedSQLiteStatement __preparedStmtOfDeleteReminder;
    private final SharedSQLiteStatement __preparedStmtOfRemoveAll;

    public ReminderDao_Impl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        this.__insertionAdapterOfReminder = new EntityInsertionAdapter<Reminder>(roomDatabase) {
            @Override // androidx.room.EntityInsertionAdapter
            public String createQuery() {
                // INSERT OR REPLACE makes saving a reminder that clashes with an existing row's
                // key overwrite that row instead of failing with a constraint error.
                return "INSERT OR REPLACE INTO `Reminder` (`daypartId`,`hour`,`minute`,`enabled`) VALUES (?,?,?,?)";
            }

            // Placeholders are numbered from 1 in the column order of the INSERT, so the binding
            // order must follow that column list.
            public void bind(SupportSQLiteStatement supportSQLiteStatement, Reminder reminder) {
                // A null daypartId is written as SQL NULL, and getReminder later reads it back as
                // null.
                if (reminder.getDaypartId() == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, reminder.getDaypartId());
                }
                supportSQLiteStatement.bindLong(2, reminder.getHour());
                supportSQLiteStatement.bindLong(3, reminder.getMinute());
                // The boolean is stored as 1 or 0. The read side turns any non-zero value back
                // into true.
                supportSQLiteStatement.bindLong(4, reminder.getEnabled() ? 1L : 0L);
            }
        };
        // A SharedSQLiteStatement compiles its SQL once and hands the same statement out again
        // when it is free, so every call must release it.
        this.__preparedStmtOfDeleteReminder = new SharedSQLiteStatement(roomDatabase) {
            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                return "DELETE FROM reminder WHERE daypartId = ?";
            }
        };
        this.__preparedStmtOfRemoveAll = new SharedSQLiteStatement(roomDatabase) {
            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                return "DELETE FROM reminder";
            }
        };
    }

    /**
     * No type converters are needed because every column maps to a String, an int or a boolean.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override // com.lorbetra.welvolor.db.reminder.ReminderDao
    public void saveReminder(final Reminder reminder) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // If insert throws, setTransactionSuccessful is skipped and endTransaction in the
            // finally block rolls the insert back.
            this.__insertionAdapterOfReminder.insert(reminder);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override // com.lorbetra.welvolor.db.reminder.ReminderDao
    public void deleteReminder(String daypartId) {
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = this.__preparedStmtOfDeleteReminder.acquire();
        // Binding NULL deletes nothing, because `daypartId = NULL` is never true in SQL.
        if (daypartId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, daypartId);
        }
        this.__db.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            // The statement is released after the transaction ends, even when the delete throws,
            // so the shared statement can be acquired again.
            this.__preparedStmtOfDeleteReminder.release(statement);
        }
    }

    @Override // com.lorbetra.welvolor.db.reminder.ReminderDao
    public void removeAll() {
        this.__db.assertNotSuspendingTransaction();
        // Removes every row in one statement. Nothing is bound, so the statement can be acquired
        // and run directly.
        SupportSQLiteStatement statement = this.__preparedStmtOfRemoveAll.acquire();
        this.__db.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfRemoveAll.release(statement);
        }
    }

    @Override // com.lorbetra.welvolor.db.reminder.ReminderDao
    public List<Reminder> getReminders() {
        // The query takes zero bind arguments, so it can be acquired from the pool without any
        // binding.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM reminder", 0);
        this.__db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.__db, statement, false, null);
        try {
            // Column indexes are looked up once, before the loop. A missing column throws here
            // instead of giving wrong values for each row.
            int daypartIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "daypartId");
            int hourIndex = CursorUtil.getColumnIndexOrThrow(cursor, "hour");
            int minuteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "minute");
            int enabledIndex = CursorUtil.getColumnIndexOrThrow(cursor, "enabled");
            // The list is sized to the row count, so adding rows never forces it to grow. An empty
            // table gives an empty list, never null.
            ArrayList reminders = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // A stored enabled value of 1 gives true and 0 gives false. A NULL daypartId
                // becomes a null id on the Reminder.
                reminders.add(new Reminder(cursor.isNull(daypartIdIndex) ? null : cursor.getString(daypartIdIndex), cursor.getInt(hourIndex), cursor.getInt(minuteIndex), cursor.getInt(enabledIndex) != 0));
            }
            return reminders;
        } finally {
            // The cursor is closed and the query returned to the pool on every path, including
            // when the mapping throws.
            cursor.close();
            statement.release();
        }
    }

    @Override // com.lorbetra.welvolor.db.reminder.ReminderDao
    public Reminder getReminder(String daypartId) {
        // LIMIT 1 returns at most one row. A null daypartId is bound as NULL, which matches no
        // row, so the method then returns null.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM reminder WHERE daypartId = ? LIMIT 1", 1);
        if (daypartId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, daypartId);
        }
        this.__db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.__db, statement, false, null);
        try {
            int daypartIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "daypartId");
            int hourIndex = CursorUtil.getColumnIndexOrThrow(cursor, "hour");
            int minuteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "minute");
            int enabledIndex = CursorUtil.getColumnIndexOrThrow(cursor, "enabled");
            Reminder reminder = null;
            String storedDaypartId = null;
            // moveToFirst is false when no row matched, so the method returns null instead of an
            // empty Reminder.
            if (cursor.moveToFirst()) {
                if (!cursor.isNull(daypartIdIndex)) {
                    storedDaypartId = cursor.getString(daypartIdIndex);
                }
                reminder = new Reminder(storedDaypartId, cursor.getInt(hourIndex), cursor.getInt(minuteIndex), cursor.getInt(enabledIndex) != 0);
            }
            return reminder;
        } finally {
            cursor.close();
            statement.release();
        }
    }
}
