/*
 * Room DAO implementation that stores SongDetailsDatabaseEntity rows in the song_details table and
 * reads them back, with each method written in Kotlin suspend form through a Continuation. Writes
 * run as CoroutinesRoom.execute tasks inside an explicit transaction, and reads build a
 * RoomSQLiteQuery and map the cursor column by column. One ContentTypeConverter instance turns
 * resource_type into text on insert and back into a ContentType on read. Booleans are stored as
 * integers 1 or 0, and null strings become SQL NULL and back.
 */
package com.lorbetra.welvolor.offlineplayback.db.song;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.lorbetra.welvolor.core.models.ContentType;
import com.lorbetra.welvolor.offlineplayback.db.converters.ContentTypeConverter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import androidx.room.util.CursorUtil;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SongDetailsDao_Impl implements SongDetailsDao {
  private final RoomDatabase __db;

  // Prepared upsert reused by every insertAll call; its placeholder order must match the bind
  // indexes below.
  private final EntityInsertionAdapter<SongDetailsDatabaseEntity> __insertionAdapterOfSongDetailsDatabaseEntity;

  // Shared by the insert binder and both read paths, so a key written by fromContentType must be
  // one parseContentType can find again.
  private final ContentTypeConverter __contentTypeConverter = new ContentTypeConverter();

  // Despite the generic type, only the delete statement is built here; rows are matched by id
  // alone.
  private final EntityDeletionOrUpdateAdapter<SongDetailsDatabaseEntity> __deletionAdapterOfSongDetailsDatabaseEntity;

  public SongDetailsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSongDetailsDatabaseEntity = new EntityInsertionAdapter<SongDetailsDatabaseEntity>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE makes an insert with an existing id overwrite that row instead of
        // failing, so insertAll behaves as an upsert.
        return "INSERT OR REPLACE INTO `song_details` (`id`,`name`,`mp3`,`author`,`description`,`title`,`duration`,`squared_picture`,`portrait_picture`,`picture`,`resource_type`,`free`,`favorite`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SongDetailsDatabaseEntity value) {
        // Bind indexes are 1-based and follow the column list above: id is 1 and favorite is 13.
        stmt.bindLong(1, value.getId());
        // Each nullable string is bound as SQL NULL when absent; binding null as a string is not
        // allowed, hence the branch.
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getMp3() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getMp3());
        }
        if (value.getAuthor() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAuthor());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDescription());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getTitle());
        }
        stmt.bindLong(7, value.getDuration());
        if (value.getSquaredPicture() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getSquaredPicture());
        }
        if (value.getPortraitPicture() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getPortraitPicture());
        }
        if (value.getPicture() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getPicture());
        }
        final String _tmp;
        // Yields null for a null resource type, which then becomes SQL NULL.
        _tmp = __contentTypeConverter.fromContentType(value.getResourceType());
        if (_tmp == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp);
        }
        final int _tmp_1;
        // SQLite has no boolean type: true is stored as 1 and false as 0, and the readers turn any
        // nonzero value back into true.
        _tmp_1 = value.getFree() ? 1 : 0;
        stmt.bindLong(12, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.getFavorite() ? 1 : 0;
        stmt.bindLong(13, _tmp_2);
      }
    };
    this.__deletionAdapterOfSongDetailsDatabaseEntity = new EntityDeletionOrUpdateAdapter<SongDetailsDatabaseEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `song_details` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SongDetailsDatabaseEntity value) {
        // Only the id matters for deletion; every other field of the passed entity is ignored.
        stmt.bindLong(1, value.getId());
      }
    };
  }

  // The converter is created inside this class, so no converters are needed from outside.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Runs on Room's transaction path (second argument true); deleting an id that is not stored
  // changes nothing and raises no error.
  @Override
  public Object delete(final SongDetailsDatabaseEntity song, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // If handle throws, setTransactionSuccessful is skipped, and endTransaction in finally
        // rolls the change back.
        __db.beginTransaction();
        try {
          __deletionAdapterOfSongDetailsDatabaseEntity.handle(song);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // All songs are written in one transaction, so if any row fails none of them remain; an empty
  // array commits nothing.
  @Override
  public Object insertAll(final SongDetailsDatabaseEntity[] songs,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfSongDetailsDatabaseEntity.insert(songs);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Resumes with the matching entity, or with null when no row has that id.
  @Override
  public Object findWithId(final long id, final Continuation<? super SongDetailsDatabaseEntity> continuation) {
    final String _sql = "SELECT * FROM song_details WHERE id = ?";
    // Acquires a pooled statement with one argument slot, which must be released in the finally
    // below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // The signal lets cancelling the coroutine abort the running query.
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<SongDetailsDatabaseEntity>() {
      @Override
      public SongDetailsDatabaseEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          // Looks each column up by name and throws if the table lacks it, so a schema missing any
          // of the 13 columns fails the read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfMp3 = CursorUtil.getColumnIndexOrThrow(_cursor, "mp3");
          final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfSquaredPicture = CursorUtil.getColumnIndexOrThrow(_cursor, "squared_picture");
          final int _cursorIndexOfPortraitPicture = CursorUtil.getColumnIndexOrThrow(_cursor, "portrait_picture");
          final int _cursorIndexOfPicture = CursorUtil.getColumnIndexOrThrow(_cursor, "picture");
          final int _cursorIndexOfResourceType = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_type");
          final int _cursorIndexOfFree = CursorUtil.getColumnIndexOrThrow(_cursor, "free");
          final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite");
          final SongDetailsDatabaseEntity _result;
          // Reads the first row only; with no match the result stays null.
          if(_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpMp3;
            if (_cursor.isNull(_cursorIndexOfMp3)) {
              _tmpMp3 = null;
            } else {
              _tmpMp3 = _cursor.getString(_cursorIndexOfMp3);
            }
            final String _tmpAuthor;
            if (_cursor.isNull(_cursorIndexOfAuthor)) {
              _tmpAuthor = null;
            } else {
              _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final int _tmpDuration;
            _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
            final String _tmpSquaredPicture;
            if (_cursor.isNull(_cursorIndexOfSquaredPicture)) {
              _tmpSquaredPicture = null;
            } else {
              _tmpSquaredPicture = _cursor.getString(_cursorIndexOfSquaredPicture);
            }
            final String _tmpPortraitPicture;
            if (_cursor.isNull(_cursorIndexOfPortraitPicture)) {
              _tmpPortraitPicture = null;
            } else {
              _tmpPortraitPicture = _cursor.getString(_cursorIndexOfPortraitPicture);
            }
            final String _tmpPicture;
            if (_cursor.isNull(_cursorIndexOfPicture)) {
              _tmpPicture = null;
            } else {
              _tmpPicture = _cursor.getString(_cursorIndexOfPicture);
            }
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfResourceType)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfResourceType);
            }
            final ContentType _tmpResourceType;
            // parseContentType throws NoSuchElementException when no ContentType has the stored
            // key, including a NULL column unless some key is null; the exception ends the read.
            _tmpResourceType = __contentTypeConverter.parseContentType(_tmp);
            final boolean _tmpFree;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfFree);
            // Any nonzero stored value counts as true, e.g. 1 gives true and 0 gives false.
            _tmpFree = _tmp_1 != 0;
            final boolean _tmpFavorite;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfFavorite);
            _tmpFavorite = _tmp_2 != 0;
            _result = new SongDetailsDatabaseEntity(_tmpId,_tmpName,_tmpMp3,_tmpAuthor,_tmpDescription,_tmpTitle,_tmpDuration,_tmpSquaredPicture,_tmpPortraitPicture,_tmpPicture,_tmpResourceType,_tmpFree,_tmpFavorite);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Closing the cursor and returning the statement to Room's pool happen even when mapping
          // throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Resumes with every row in whatever order SQLite returns (there is no ORDER BY); an empty table
  // gives an empty list, not null.
  @Override
  public Object getAll(final Continuation<? super List<SongDetailsDatabaseEntity>> continuation) {
    final String _sql = "SELECT * FROM song_details";
    // Zero argument slots, because this query has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<SongDetailsDatabaseEntity>>() {
      @Override
      public List<SongDetailsDatabaseEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfMp3 = CursorUtil.getColumnIndexOrThrow(_cursor, "mp3");
          final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfSquaredPicture = CursorUtil.getColumnIndexOrThrow(_cursor, "squared_picture");
          final int _cursorIndexOfPortraitPicture = CursorUtil.getColumnIndexOrThrow(_cursor, "portrait_picture");
          final int _cursorIndexOfPicture = CursorUtil.getColumnIndexOrThrow(_cursor, "picture");
          final int _cursorIndexOfResourceType = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_type");
          final int _cursorIndexOfFree = CursorUtil.getColumnIndexOrThrow(_cursor, "free");
          final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite");
          // Sized from the row count so adding every row needs no regrowth.
          final List<SongDetailsDatabaseEntity> _result = new ArrayList<SongDetailsDatabaseEntity>(_cursor.getCount());
          // Column indexes are looked up once above and reused for every row in the loop.
          while(_cursor.moveToNext()) {
            final SongDetailsDatabaseEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpMp3;
            if (_cursor.isNull(_cursorIndexOfMp3)) {
              _tmpMp3 = null;
            } else {
              _tmpMp3 = _cursor.getString(_cursorIndexOfMp3);
            }
            final String _tmpAuthor;
            if (_cursor.isNull(_cursorIndexOfAuthor)) {
              _tmpAuthor = null;
            } else {
              _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final int _tmpDuration;
            _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
            final String _tmpSquaredPicture;
            if (_cursor.isNull(_cursorIndexOfSquaredPicture)) {
              _tmpSquaredPicture = null;
            } else {
              _tmpSquaredPicture = _cursor.getString(_cursorIndexOfSquaredPicture);
            }
            final String _tmpPortraitPicture;
            if (_cursor.isNull(_cursorIndexOfPortraitPicture)) {
              _tmpPortraitPicture = null;
            } else {
              _tmpPortraitPicture = _cursor.getString(_cursorIndexOfPortraitPicture);
            }
            final String _tmpPicture;
            if (_cursor.isNull(_cursorIndexOfPicture)) {
              _tmpPicture = null;
            } else {
              _tmpPicture = _cursor.getString(_cursorIndexOfPicture);
            }
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfResourceType)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfResourceType);
            }
            final ContentType _tmpResourceType;
            // As in findWithId, one row with an unknown resource_type key makes the whole list
            // fail, not just that row.
            _tmpResourceType = __contentTypeConverter.parseContentType(_tmp);
            final boolean _tmpFree;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfFree);
            _tmpFree = _tmp_1 != 0;
            final boolean _tmpFavorite;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfFavorite);
            _tmpFavorite = _tmp_2 != 0;
            _item = new SongDetailsDatabaseEntity(_tmpId,_tmpName,_tmpMp3,_tmpAuthor,_tmpDescription,_tmpTitle,_tmpDuration,_tmpSquaredPicture,_tmpPortraitPicture,_tmpPicture,_tmpResourceType,_tmpFree,_tmpFavorite);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Released in finally so the pooled statement is returned even when a row fails to map.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }
}
