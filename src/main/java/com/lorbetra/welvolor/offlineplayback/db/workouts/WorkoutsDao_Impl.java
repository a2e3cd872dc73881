/*
 * Maps WorkoutDetailDatabaseEntity objects to and from rows of the SQLite table `workouts`,
 * flattening four nested value objects (image, trailer with landscape and portrait sides and their
 * first frames, video, trainer) into 35 columns. Writes go through two statement adapters built in
 * the constructor: an INSERT OR REPLACE adapter for batches and a delete-by-id adapter, each
 * wrapped in an explicit transaction. Reads select every column, resolve column positions by name,
 * and rebuild the nested objects from groups of columns. Every public method hands its work to
 * CoroutinesRoom so it can be called as a Kotlin suspend function. The two converter fields are
 * shared by the write and read paths, so stored text must round-trip through them.
 */
package com.lorbetra.welvolor.offlineplayback.db.workouts;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.lorbetra.welvolor.offlineplayback.db.converters.ListStringConverter;
import com.lorbetra.welvolor.offlineplayback.db.converters.WorkoutMetaMapConverter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

/**
 * Silences unchecked and deprecation warnings for the whole class, covering the raw adapter and
 * Room utility calls below; the class is final and implements WorkoutsDao, so callers reach it
 * only through that interface.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class WorkoutsDao_Impl implements WorkoutsDao {
  // Single database handle shared by both adapters and every query; the adapters were given the
  // same instance, so all statements and transactions run against one connection pool.
  private final RoomDatabase db;

  // Built once in the constructor and reused by every insertAll call; it binds all 35 columns of
  // one entity per executed statement.
  private final EntityInsertionAdapter<WorkoutDetailDatabaseEntity> __insertionAdapterOfWorkoutDetailDatabaseEntity;

  // Also built once; despite the adapter type, it only deletes, and only by id.
  private final EntityDeletionOrUpdateAdapter<WorkoutDetailDatabaseEntity> __deletionAdapterOfWorkoutDetailDatabaseEntity;

  // Turns the metadata map into one text column on write and back into a map on read, so
  // fromString must accept whatever fromMap produced or a stored row will not read back intact.
  private final WorkoutMetaMapConverter workoutMetaMapConverter = new WorkoutMetaMapConverter();

  // Same role for the recommended-songs list: fromListString on write and parseListString on read
  // must agree on the text format.
  private final ListStringConverter listStringConverter = new ListStringConverter();

  // Needs a RoomDatabase that is already set up; construction only creates the adapters and does
  // not touch the database or run any SQL.
  public WorkoutsDao_Impl(RoomDatabase __db) {
    this.db = __db;
    // Anonymous adapter whose createQuery supplies the SQL and whose bind fills one row;
    // EntityInsertionAdapter calls bind once per entity for each insert.
    this.__insertionAdapterOfWorkoutDetailDatabaseEntity = new EntityInsertionAdapter<WorkoutDetailDatabaseEntity>(__db) {
      @Override
      public String createQuery() {
        // Column list and the 35 placeholders must stay in the same order as the indexes in bind:
        // for example trainerprofile_image is the 35th column and is bound at index 35. OR REPLACE
        // means a row that breaks a uniqueness constraint replaces the stored row instead of
        // failing the statement, so re-inserting a workout overwrites it.
        return "INSERT OR REPLACE INTO `workouts` (`id`,`intensity`,`duration`,`benefit`,`title`,`description`,`metadata`,`listed`,`binge_speech`,`free`,`recommended_songs`,`image_portrait`,`image_landscape`,`image_thumb`,`image_square`,`trailer_landscape_url`,`trailer_landscape_high_quality_mp4_url`,`trailer_landscape_high_2_quality_mp4_url`,`trailer_landscape_low_quality_mp4_url`,`trailer_landscape_playlist_url`,`trailer_landscape_landscape_ff_small`,`trailer_landscape_landscape_ff_large`,`trailer_portrait_url`,`trailer_portrait_high_quality_mp4_url`,`trailer_portrait_high_2_quality_mp4_url`,`trailer_portrait_low_quality_mp4_url`,`trailer_portrait_playlist_url`,`trailer_portrait_portrait_ff_small`,`trailer_portrait_portrait_ff_large`,`video_url`,`video_high_quality_mp4_url`,`video_low_quality_mp4_url`,`video_playlist_url`,`trainername`,`trainerprofile_image`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Placeholder indexes start at 1. Scalars fill 1–11, image 12–15, trailer landscape 16–22,
      // trailer portrait 23–29, video 30–33 and trainer 34–35; every index must be bound on every
      // call, because an unbound placeholder stays NULL or keeps the previous value of the reused
      // statement.
      @Override
      public void bind(SupportSQLiteStatement stmt, WorkoutDetailDatabaseEntity value) {
        // The id is a primitive long, so it needs no null check and is always bound.
        stmt.bindLong(1, value.getId());
        // Intensity and duration are widened to long because SQLite statements bind integers only
        // as 64-bit values.
        stmt.bindLong(2, value.getIntensity());
        stmt.bindLong(3, value.getDuration());
        // bindString needs a non-null string, so every nullable text field is split here: null
        // goes through bindNull and is stored as SQL NULL, anything else as text.
        if (value.getBenefit() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getBenefit());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTitle());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDescription());
        }
        // The converter output, not the map itself, decides NULL versus text: if fromMap returns
        // null for some input, the column is NULL and the read path passes that NULL back into
        // fromString.
        final String _tmp = workoutMetaMapConverter.fromMap(value.getMetadata());
        if (_tmp == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp);
        }
        // Booleans are stored as integers, true as 1 and false as 0; the read path treats any
        // non-zero value as true.
        final int _tmp_1 = value.getListed() ? 1 : 0;
        stmt.bindLong(8, _tmp_1);
        if (value.getBingeSpeech() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getBingeSpeech());
        }
        // The entity field is freeWorkout, but its column is named `free`, so both this index and
        // the read-side lookup must use that column name.
        final int _tmp_2 = value.getFreeWorkout() ? 1 : 0;
        stmt.bindLong(10, _tmp_2);
        // The whole song list is flattened into one text column by the converter; a null result
        // from the converter is stored as NULL.
        final String _tmp_3 = listStringConverter.fromListString(value.getRecommendedSongs());
        if (_tmp_3 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_3);
        }
        // A missing embedded object binds NULL to all of its columns
        final WorkoutDetailDatabaseEntity.Image _tmpImage = value.getImage();
        // With an Image present its four fields are bound one by one, so an Image with only a
        // thumbnail stores NULL in 12, 13 and 15 and text in 14.
        if (_tmpImage != null) {
          if (_tmpImage.getPortrait() == null) {
            stmt.bindNull(12);
          } else {
            stmt.bindString(12, _tmpImage.getPortrait());
          }
          if (_tmpImage.getLandscape() == null) {
            stmt.bindNull(13);
          } else {
            stmt.bindString(13, _tmpImage.getLandscape());
          }
          if (_tmpImage.getThumb() == null) {
            stmt.bindNull(14);
          } else {
            stmt.bindString(14, _tmpImage.getThumb());
          }
          if (_tmpImage.getSquare() == null) {
            stmt.bindNull(15);
          } else {
            stmt.bindString(15, _tmpImage.getSquare());
          }
        } else {
          // Keeps indexes 12–15 filled when there is no Image; on read, four NULLs here give a
          // null Image again.
          stmt.bindNull(12);
          stmt.bindNull(13);
          stmt.bindNull(14);
          stmt.bindNull(15);
        }
        // Trailer nests two levels deep: landscape and portrait each own five URL columns plus a
        // FirstFrame pair, so each null check below must cover every column beneath it.
        final WorkoutDetailDatabaseEntity.Trailer _tmpTrailer = value.getTrailer();
        if (_tmpTrailer != null) {
          final WorkoutDetailDatabaseEntity.Trailer.Landscape _tmpLandscape = _tmpTrailer.getLandscape();
          // Present landscape: URL, high, second high, low and playlist URLs go to 16–20 in that
          // fixed order.
          if (_tmpLandscape != null) {
            if (_tmpLandscape.getUrl() == null) {
              stmt.bindNull(16);
            } else {
              stmt.bindString(16, _tmpLandscape.getUrl());
            }
            if (_tmpLandscape.getHighQualityUrl() == null) {
              stmt.bindNull(17);
            } else {
              stmt.bindString(17, _tmpLandscape.getHighQualityUrl());
            }
            if (_tmpLandscape.getHighQuality2Url() == null) {
              stmt.bindNull(18);
            } else {
              stmt.bindString(18, _tmpLandscape.getHighQuality2Url());
            }
            if (_tmpLandscape.getLowQualityUrl() == null) {
              stmt.bindNull(19);
            } else {
              stmt.bindString(19, _tmpLandscape.getLowQualityUrl());
            }
            if (_tmpLandscape.getPlaylistUrl() == null) {
              stmt.bindNull(20);
            } else {
              stmt.bindString(20, _tmpLandscape.getPlaylistUrl());
            }
            // FirstFrame is the innermost level; its small and large values take 21 and 22, right
            // after the landscape URLs.
            final WorkoutDetailDatabaseEntity.Trailer.Landscape.FirstFrame _tmpFirstFrame = _tmpLandscape.getFirstFrame();
            if (_tmpFirstFrame != null) {
              if (_tmpFirstFrame.getSmall() == null) {
                stmt.bindNull(21);
              } else {
                stmt.bindString(21, _tmpFirstFrame.getSmall());
              }
              if (_tmpFirstFrame.getLarge() == null) {
                stmt.bindNull(22);
              } else {
                stmt.bindString(22, _tmpFirstFrame.getLarge());
              }
            } else {
              // Landscape without a FirstFrame still has to fill 21 and 22, otherwise the
              // statement would keep values from an earlier bind.
              stmt.bindNull(21);
              stmt.bindNull(22);
            }
          } else {
            // A missing landscape clears all seven of its columns, including the two first-frame
            // ones, because the first frame exists only inside the landscape.
            stmt.bindNull(16);
            stmt.bindNull(17);
            stmt.bindNull(18);
            stmt.bindNull(19);
            stmt.bindNull(20);
            stmt.bindNull(21);
            stmt.bindNull(22);
          }
          // Portrait mirrors landscape exactly, shifted by seven: its URLs go to 23–27 and its
          // first frame to 28–29.
          final WorkoutDetailDatabaseEntity.Trailer.Portrait _tmpPortrait = _tmpTrailer.getPortrait();
          if (_tmpPortrait != null) {
            if (_tmpPortrait.getUrl() == null) {
              stmt.bindNull(23);
            } else {
              stmt.bindString(23, _tmpPortrait.getUrl());
            }
            if (_tmpPortrait.getHighQualityUrl() == null) {
              stmt.bindNull(24);
            } else {
              stmt.bindString(24, _tmpPortrait.getHighQualityUrl());
            }
            if (_tmpPortrait.getHighQuality2Url() == null) {
              stmt.bindNull(25);
            } else {
              stmt.bindString(25, _tmpPortrait.getHighQuality2Url());
            }
            if (_tmpPortrait.getLowQualityUrl() == null) {
              stmt.bindNull(26);
            } else {
              stmt.bindString(26, _tmpPortrait.getLowQualityUrl());
            }
            if (_tmpPortrait.getPlaylistUrl() == null) {
              stmt.bindNull(27);
            } else {
              stmt.bindString(27, _tmpPortrait.getPlaylistUrl());
            }
            // Example of the shift: portrait first-frame small is at 28, which is landscape
            // first-frame small (21) plus 7.
            final WorkoutDetailDatabaseEntity.Trailer.Portrait.FirstFrame _tmpFirstFrame_1 = _tmpPortrait.getFirstFrame();
            if (_tmpFirstFrame_1 != null) {
              if (_tmpFirstFrame_1.getSmall() == null) {
                stmt.bindNull(28);
              } else {
                stmt.bindString(28, _tmpFirstFrame_1.getSmall());
              }
              if (_tmpFirstFrame_1.getLarge() == null) {
                stmt.bindNull(29);
              } else {
                stmt.bindString(29, _tmpFirstFrame_1.getLarge());
              }
            } else {
              // Portrait present without a FirstFrame clears only 28 and 29; its URL columns 23–27
              // were already bound above.
              stmt.bindNull(28);
              stmt.bindNull(29);
            }
          } else {
            // Missing portrait clears its seven columns 23–29 while leaving the landscape columns
            // bound above untouched.
            stmt.bindNull(23);
            stmt.bindNull(24);
            stmt.bindNull(25);
            stmt.bindNull(26);
            stmt.bindNull(27);
            stmt.bindNull(28);
            stmt.bindNull(29);
          }
        } else {
          // With no Trailer at all, all fourteen columns 16–29 are cleared; this branch and the
          // landscape/portrait branches together always cover exactly 16–29.
          stmt.bindNull(16);
          stmt.bindNull(17);
          stmt.bindNull(18);
          stmt.bindNull(19);
          stmt.bindNull(20);
          stmt.bindNull(21);
          stmt.bindNull(22);
          stmt.bindNull(23);
          stmt.bindNull(24);
          stmt.bindNull(25);
          stmt.bindNull(26);
          stmt.bindNull(27);
          stmt.bindNull(28);
          stmt.bindNull(29);
        }
        // Video maps to 30–33 in the order URL, high-quality MP4, low-quality MP4, playlist; its
        // getter names differ from the column names, which is why the read side looks up
        // video_high_quality_mp4_url for the high-quality value.
        final WorkoutDetailDatabaseEntity.Video _tmpVideo = value.getVideo();
        if (_tmpVideo != null) {
          if (_tmpVideo.getUrl() == null) {
            stmt.bindNull(30);
          } else {
            stmt.bindString(30, _tmpVideo.getUrl());
          }
          if (_tmpVideo.getHighQualityMp4Url() == null) {
            stmt.bindNull(31);
          } else {
            stmt.bindString(31, _tmpVideo.getHighQualityMp4Url());
          }
          if (_tmpVideo.getLowQualityMp4Url() == null) {
            stmt.bindNull(32);
          } else {
            stmt.bindString(32, _tmpVideo.getLowQualityMp4Url());
          }
          if (_tmpVideo.getPlaylistUrl() == null) {
            stmt.bindNull(33);
          } else {
            stmt.bindString(33, _tmpVideo.getPlaylistUrl());
          }
        } else {
          stmt.bindNull(30);
          stmt.bindNull(31);
          stmt.bindNull(32);
          stmt.bindNull(33);
        }
        // Trainer fills the last two placeholders, 34 and 35; its column names have no underscore
        // between the prefix and the field, as in trainername.
        final WorkoutDetailDatabaseEntity.Trainer _tmpTrainer = value.getTrainer();
        if (_tmpTrainer != null) {
          if (_tmpTrainer.getName() == null) {
            stmt.bindNull(34);
          } else {
            stmt.bindString(34, _tmpTrainer.getName());
          }
          if (_tmpTrainer.getProfileImage() == null) {
            stmt.bindNull(35);
          } else {
            stmt.bindString(35, _tmpTrainer.getProfileImage());
          }
        } else {
          stmt.bindNull(34);
          stmt.bindNull(35);
        }
      }
    };
    // Separate adapter for deletions; it shares the database handle but has its own statement.
    this.__deletionAdapterOfWorkoutDetailDatabaseEntity = new EntityDeletionOrUpdateAdapter<WorkoutDetailDatabaseEntity>(__db) {
      @Override
      public String createQuery() {
        // Matches rows only by id, so the entity passed to delete needs just the right id; the
        // statement deletes every row whose id equals it.
        return "DELETE FROM `workouts` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WorkoutDetailDatabaseEntity value) {
        // Only the id is bound: changes to the other fields of the passed entity have no effect on
        // which row is removed.
        stmt.bindLong(1, value.getId());
      }
    };
  }

  // Seen from Java, this suspend function takes the Continuation as a last argument and returns an
  // Object that is either the result or a suspension marker. The parameter named users carries the
  // workouts to store.
  @Override
  public Object insertAll(final WorkoutDetailDatabaseEntity[] users,
      Continuation<? super Unit> arg1) {
    // Passing true runs the callable on the database's transaction executor, off the caller's
    // thread, and suspends the caller until it finishes.
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Explicit transaction so the whole array commits or none of it does: if the third of five
        // inserts throws, the first two are rolled back too.
        db.beginTransaction();
        try {
          // Executes the insert statement once per array element in array order; an empty array
          // runs nothing and the transaction commits with no changes. If two elements clash under
          // OR REPLACE, the later element wins.
          __insertionAdapterOfWorkoutDetailDatabaseEntity.insert(users);
          // Reached only if every insert succeeded; an exception skips it, so endTransaction rolls
          // back instead of committing.
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // In finally so the transaction is always closed: commits when marked successful, rolls
          // back otherwise, and the exception still reaches the caller.
          db.endTransaction();
        }
      }
    }, arg1);
  }

  // Suspend delete for a single entity; as with insertAll, the result is Unit and nothing reports
  // whether a row was removed.
  @Override
  public Object delete(final WorkoutDetailDatabaseEntity workout,
      Continuation<? super Unit> arg1) {
    // Transaction executor again (true), so deletes are serialized with the inserts above.
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Opens a transaction even for one statement so the delete follows the same
        // commit-or-rollback rule as insertAll.
        db.beginTransaction();
        try {
          // handle binds the id and runs the DELETE; the count of removed rows it returns is
          // dropped, so deleting an id that is not stored finishes normally without any error.
          __deletionAdapterOfWorkoutDetailDatabaseEntity.handle(workout);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // Always closes the transaction; without setTransactionSuccessful having run, the delete
          // is rolled back.
          db.endTransaction();
        }
      }
    }, arg1);
  }

  // Reads every stored workout and returns them as a list through the continuation; an empty table
  // gives an empty list, not null.
  @Override
  public Object getAll(Continuation<? super List<WorkoutDetailDatabaseEntity>> arg0) {
    // No ORDER BY, so SQL does not fix the order of the returned rows and callers should not rely
    // on it.
    final String _sql = "SELECT * FROM workouts";
    // Takes a query object from Room's shared pool with zero arguments; it must be released after
    // use, which the finally block below does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Handed to CoroutinesRoom, which cancels it when the calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // false: this is a plain read that runs on the query executor without opening a transaction.
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<List<WorkoutDetailDatabaseEntity>>() {
      @Override
      public List<WorkoutDetailDatabaseEntity> call() throws Exception {
        // Runs the SELECT and returns a cursor that must be closed; the try that follows closes it
        // on every path.
        final Cursor _cursor = DBUtil.query(db, _statement, false);
        try {
          // Column positions are resolved by name once, before the loop, so the mapping does not
          // depend on the table's column order, and a missing column throws here instead of
          // returning wrong data.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIntensity = CursorUtil.getColumnIndexOrThrow(_cursor, "intensity");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfBenefit = CursorUtil.getColumnIndexOrThrow(_cursor, "benefit");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfMetadata = CursorUtil.getColumnIndexOrThrow(_cursor, "metadata");
          final int _cursorIndexOfListed = CursorUtil.getColumnIndexOrThrow(_cursor, "listed");
          final int _cursorIndexOfBingeSpeech = CursorUtil.getColumnIndexOrThrow(_cursor, "binge_speech");
          final int _cursorIndexOfFreeWorkout = CursorUtil.getColumnIndexOrThrow(_cursor, "free");
          final int _cursorIndexOfRecommendedSongs = CursorUtil.getColumnIndexOrThrow(_cursor, "recommended_songs");
          final int _cursorIndexOfImagePortrait = CursorUtil.getColumnIndexOrThrow(_cursor, "image_portrait");
          final int _cursorIndexOfImageLandscape = CursorUtil.getColumnIndexOrThrow(_cursor, "image_landscape");
          final int _cursorIndexOfImageThumb = CursorUtil.getColumnIndexOrThrow(_cursor, "image_thumb");
          final int _cursorIndexOfImageSquare = CursorUtil.getColumnIndexOrThrow(_cursor, "image_square");
          final int _cursorIndexOfTrailerLandscapeUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "trailer_landscape_url");
          final int _cursorIndexOfTrailerLandscapeHighQualityUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "trailer_landscape_high_quality_mp4_url");
          final int _cursorIndexOfTrailerLandscapeHighQuality2Url = CursorUtil.getColumnIndexOrThrow(_cursor, "trailer_landscape_high_2_quality_mp4_url");
          final int _cursorIndexOfTrailerLandscapeLowQualityUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "trailer_landscape_low_quality_mp4_url");
          final int _cursorIndexOfTrailerLandscapePlaylistUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "trailer_landscape_playlist_url");
          final int _cursorIndexOfTrailerLandscapeFfSmall = CursorUtil.getColumnIndexOrThrow(_cursor, "trailer_landscape_landscape_ff_small");
          final int _cursorIndexOfTrailerLandscapeFfLarge = CursorUtil.getColumnIndexOrThrow(_cursor, "trailer_landscape_landscape_ff_large");
          final int _cursorIndexOfTrailerPortraitUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "trailer_portrait_url");
          final int _cursorIndexOfTrailerPortraitHighQualityUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "trailer_portrait_high_quality_mp4_url");
          final int _cursorIndexOfTrailerPortraitHighQuality2Url = CursorUtil.getColumnIndexOrThrow(_cursor, "trailer_portrait_high_2_quality_mp4_url");
          final int _cursorIndexOfTrailerPortraitLowQualityUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "trailer_portrait_low_quality_mp4_url");
          final int _cursorIndexOfTrailerPortraitPlaylistUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "trailer_portrait_playlist_url");
          final int _cursorIndexOfTrailerPortraitFfSmall = CursorUtil.getColumnIndexOrThrow(_cursor, "trailer_portrait_portrait_ff_small");
          final int _cursorIndexOfTrailerPortraitFfLarge = CursorUtil.getColumnIndexOrThrow(_cursor, "trailer_portrait_portrait_ff_large");
          final int _cursorIndexOfVideoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "video_url");
          final int _cursorIndexOfVideoHighQualityUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "video_high_quality_mp4_url");
          final int _cursorIndexOfVideoLowQualityUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "video_low_quality_mp4_url");
          final int _cursorIndexOfVideoPlaylistUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "video_playlist_url");
          final int _cursorIndexOfTrainerName = CursorUtil.getColumnIndexOrThrow(_cursor, "trainername");
          final int _cursorIndexOfTrainerProfileImage = CursorUtil.getColumnIndexOrThrow(_cursor, "trainerprofile_image");
          // Preallocates the list to the row count; with zero rows the loop never runs and the
          // empty list is returned.
          final List<WorkoutDetailDatabaseEntity> _result = new ArrayList<WorkoutDetailDatabaseEntity>(_cursor.getCount());
          // One iteration per row: each pass rebuilds the embedded objects first, then the entity,
          // and appends it.
          while(_cursor.moveToNext()) {
            final WorkoutDetailDatabaseEntity _item;
            // An embedded object is null only when all of its columns are null
            final WorkoutDetailDatabaseEntity.Image _tmpImage;
            // With any one of the four image columns set, an Image is built; so an Image written
            // with all four fields null comes back as null rather than as an empty Image.
            if (_cursor.isNull(_cursorIndexOfImagePortrait) && _cursor.isNull(_cursorIndexOfImageLandscape) && _cursor.isNull(_cursorIndexOfImageThumb) && _cursor.isNull(_cursorIndexOfImageSquare)) {
              _tmpImage = null;
            } else {
              final String _tmpPortrait;
              if (_cursor.isNull(_cursorIndexOfImagePortrait)) {
                _tmpPortrait = null;
              } else {
                _tmpPortrait = _cursor.getString(_cursorIndexOfImagePortrait);
              }
              final String _tmpLandscape;
              if (_cursor.isNull(_cursorIndexOfImageLandscape)) {
                _tmpLandscape = null;
              } else {
                _tmpLandscape = _cursor.getString(_cursorIndexOfImageLandscape);
              }
              final String _tmpThumb;
              if (_cursor.isNull(_cursorIndexOfImageThumb)) {
                _tmpThumb = null;
              } else {
                _tmpThumb = _cursor.getString(_cursorIndexOfImageThumb);
              }
              final String _tmpSquare;
              if (_cursor.isNull(_cursorIndexOfImageSquare)) {
                _tmpSquare = null;
              } else {
                _tmpSquare = _cursor.getString(_cursorIndexOfImageSquare);
              }
              // Image is built through its constructor with portrait, landscape, thumb and square
              // in that order, which must match its parameter list.
              _tmpImage = new WorkoutDetailDatabaseEntity.Image(_tmpPortrait,_tmpLandscape,_tmpThumb,_tmpSquare);
            }
            final WorkoutDetailDatabaseEntity.Trailer _tmpTrailer;
            // Trailer is null only if all fourteen of its columns (seven landscape, seven
            // portrait) are NULL; one non-NULL value anywhere creates a Trailer.
            if (_cursor.isNull(_cursorIndexOfTrailerLandscapeUrl) && _cursor.isNull(_cursorIndexOfTrailerLandscapeHighQualityUrl) && _cursor.isNull(_cursorIndexOfTrailerLandscapeHighQuality2Url) && _cursor.isNull(_cursorIndexOfTrailerLandscapeLowQualityUrl) && _cursor.isNull(_cursorIndexOfTrailerLandscapePlaylistUrl) && _cursor.isNull(_cursorIndexOfTrailerLandscapeFfSmall) && _cursor.isNull(_cursorIndexOfTrailerLandscapeFfLarge) && _cursor.isNull(_cursorIndexOfTrailerPortraitUrl) && _cursor.isNull(_cursorIndexOfTrailerPortraitHighQualityUrl) && _cursor.isNull(_cursorIndexOfTrailerPortraitHighQuality2Url) && _cursor.isNull(_cursorIndexOfTrailerPortraitLowQualityUrl) && _cursor.isNull(_cursorIndexOfTrailerPortraitPlaylistUrl) && _cursor.isNull(_cursorIndexOfTrailerPortraitFfSmall) && _cursor.isNull(_cursorIndexOfTrailerPortraitFfLarge)) {
              _tmpTrailer = null;
            } else {
              final WorkoutDetailDatabaseEntity.Trailer.Landscape _tmpLandscape_1;
              // Example: if only trailer_portrait_url is set, the check above passes, this
              // landscape check finds all seven NULL, and the Trailer gets a null landscape and a
              // non-null portrait.
              if (_cursor.isNull(_cursorIndexOfTrailerLandscapeUrl) && _cursor.isNull(_cursorIndexOfTrailerLandscapeHighQualityUrl) && _cursor.isNull(_cursorIndexOfTrailerLandscapeHighQuality2Url) && _cursor.isNull(_cursorIndexOfTrailerLandscapeLowQualityUrl) && _cursor.isNull(_cursorIndexOfTrailerLandscapePlaylistUrl) && _cursor.isNull(_cursorIndexOfTrailerLandscapeFfSmall) && _cursor.isNull(_cursorIndexOfTrailerLandscapeFfLarge)) {
                _tmpLandscape_1 = null;
              } else {
                final String _tmpUrl;
                if (_cursor.isNull(_cursorIndexOfTrailerLandscapeUrl)) {
                  _tmpUrl = null;
                } else {
                  _tmpUrl = _cursor.getString(_cursorIndexOfTrailerLandscapeUrl);
                }
                final String _tmpHighQualityUrl;
                if (_cursor.isNull(_cursorIndexOfTrailerLandscapeHighQualityUrl)) {
                  _tmpHighQualityUrl = null;
                } else {
                  _tmpHighQualityUrl = _cursor.getString(_cursorIndexOfTrailerLandscapeHighQualityUrl);
                }
                final String _tmpHighQuality2Url;
                if (_cursor.isNull(_cursorIndexOfTrailerLandscapeHighQuality2Url)) {
                  _tmpHighQuality2Url = null;
                } else {
                  _tmpHighQuality2Url = _cursor.getString(_cursorIndexOfTrailerLandscapeHighQuality2Url);
                }
                final String _tmpLowQualityUrl;
                if (_cursor.isNull(_cursorIndexOfTrailerLandscapeLowQualityUrl)) {
                  _tmpLowQualityUrl = null;
                } else {
                  _tmpLowQualityUrl = _cursor.getString(_cursorIndexOfTrailerLandscapeLowQualityUrl);
                }
                final String _tmpPlaylistUrl;
                if (_cursor.isNull(_cursorIndexOfTrailerLandscapePlaylistUrl)) {
                  _tmpPlaylistUrl = null;
                } else {
                  _tmpPlaylistUrl = _cursor.getString(_cursorIndexOfTrailerLandscapePlaylistUrl);
                }
                final WorkoutDetailDatabaseEntity.Trailer.Landscape.FirstFrame _tmpFirstFrame;
                // First frame comes back only if small or large is set; a landscape with URLs but
                // no first-frame values gets a null FirstFrame.
                if (_cursor.isNull(_cursorIndexOfTrailerLandscapeFfSmall) && _cursor.isNull(_cursorIndexOfTrailerLandscapeFfLarge)) {
                  _tmpFirstFrame = null;
                } else {
                  final String _tmpSmall;
                  if (_cursor.isNull(_cursorIndexOfTrailerLandscapeFfSmall)) {
                    _tmpSmall = null;
                  } else {
                    _tmpSmall = _cursor.getString(_cursorIndexOfTrailerLandscapeFfSmall);
                  }
                  final String _tmpLarge;
                  if (_cursor.isNull(_cursorIndexOfTrailerLandscapeFfLarge)) {
                    _tmpLarge = null;
                  } else {
                    _tmpLarge = _cursor.getString(_cursorIndexOfTrailerLandscapeFfLarge);
                  }
                  _tmpFirstFrame = new WorkoutDetailDatabaseEntity.Trailer.Landscape.FirstFrame(_tmpSmall,_tmpLarge);
                }
                // Constructor order is url, high, second high, low, playlist, then first frame,
                // matching the columns bound at 16–22.
                _tmpLandscape_1 = new WorkoutDetailDatabaseEntity.Trailer.Landscape(_tmpUrl,_tmpHighQualityUrl,_tmpHighQuality2Url,_tmpLowQualityUrl,_tmpPlaylistUrl,_tmpFirstFrame);
              }
              final WorkoutDetailDatabaseEntity.Trailer.Portrait _tmpPortrait_1;
              // Same seven-column test for the portrait side, over columns 23–29 of the insert.
              if (_cursor.isNull(_cursorIndexOfTrailerPortraitUrl) && _cursor.isNull(_cursorIndexOfTrailerPortraitHighQualityUrl) && _cursor.isNull(_cursorIndexOfTrailerPortraitHighQuality2Url) && _cursor.isNull(_cursorIndexOfTrailerPortraitLowQualityUrl) && _cursor.isNull(_cursorIndexOfTrailerPortraitPlaylistUrl) && _cursor.isNull(_cursorIndexOfTrailerPortraitFfSmall) && _cursor.isNull(_cursorIndexOfTrailerPortraitFfLarge)) {
                _tmpPortrait_1 = null;
              } else {
                final String _tmpUrl_1;
                if (_cursor.isNull(_cursorIndexOfTrailerPortraitUrl)) {
                  _tmpUrl_1 = null;
                } else {
                  _tmpUrl_1 = _cursor.getString(_cursorIndexOfTrailerPortraitUrl);
                }
                final String _tmpHighQualityUrl_1;
                if (_cursor.isNull(_cursorIndexOfTrailerPortraitHighQualityUrl)) {
                  _tmpHighQualityUrl_1 = null;
                } else {
                  _tmpHighQualityUrl_1 = _cursor.getString(_cursorIndexOfTrailerPortraitHighQualityUrl);
                }
                final String _tmpHighQuality2Url_1;
                if (_cursor.isNull(_cursorIndexOfTrailerPortraitHighQuality2Url)) {
                  _tmpHighQuality2Url_1 = null;
                } else {
                  _tmpHighQuality2Url_1 = _cursor.getString(_cursorIndexOfTrailerPortraitHighQuality2Url);
                }
                final String _tmpLowQualityUrl_1;
                if (_cursor.isNull(_cursorIndexOfTrailerPortraitLowQualityUrl)) {
                  _tmpLowQualityUrl_1 = null;
                } else {
                  _tmpLowQualityUrl_1 = _cursor.getString(_cursorIndexOfTrailerPortraitLowQualityUrl);
                }
                final String _tmpPlaylistUrl_1;
                if (_cursor.isNull(_cursorIndexOfTrailerPortraitPlaylistUrl)) {
                  _tmpPlaylistUrl_1 = null;
                } else {
                  _tmpPlaylistUrl_1 = _cursor.getString(_cursorIndexOfTrailerPortraitPlaylistUrl);
                }
                final WorkoutDetailDatabaseEntity.Trailer.Portrait.FirstFrame _tmpFirstFrame_1;
                if (_cursor.isNull(_cursorIndexOfTrailerPortraitFfSmall) && _cursor.isNull(_cursorIndexOfTrailerPortraitFfLarge)) {
                  _tmpFirstFrame_1 = null;
                } else {
                  final String _tmpSmall_1;
                  if (_cursor.isNull(_cursorIndexOfTrailerPortraitFfSmall)) {
                    _tmpSmall_1 = null;
                  } else {
                    _tmpSmall_1 = _cursor.getString(_cursorIndexOfTrailerPortraitFfSmall);
                  }
                  final String _tmpLarge_1;
                  if (_cursor.isNull(_cursorIndexOfTrailerPortraitFfLarge)) {
                    _tmpLarge_1 = null;
                  } else {
                    _tmpLarge_1 = _cursor.getString(_cursorIndexOfTrailerPortraitFfLarge);
                  }
                  // Portrait FirstFrame is its own nested type, separate from the landscape
                  // FirstFrame, though built the same way.
                  _tmpFirstFrame_1 = new WorkoutDetailDatabaseEntity.Trailer.Portrait.FirstFrame(_tmpSmall_1,_tmpLarge_1);
                }
                _tmpPortrait_1 = new WorkoutDetailDatabaseEntity.Trailer.Portrait(_tmpUrl_1,_tmpHighQualityUrl_1,_tmpHighQuality2Url_1,_tmpLowQualityUrl_1,_tmpPlaylistUrl_1,_tmpFirstFrame_1);
              }
              // Reached only when at least one side has data, so at most one of landscape and
              // portrait can be null here.
              _tmpTrailer = new WorkoutDetailDatabaseEntity.Trailer(_tmpLandscape_1,_tmpPortrait_1);
            }
            final WorkoutDetailDatabaseEntity.Video _tmpVideo;
            // Video, too, is null only when all four of its URL columns are NULL.
            if (_cursor.isNull(_cursorIndexOfVideoUrl) && _cursor.isNull(_cursorIndexOfVideoHighQualityUrl) && _cursor.isNull(_cursorIndexOfVideoLowQualityUrl) && _cursor.isNull(_cursorIndexOfVideoPlaylistUrl)) {
              _tmpVideo = null;
            } else {
              final String _tmpUrl_2;
              if (_cursor.isNull(_cursorIndexOfVideoUrl)) {
                _tmpUrl_2 = null;
              } else {
                _tmpUrl_2 = _cursor.getString(_cursorIndexOfVideoUrl);
              }
              final String _tmpHighQualityMp4Url;
              if (_cursor.isNull(_cursorIndexOfVideoHighQualityUrl)) {
                _tmpHighQualityMp4Url = null;
              } else {
                _tmpHighQualityMp4Url = _cursor.getString(_cursorIndexOfVideoHighQualityUrl);
              }
              final String _tmpLowQualityMp4Url;
              if (_cursor.isNull(_cursorIndexOfVideoLowQualityUrl)) {
                _tmpLowQualityMp4Url = null;
              } else {
                _tmpLowQualityMp4Url = _cursor.getString(_cursorIndexOfVideoLowQualityUrl);
              }
              final String _tmpPlaylistUrl_2;
              if (_cursor.isNull(_cursorIndexOfVideoPlaylistUrl)) {
                _tmpPlaylistUrl_2 = null;
              } else {
                _tmpPlaylistUrl_2 = _cursor.getString(_cursorIndexOfVideoPlaylistUrl);
              }
              _tmpVideo = new WorkoutDetailDatabaseEntity.Video(_tmpUrl_2,_tmpHighQualityMp4Url,_tmpLowQualityMp4Url,_tmpPlaylistUrl_2);
            }
            final WorkoutDetailDatabaseEntity.Trainer _tmpTrainer;
            // Trainer needs either the name or the profile image column set to be created.
            if (_cursor.isNull(_cursorIndexOfTrainerName) && _cursor.isNull(_cursorIndexOfTrainerProfileImage)) {
              _tmpTrainer = null;
            } else {
              final String _tmpName;
              if (_cursor.isNull(_cursorIndexOfTrainerName)) {
                _tmpName = null;
              } else {
                _tmpName = _cursor.getString(_cursorIndexOfTrainerName);
              }
              final String _tmpProfileImage;
              if (_cursor.isNull(_cursorIndexOfTrainerProfileImage)) {
                _tmpProfileImage = null;
              } else {
                _tmpProfileImage = _cursor.getString(_cursorIndexOfTrainerProfileImage);
              }
              // Trainer constructor takes name first and profile image second.
              _tmpTrainer = new WorkoutDetailDatabaseEntity.Trainer(_tmpName,_tmpProfileImage);
            }
            // Unlike the embedded objects, the entity itself is made with its no-argument
            // constructor and filled through setters.
            _item = new WorkoutDetailDatabaseEntity();
            // id is read as long, matching bindLong on write; intensity and duration are read back
            // as int.
            _item.setId(_cursor.getLong(_cursorIndexOfId));
            _item.setIntensity(_cursor.getInt(_cursorIndexOfIntensity));
            _item.setDuration(_cursor.getInt(_cursorIndexOfDuration));
            final String _tmpBenefit;
            if (_cursor.isNull(_cursorIndexOfBenefit)) {
              _tmpBenefit = null;
            } else {
              _tmpBenefit = _cursor.getString(_cursorIndexOfBenefit);
            }
            _item.setBenefit(_tmpBenefit);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            _item.setTitle(_tmpTitle);
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            _item.setDescription(_tmpDescription);
            // NULL metadata yields a null string, which is still passed into fromString, so the
            // converter decides what an absent map becomes.
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfMetadata)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfMetadata);
            }
            _item.setMetadata(workoutMetaMapConverter.fromString(_tmp));
            final boolean _tmpListed;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfListed);
            // Any non-zero integer reads as true, so only a stored 0 gives false.
            _tmpListed = _tmp_1 != 0;
            _item.setListed(_tmpListed);
            final String _tmpBingeSpeech;
            if (_cursor.isNull(_cursorIndexOfBingeSpeech)) {
              _tmpBingeSpeech = null;
            } else {
              _tmpBingeSpeech = _cursor.getString(_cursorIndexOfBingeSpeech);
            }
            _item.setBingeSpeech(_tmpBingeSpeech);
            final boolean _tmpFreeWorkout;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfFreeWorkout);
            // Same non-zero test for the `free` column.
            _tmpFreeWorkout = _tmp_2 != 0;
            _item.setFreeWorkout(_tmpFreeWorkout);
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfRecommendedSongs)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfRecommendedSongs);
            }
            final List<String> _tmpRecommendedSongs;
            // parseListString always runs, even on a NULL column, so an empty or missing song list
            // is whatever the converter returns for null.
            _tmpRecommendedSongs = listStringConverter.parseListString(_tmp_3);
            _item.setRecommendedSongs(_tmpRecommendedSongs);
            // Embedded objects built before the entity are attached last; each may be null as
            // decided by the all-NULL checks above.
            _item.setImage(_tmpImage);
            _item.setTrailer(_tmpTrailer);
            _item.setVideo(_tmpVideo);
            _item.setTrainer(_tmpTrainer);
            _result.add(_item);
          }
          // Returned after the loop; the finally below still runs before the caller sees the list.
          return _result;
        } finally {
          // Closing the cursor and releasing the pooled query happen even if mapping a row throws,
          // so neither leaks; release must come after the cursor is no longer used.
          _cursor.close();
          _statement.release();
        }
      }
    }, arg0);
  }

  // Looks up one workout by id and returns it through the continuation, or null if no row has that
  // id.
  @Override
  public Object findWithId(final long id,
      Continuation<? super WorkoutDetailDatabaseEntity> arg1) {
    // The id is sent as a bound argument, not concatenated into the SQL text.
    final String _sql = "SELECT * FROM workouts WHERE id = ?";
    // Pooled query sized for one argument; placeholder indexes start at 1.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Bound before execute, so the value travels with the query object into the background
    // callable.
    _statement.bindLong(_argIndex, id);
    // As in getAll, the signal is tied to the calling coroutine's cancellation.
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // A read, so false selects the query executor with no transaction.
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<WorkoutDetailDatabaseEntity>() {
      @Override
      public WorkoutDetailDatabaseEntity call() throws Exception {
        // Cursor must be closed by the finally block below.
        final Cursor _cursor = DBUtil.query(db, _statement, false);
        try {
          // Same by-name column lookups as getAll; a missing column throws before any row is read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIntensity = CursorUtil.getColumnIndexOrThrow(_cursor, "intensity");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfBenefit = CursorUtil.getColumnIndexOrThrow(_cursor, "benefit");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfMetadata = CursorUtil.getColumnIndexOrThrow(_cursor, "metadata");
          final int _cursorIndexOfListed = CursorUtil.getColumnIndexOrThrow(_cursor, "listed");
          final int _cursorIndexOfBingeSpeech = CursorUtil.getColumnIndexOrThrow(_cursor, "binge_speech");
          final int _cursorIndexOfFreeWorkout = CursorUtil.getColumnIndexOrThrow(_cursor, "free");
          final int _cursorIndexOfRecommendedSongs = CursorUtil.getColumnIndexOrThrow(_cursor, "recommended_songs");
          final int _cursorIndexOfImagePortrait = CursorUtil.getColumnIndexOrThrow(_cursor, "image_portrait");
          final int _cursorIndexOfImageLandscape = CursorUtil.getColumnIndexOrThrow(_cursor, "image_landscape");
          final int _cursorIndexOfImageThumb = CursorUtil.getColumnIndexOrThrow(_cursor, "image_thumb");
          final int _cursorIndexOfImageSquare = CursorUtil.getColumnIndexOrThrow(_cursor, "image_square");
          final int _cursorIndexOfTrailerLandscapeUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "trailer_landscape_url");
          final int _cursorIndexOfTrailerLandscapeHighQualityUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "trailer_landscape_high_quality_mp4_url");
          final int _cursorIndexOfTrailerLandscapeHighQuality2Url = CursorUtil.getColumnIndexOrThrow(_cursor, "trailer_landscape_high_2_quality_mp4_url");
          final int _cursorIndexOfTrailerLandscapeLowQualityUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "trailer_landscape_low_quality_mp4_url");
          final int _cursorIndexOfTrailerLandscapePlaylistUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "trailer_landscape_playlist_url");
          final int _cursorIndexOfTrailerLandscapeFfSmall = CursorUtil.getColumnIndexOrThrow(_cursor, "trailer_landscape_landscape_ff_small");
          final int _cursorIndexOfTrailerLandscapeFfLarge = CursorUtil.getColumnIndexOrThrow(_cursor, "trailer_landscape_landscape_ff_large");
          final int _cursorIndexOfTrailerPortraitUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "trailer_portrait_url");
          final int _cursorIndexOfTrailerPortraitHighQualityUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "trailer_portrait_high_quality_mp4_url");
          final int _cursorIndexOfTrailerPortraitHighQuality2Url = CursorUtil.getColumnIndexOrThrow(_cursor, "trailer_portrait_high_2_quality_mp4_url");
          final int _cursorIndexOfTrailerPortraitLowQualityUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "trailer_portrait_low_quality_mp4_url");
          final int _cursorIndexOfTrailerPortraitPlaylistUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "trailer_portrait_playlist_url");
          final int _cursorIndexOfTrailerPortraitFfSmall = CursorUtil.getColumnIndexOrThrow(_cursor, "trailer_portrait_portrait_ff_small");
          final int _cursorIndexOfTrailerPortraitFfLarge = CursorUtil.getColumnIndexOrThrow(_cursor, "trailer_portrait_portrait_ff_large");
          final int _cursorIndexOfVideoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "video_url");
          final int _cursorIndexOfVideoHighQualityUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "video_high_quality_mp4_url");
          final int _cursorIndexOfVideoLowQualityUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "video_low_quality_mp4_url");
          final int _cursorIndexOfVideoPlaylistUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "video_playlist_url");
          final int _cursorIndexOfTrainerName = CursorUtil.getColumnIndexOrThrow(_cursor, "trainername");
          final int _cursorIndexOfTrainerProfileImage = CursorUtil.getColumnIndexOrThrow(_cursor, "trainerprofile_image");
          final WorkoutDetailDatabaseEntity _result;
          // moveToFirst is false for an empty result, which leads to the null return; if several
          // rows matched, only the first would be mapped.
          if(_cursor.moveToFirst()) {
            final WorkoutDetailDatabaseEntity.Image _tmpImage;
            // From here to the entity, the mapping is the same as the loop body of getAll; a
            // change to either must be made in both.
            if (_cursor.isNull(_cursorIndexOfImagePortrait) && _cursor.isNull(_cursorIndexOfImageLandscape) && _cursor.isNull(_cursorIndexOfImageThumb) && _cursor.isNull(_cursorIndexOfImageSquare)) {
              _tmpImage = null;
            } else {
              final String _tmpPortrait;
              if (_cursor.isNull(_cursorIndexOfImagePortrait)) {
                _tmpPortrait = null;
              } else {
                _tmpPortrait = _cursor.getString(_cursorIndexOfImagePortrait);
              }
              final String _tmpLandscape;
              if (_cursor.isNull(_cursorIndexOfImageLandscape)) {
                _tmpLandscape = null;
              } else {
                _tmpLandscape = _cursor.getString(_cursorIndexOfImageLandscape);
              }
              final String _tmpThumb;
              if (_cursor.isNull(_cursorIndexOfImageThumb)) {
                _tmpThumb = null;
              } else {
                _tmpThumb = _cursor.getString(_cursorIndexOfImageThumb);
              }
              final String _tmpSquare;
              if (_cursor.isNull(_cursorIndexOfImageSquare)) {
                _tmpSquare = null;
              } else {
                _tmpSquare = _cursor.getString(_cursorIndexOfImageSquare);
              }
              _tmpImage = new WorkoutDetailDatabaseEntity.Image(_tmpPortrait,_tmpLandscape,_tmpThumb,_tmpSquare);
            }
            final WorkoutDetailDatabaseEntity.Trailer _tmpTrailer;
            // Same fourteen-column test as getAll: one non-NULL trailer column is enough to create
            // a Trailer.
            if (_cursor.isNull(_cursorIndexOfTrailerLandscapeUrl) && _cursor.isNull(_cursorIndexOfTrailerLandscapeHighQualityUrl) && _cursor.isNull(_cursorIndexOfTrailerLandscapeHighQuality2Url) && _cursor.isNull(_cursorIndexOfTrailerLandscapeLowQualityUrl) && _cursor.isNull(_cursorIndexOfTrailerLandscapePlaylistUrl) && _cursor.isNull(_cursorIndexOfTrailerLandscapeFfSmall) && _cursor.isNull(_cursorIndexOfTrailerLandscapeFfLarge) && _cursor.isNull(_cursorIndexOfTrailerPortraitUrl) && _cursor.isNull(_cursorIndexOfTrailerPortraitHighQualityUrl) && _cursor.isNull(_cursorIndexOfTrailerPortraitHighQuality2Url) && _cursor.isNull(_cursorIndexOfTrailerPortraitLowQualityUrl) && _cursor.isNull(_cursorIndexOfTrailerPortraitPlaylistUrl) && _cursor.isNull(_cursorIndexOfTrailerPortraitFfSmall) && _cursor.isNull(_cursorIndexOfTrailerPortraitFfLarge)) {
              _tmpTrailer = null;
            } else {
              final WorkoutDetailDatabaseEntity.Trailer.Landscape _tmpLandscape_1;
              if (_cursor.isNull(_cursorIndexOfTrailerLandscapeUrl) && _cursor.isNull(_cursorIndexOfTrailerLandscapeHighQualityUrl) && _cursor.isNull(_cursorIndexOfTrailerLandscapeHighQuality2Url) && _cursor.isNull(_cursorIndexOfTrailerLandscapeLowQualityUrl) && _cursor.isNull(_cursorIndexOfTrailerLandscapePlaylistUrl) && _cursor.isNull(_cursorIndexOfTrailerLandscapeFfSmall) && _cursor.isNull(_cursorIndexOfTrailerLandscapeFfLarge)) {
                _tmpLandscape_1 = null;
              } else {
                final String _tmpUrl;
                if (_cursor.isNull(_cursorIndexOfTrailerLandscapeUrl)) {
                  _tmpUrl = null;
                } else {
                  _tmpUrl = _cursor.getString(_cursorIndexOfTrailerLandscapeUrl);
                }
                final String _tmpHighQualityUrl;
                if (_cursor.isNull(_cursorIndexOfTrailerLandscapeHighQualityUrl)) {
                  _tmpHighQualityUrl = null;
                } else {
                  _tmpHighQualityUrl = _cursor.getString(_cursorIndexOfTrailerLandscapeHighQualityUrl);
                }
                final String _tmpHighQuality2Url;
                if (_cursor.isNull(_cursorIndexOfTrailerLandscapeHighQuality2Url)) {
                  _tmpHighQuality2Url = null;
                } else {
                  _tmpHighQuality2Url = _cursor.getString(_cursorIndexOfTrailerLandscapeHighQuality2Url);
                }
                final String _tmpLowQualityUrl;
                if (_cursor.isNull(_cursorIndexOfTrailerLandscapeLowQualityUrl)) {
                  _tmpLowQualityUrl = null;
                } else {
                  _tmpLowQualityUrl = _cursor.getString(_cursorIndexOfTrailerLandscapeLowQualityUrl);
                }
                final String _tmpPlaylistUrl;
                if (_cursor.isNull(_cursorIndexOfTrailerLandscapePlaylistUrl)) {
                  _tmpPlaylistUrl = null;
                } else {
                  _tmpPlaylistUrl = _cursor.getString(_cursorIndexOfTrailerLandscapePlaylistUrl);
                }
                final WorkoutDetailDatabaseEntity.Trailer.Landscape.FirstFrame _tmpFirstFrame;
                // Landscape first frame is rebuilt only if small or large has a value.
                if (_cursor.isNull(_cursorIndexOfTrailerLandscapeFfSmall) && _cursor.isNull(_cursorIndexOfTrailerLandscapeFfLarge)) {
                  _tmpFirstFrame = null;
                } else {
                  final String _tmpSmall;
                  if (_cursor.isNull(_cursorIndexOfTrailerLandscapeFfSmall)) {
                    _tmpSmall = null;
                  } else {
                    _tmpSmall = _cursor.getString(_cursorIndexOfTrailerLandscapeFfSmall);
                  }
                  final String _tmpLarge;
                  if (_cursor.isNull(_cursorIndexOfTrailerLandscapeFfLarge)) {
                    _tmpLarge = null;
                  } else {
                    _tmpLarge = _cursor.getString(_cursorIndexOfTrailerLandscapeFfLarge);
                  }
                  _tmpFirstFrame = new WorkoutDetailDatabaseEntity.Trailer.Landscape.FirstFrame(_tmpSmall,_tmpLarge);
                }
                _tmpLandscape_1 = new WorkoutDetailDatabaseEntity.Trailer.Landscape(_tmpUrl,_tmpHighQualityUrl,_tmpHighQuality2Url,_tmpLowQualityUrl,_tmpPlaylistUrl,_tmpFirstFrame);
              }
              final WorkoutDetailDatabaseEntity.Trailer.Portrait _tmpPortrait_1;
              if (_cursor.isNull(_cursorIndexOfTrailerPortraitUrl) && _cursor.isNull(_cursorIndexOfTrailerPortraitHighQualityUrl) && _cursor.isNull(_cursorIndexOfTrailerPortraitHighQuality2Url) && _cursor.isNull(_cursorIndexOfTrailerPortraitLowQualityUrl) && _cursor.isNull(_cursorIndexOfTrailerPortraitPlaylistUrl) && _cursor.isNull(_cursorIndexOfTrailerPortraitFfSmall) && _cursor.isNull(_cursorIndexOfTrailerPortraitFfLarge)) {
                _tmpPortrait_1 = null;
              } else {
                final String _tmpUrl_1;
                if (_cursor.isNull(_cursorIndexOfTrailerPortraitUrl)) {
                  _tmpUrl_1 = null;
                } else {
                  _tmpUrl_1 = _cursor.getString(_cursorIndexOfTrailerPortraitUrl);
                }
                final String _tmpHighQualityUrl_1;
                if (_cursor.isNull(_cursorIndexOfTrailerPortraitHighQualityUrl)) {
                  _tmpHighQualityUrl_1 = null;
                } else {
                  _tmpHighQualityUrl_1 = _cursor.getString(_cursorIndexOfTrailerPortraitHighQualityUrl);
                }
                final String _tmpHighQuality2Url_1;
                if (_cursor.isNull(_cursorIndexOfTrailerPortraitHighQuality2Url)) {
                  _tmpHighQuality2Url_1 = null;
                } else {
                  _tmpHighQuality2Url_1 = _cursor.getString(_cursorIndexOfTrailerPortraitHighQuality2Url);
                }
                final String _tmpLowQualityUrl_1;
                if (_cursor.isNull(_cursorIndexOfTrailerPortraitLowQualityUrl)) {
                  _tmpLowQualityUrl_1 = null;
                } else {
                  _tmpLowQualityUrl_1 = _cursor.getString(_cursorIndexOfTrailerPortraitLowQualityUrl);
                }
                final String _tmpPlaylistUrl_1;
                if (_cursor.isNull(_cursorIndexOfTrailerPortraitPlaylistUrl)) {
                  _tmpPlaylistUrl_1 = null;
                } else {
                  _tmpPlaylistUrl_1 = _cursor.getString(_cursorIndexOfTrailerPortraitPlaylistUrl);
                }
                final WorkoutDetailDatabaseEntity.Trailer.Portrait.FirstFrame _tmpFirstFrame_1;
                if (_cursor.isNull(_cursorIndexOfTrailerPortraitFfSmall) && _cursor.isNull(_cursorIndexOfTrailerPortraitFfLarge)) {
                  _tmpFirstFrame_1 = null;
                } else {
                  final String _tmpSmall_1;
                  if (_cursor.isNull(_cursorIndexOfTrailerPortraitFfSmall)) {
                    _tmpSmall_1 = null;
                  } else {
                    _tmpSmall_1 = _cursor.getString(_cursorIndexOfTrailerPortraitFfSmall);
                  }
                  final String _tmpLarge_1;
                  if (_cursor.isNull(_cursorIndexOfTrailerPortraitFfLarge)) {
                    _tmpLarge_1 = null;
                  } else {
                    _tmpLarge_1 = _cursor.getString(_cursorIndexOfTrailerPortraitFfLarge);
                  }
                  _tmpFirstFrame_1 = new WorkoutDetailDatabaseEntity.Trailer.Portrait.FirstFrame(_tmpSmall_1,_tmpLarge_1);
                }
                _tmpPortrait_1 = new WorkoutDetailDatabaseEntity.Trailer.Portrait(_tmpUrl_1,_tmpHighQualityUrl_1,_tmpHighQuality2Url_1,_tmpLowQualityUrl_1,_tmpPlaylistUrl_1,_tmpFirstFrame_1);
              }
              // As in getAll, at least one of the two sides is non-null when this line is reached.
              _tmpTrailer = new WorkoutDetailDatabaseEntity.Trailer(_tmpLandscape_1,_tmpPortrait_1);
            }
            final WorkoutDetailDatabaseEntity.Video _tmpVideo;
            if (_cursor.isNull(_cursorIndexOfVideoUrl) && _cursor.isNull(_cursorIndexOfVideoHighQualityUrl) && _cursor.isNull(_cursorIndexOfVideoLowQualityUrl) && _cursor.isNull(_cursorIndexOfVideoPlaylistUrl)) {
              _tmpVideo = null;
            } else {
              final String _tmpUrl_2;
              if (_cursor.isNull(_cursorIndexOfVideoUrl)) {
                _tmpUrl_2 = null;
              } else {
                _tmpUrl_2 = _cursor.getString(_cursorIndexOfVideoUrl);
              }
              final String _tmpHighQualityMp4Url;
              if (_cursor.isNull(_cursorIndexOfVideoHighQualityUrl)) {
                _tmpHighQualityMp4Url = null;
              } else {
                _tmpHighQualityMp4Url = _cursor.getString(_cursorIndexOfVideoHighQualityUrl);
              }
              final String _tmpLowQualityMp4Url;
              if (_cursor.isNull(_cursorIndexOfVideoLowQualityUrl)) {
                _tmpLowQualityMp4Url = null;
              } else {
                _tmpLowQualityMp4Url = _cursor.getString(_cursorIndexOfVideoLowQualityUrl);
              }
              final String _tmpPlaylistUrl_2;
              if (_cursor.isNull(_cursorIndexOfVideoPlaylistUrl)) {
                _tmpPlaylistUrl_2 = null;
              } else {
                _tmpPlaylistUrl_2 = _cursor.getString(_cursorIndexOfVideoPlaylistUrl);
              }
              _tmpVideo = new WorkoutDetailDatabaseEntity.Video(_tmpUrl_2,_tmpHighQualityMp4Url,_tmpLowQualityMp4Url,_tmpPlaylistUrl_2);
            }
            final WorkoutDetailDatabaseEntity.Trainer _tmpTrainer;
            if (_cursor.isNull(_cursorIndexOfTrainerName) && _cursor.isNull(_cursorIndexOfTrainerProfileImage)) {
              _tmpTrainer = null;
            } else {
              final String _tmpName;
              if (_cursor.isNull(_cursorIndexOfTrainerName)) {
                _tmpName = null;
              } else {
                _tmpName = _cursor.getString(_cursorIndexOfTrainerName);
              }
              final String _tmpProfileImage;
              if (_cursor.isNull(_cursorIndexOfTrainerProfileImage)) {
                _tmpProfileImage = null;
              } else {
                _tmpProfileImage = _cursor.getString(_cursorIndexOfTrainerProfileImage);
              }
              _tmpTrainer = new WorkoutDetailDatabaseEntity.Trainer(_tmpName,_tmpProfileImage);
            }
            // Same setter-based construction of the entity as in getAll.
            _result = new WorkoutDetailDatabaseEntity();
            _result.setId(_cursor.getLong(_cursorIndexOfId));
            _result.setIntensity(_cursor.getInt(_cursorIndexOfIntensity));
            _result.setDuration(_cursor.getInt(_cursorIndexOfDuration));
            final String _tmpBenefit;
            if (_cursor.isNull(_cursorIndexOfBenefit)) {
              _tmpBenefit = null;
            } else {
              _tmpBenefit = _cursor.getString(_cursorIndexOfBenefit);
            }
            _result.setBenefit(_tmpBenefit);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            _result.setTitle(_tmpTitle);
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            _result.setDescription(_tmpDescription);
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfMetadata)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfMetadata);
            }
            // Metadata goes through the same shared converter as getAll, including the NULL case.
            _result.setMetadata(workoutMetaMapConverter.fromString(_tmp));
            final boolean _tmpListed;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfListed);
            // Non-zero means listed; a stored 0 means not listed.
            _tmpListed = _tmp_1 != 0;
            _result.setListed(_tmpListed);
            final String _tmpBingeSpeech;
            if (_cursor.isNull(_cursorIndexOfBingeSpeech)) {
              _tmpBingeSpeech = null;
            } else {
              _tmpBingeSpeech = _cursor.getString(_cursorIndexOfBingeSpeech);
            }
            _result.setBingeSpeech(_tmpBingeSpeech);
            final boolean _tmpFreeWorkout;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfFreeWorkout);
            _tmpFreeWorkout = _tmp_2 != 0;
            _result.setFreeWorkout(_tmpFreeWorkout);
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfRecommendedSongs)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfRecommendedSongs);
            }
            final List<String> _tmpRecommendedSongs;
            // Songs parsed by the same converter used in getAll.
            _tmpRecommendedSongs = listStringConverter.parseListString(_tmp_3);
            _result.setRecommendedSongs(_tmpRecommendedSongs);
            _result.setImage(_tmpImage);
            _result.setTrailer(_tmpTrailer);
            _result.setVideo(_tmpVideo);
            _result.setTrainer(_tmpTrainer);
          } else {
            // No matching row: null goes back to the suspended caller instead of an exception.
            _result = null;
          }
          // Returned before the finally runs, so the cursor is closed and the query released once
          // the result is built.
          return _result;
        } finally {
          // Runs on success, on no match and on failure alike, closing the cursor and returning
          // the query to the pool.
          _cursor.close();
          _statement.release();
        }
      }
    }, arg1);
  }

  // Returns an empty list because this DAO creates both of its converters itself, so none has to
  // be supplied from outside.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
