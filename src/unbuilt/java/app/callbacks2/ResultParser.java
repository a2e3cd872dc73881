/*
 * Gathers small callback and factory implementations for database cursors, media playback, JSON
 * report files and activity results in one class. The int kind picks the behaviour only in apply
 * and fromBundle; every other method acts the same for all kinds. Cursor rows become entity lists
 * or a has-next flag, bundles become heart ratings or player positions, and a JSON object becomes
 * a file description. The instance holds nothing but kind; setFlag changes a static flag.
 */
package app.callbacks2;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.util.JsonReader;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.core.util.Pair;

import audio.AudioDecoder;

import com.lorbetra.welvolor.playback.models.PlaybackCalendar;
import com.lorbetra.welvolor.ui.weeklygoal.fragments.setreminders.AddRemindersGoalFragment;
import com.lorbetra.welvolor.workout.SetInfo;
import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.HeartRating;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.source.q_2;
import com.google.firebase.FirebaseCommonRegistrar;

import encoders.Codec;

import entities.Entity;
import entities.EntityFactory;

import extractor.Decoder;
import extractor.ExtractorsFactory;

import features.Ticker;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Map;

import jsoncodec.JsonCodecs;

import kinds.Kind;

import metadata.Session;

import persistence.Database;

import playerutil.Assertions;
import playerutil.Monitor;
import playerutil.Validatable;

import reactive.Hook;

import report.Charsets;
import report.FileInfo;

import sdk.FeatureFlags;

import streams.Parser;

import transport.Logger;

import versions.Tracker;

