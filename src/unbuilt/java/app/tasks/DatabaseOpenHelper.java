/*
 * An implementation of SupportSQLiteOpenHelper that opens its database lazily. The first
 * getWritableDatabase call runs openDatabase under the instance lock and sets initialized so later
 * calls skip it; getDelegate returns null.
 */
package app.tasks;

import androidx.room.DatabaseConfiguration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.io.File;
import java.io.IOException;

public final class DatabaseOpenHelper implements SupportSQLiteOpenHelper, TimeClickListener {
  public DatabaseConfiguration configuration;
  public boolean initialized;

  @Override
  public void setWriteAheadLoggingEnabled(final boolean enabled) {
    throw null;
  }

  @Override
    public final synchronized void close() {
        throw null;
    }

  @Override
  public SupportSQLiteDatabase getWritableDatabase() {
    synchronized (this) {
      // Checked and set under the lock so only one caller opens the database; it is set only after
      // openDatabase returns normally, so an exception leaves it false.
      if (!initialized) {
        openDatabase(true);
        initialized = true;
      }
    }
    throw null;
  }

  public final void openDatabase(final boolean isWritable) {
    getDatabaseName();
    throw null;
  }

  @Override
  public final String getDatabaseName() {
    throw null;
  }

  @Override
  public SupportSQLiteOpenHelper getDelegate() {
    return null;
  }

  public final void copyDatabaseFile(final File databaseFile) throws IOException {
      throw new IllegalStateException("copyFromAssetPath, copyFromFile and copyFromInputStream are all null!");
  }
}