public final class ResultParser implements Hook, Parser, ActivityResultCallback, Ticker.Listener, Database.Listener,
        Bundleable.Creator, Validatable, Monitor.Listener, ExtractorsFactory, Session.Listener, Tracker.Listener,
        JsonCodecs.Listener {
    public final int kind;

    public ResultParser(int i) {
        this.kind = i;
    }

    @Override
    public final Object apply(Object obj) {
        // Kind 4 turns every remaining cursor row into an entity; any other kind advances the
        // cursor one row and reports whether a row was there.
        switch (this.kind) {
            case 4:
                Cursor cursor = (Cursor) obj;
                Logger logger = Database.LOGGER;
                ArrayList arrayList = new ArrayList();
                // Column 0 is not read; columns 1 to 3 supply the name, the kind value and the
                // Base64 payload. An empty cursor yields an empty list.
                while (cursor.moveToNext()) {
                    Entity.Builder create = EntityFactory.create();
                    create.setName(cursor.getString(1));
                    create.setType(Kind.fromValue(cursor.getInt(2)));
                    String string = cursor.getString(3);
                    // A null column leaves data null instead of being decoded; flag 0 is
                    // Base64.DEFAULT.
                    create.data = string == null ? null : Base64.decode(string, 0);
                    arrayList.add(create.build());
                }
                return arrayList;
            default:
                // Moves the cursor, so each call consumes a row.
                return Boolean.valueOf(((Cursor) obj).moveToNext());
        }
    }

    @Override
    public final void accept(Object obj) {
        ((q_2.b_2) obj).b.release();
    }

    @Override
    public final void onActivityResult(Object obj) {
        // Uses no instance state; the result goes straight to the fragment's static handler.
        AddRemindersGoalFragment.onSettingsResult((ActivityResult) obj);
    }

    public final Decoder[] createDecoders() {
        // Builds a new array on each call, so callers never share a decoder instance.
        return new Decoder[]{new AudioDecoder()};
    }

    @Override
    public final Object transform(Object obj) {
        return PlaybackCalendar.streakLengthOf((Pair) obj);
    }

    @Override
    public final String installerName(Context context) {
        // Returns an empty string when the package manager reports no installer; otherwise the
        // package name goes through FirebaseCommonRegistrar.b.
        String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
        return installerPackageName != null ? FirebaseCommonRegistrar.b(installerPackageName) : "";
    }

    @Override
    public final void invoke(Object obj) {
        ((Player.a_2) obj).onSeekProcessed();
    }

    // Accepts the ids C-O-M-M and M-L-L-T; for version 2 the last id byte is not compared.
    @Override
    public final boolean matchesSignature(int version, int id0, int id1, int id2, int id3) {
        // Example: (2, 67, 79, 77, 0) matches while (1, 67, 79, 77, 0) does not; the first three
        // ids must match exactly for every version.
        return id0 == 67 && id1 == 79 && id2 == 77 && (id3 == 77 || version == 2)
                || id0 == 77 && id1 == 76 && id2 == 76 && (id3 == 84 || version == 2);
    }

    @Override
    public final Object readFrom(JsonReader jsonReader) throws IOException {
        Codec codec = JsonCodecs.INSTANCE;
        FileInfo.Builder builder = new FileInfo.Builder();
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            String nextName = jsonReader.nextName();
            // Fails with a NullPointerException on a null name before the switch is reached.
            nextName.getClass();
            switch (nextName) {
                case "baseAddress":
                    builder.baseAddress = jsonReader.nextLong();
                    break;
                case "name":
                    String nextString = jsonReader.nextString();
                    if (nextString == null) {
                        throw new NullPointerException("Null name");
                    }
                    builder.name = nextString;
                    break;
                case "size":
                    builder.size = jsonReader.nextLong();
                    break;
                case "uuid":
                    // The uuid arrives as Base64 decoded with flag 2 (NO_WRAP) and is then turned
                    // into UTF-8 text.
                    builder.uuid = new String(Base64.decode(jsonReader.nextString(), 2), Charsets.UTF_8);
                    break;
                default:
                    // Skipping the value keeps the reader positioned on the next name.
                    jsonReader.skipValue();
                    break;
            }
        }
        jsonReader.endObject();
        return builder.build();
    }

    @Override
    public final void setFlag(boolean z) {
        // True sets the static primary flag; false does not reset it and only touches the
        // singleton.
        if (z) {
            FeatureFlags.primaryFeatureEnabled = true;
        } else {
            FeatureFlags flags = FeatureFlags.INSTANCE;
        }
    }

    @Override
    public final Decoder[] createExtractors(Uri uri, Map map) {
        // Ignores both arguments and returns a new single-decoder array.
        return createDecoders();
    }

    @Override
    public final Bundleable fromBundle(Bundle bundle) {
        // Kind 6 rebuilds a HeartRating; any other kind rebuilds a player position, each from keys
        // produced by keyForField.
        switch (this.kind) {
            case 6:
                // Field 0 must hold rating type 0; a missing key reads as -1 and fails the state
                // check.
                Assertions.checkState(bundle.getInt(HeartRating.keyForField(0), -1) == 0);
                // Field 1 says whether a rating was set; only then is field 2, the heart value,
                // read.
                return bundle.getBoolean(HeartRating.keyForField(1), false) ? new HeartRating(bundle.getBoolean(HeartRating.keyForField(2), false)) : new HeartRating();
            default:
                int i = bundle.getInt(Player.PositionInfo.keyForField(0), -1);
                Bundle bundle2 = bundle.getBundle(Player.PositionInfo.keyForField(1));
                // Missing int fields default to -1 and both long positions to the same large
                // negative default; the window and period uids are not read, so they come back
                // null, and a missing media item bundle also gives null.
                return new Player.PositionInfo(null, i, bundle2 == null ? null : (MediaItem) MediaItem.CREATOR.fromBundle(bundle2), null, bundle.getInt(Player.PositionInfo.keyForField(2), -1), bundle.getLong(Player.PositionInfo.keyForField(3), -9223372036854775807L), bundle.getLong(Player.PositionInfo.keyForField(4), -9223372036854775807L), bundle.getInt(Player.PositionInfo.keyForField(5), -1), bundle.getInt(Player.PositionInfo.keyForField(6), -1));
        }
    }

    @Override
    public final boolean test(Object obj) {
        // Accepts any non-null SetInfo array, empty ones included.
        return ((SetInfo[]) obj) != null;
    }
}
