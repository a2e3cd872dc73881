/*
 * Bundles more small interface implementations: Firebase component creation, database cursor
 * reading, media extractor factories, rating and track-group bundle readers and feature-flag
 * toggles. The int kind picks a branch in apply, create, createDecoders, fromBundle and setFlag.
 * Cursor reads return a first-row long or one concatenated byte array, and a timeout cause is
 * rethrown as a database timeout. Rating bundles are dispatched on their stored type to the
 * matching creator. The instance holds nothing but kind; setFlag may queue a background telemetry
 * job.
 */
package app.callbacks2;

import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.util.JsonReader;

import com.lorbetra.welvolor.playback.models.PlaybackCalendar;
import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.HeartRating;
import com.google.android.exoplayer2.PercentageRating;
import com.google.android.exoplayer2.StarRating;
import com.google.android.exoplayer2.ThumbRating;
import com.google.common.collect.ImmutableList;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.messaging.FirebaseMessagingRegistrar;
import com.google.firebase.perf.FirebasePerfRegistrar;

import components.ComponentContainer;
import components.Factory;
import components.Registrar;

import containers.Extractor;

import extractor.Decoder;
import extractor.ExtractorsFactory;

import features.Reporter;
import features.Ticker;

import guards.Guard;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import jsoncodec.JsonCodecs;

import persistence.Database;

import playerutil.Assertions;
import playerutil.BundleUtil;
import playerutil.Validatable;

import reactive.Contributor;

import sdk.FeatureFlags;

import synchronization.DatabaseTimeoutException;

import telemetry.Job;
import telemetry.Telemetry;

import tracks.TrackGroupInfo;

import transport.Logger;

import work.Task;

public final class ServiceRegistrar implements Contributor, Ticker.Listener, Database.Listener, Bundleable.Creator,
        Validatable, ExtractorsFactory, Registrar, JsonCodecs.Listener, Factory {
    public final int kind;

    public ServiceRegistrar(int i) {
        this.kind = i;
    }

    @Override
    public List getComponents(ComponentRegistrar componentRegistrar) {
        return componentRegistrar.getComponents();
    }

    @Override
    public Object apply(Object obj) {
        // Kind 3 never returns: it wraps the given cause in a DatabaseTimeoutException and throws
        // it.
        switch (this.kind) {
            case 3:
                Throwable th = (Throwable) obj;
                Logger logger = Database.LOGGER;
                throw new DatabaseTimeoutException("Timed out while trying to open db.", th);
            case 4:
                Cursor cursor = (Cursor) obj;
                Logger logger2 = Database.LOGGER;
                // Kind 4 reads only the first row: column 0 as a Long, or null if the cursor is
                // empty.
                if (cursor.moveToNext()) {
                    return Long.valueOf(cursor.getLong(0));
                }
                return null;
            default:
                // Concatenate the blob column of all rows into one array.
                Cursor cursor2 = (Cursor) obj;
                Logger logger3 = Database.LOGGER;
                ArrayList arrayList = new ArrayList();
                int i = 0;
                // The first pass stores each row's blob and sums the lengths so the result is
                // sized once; the second copies them in row order. Example: blobs of 3 and 5 bytes
                // give an 8-byte array with the second at offset 3. No rows give an empty array.
                while (cursor2.moveToNext()) {
                    byte[] blob = cursor2.getBlob(0);
                    arrayList.add(blob);
                    i += blob.length;
                }
                byte[] bArr = new byte[i];
                int i2 = 0;
                for (int i3 = 0; i3 < arrayList.size(); i3++) {
                    byte[] bArr2 = (byte[]) arrayList.get(i3);
                    System.arraycopy(bArr2, 0, bArr, i2, bArr2.length);
                    i2 += bArr2.length;
                }
                return bArr;
        }
    }

    @Override
    public Object create(ComponentContainer componentContainer) {
        // Kind 0 builds the messaging component; every other kind builds the performance
        // component.
        switch (this.kind) {
            case 0:
                return FirebaseMessagingRegistrar.a(componentContainer);
            default:
                return FirebasePerfRegistrar.a(componentContainer);
        }
    }

    public Decoder[] createDecoders() {
        // Kind 9 offers no decoders; any other kind returns a new array holding one Extractor.
        switch (this.kind) {
            case 9:
                return new Decoder[0];
            default:
                return new Decoder[]{new Extractor()};
        }
    }

    @Override
    public void accept(Object obj) {
        ((Task.Callback) obj).run();
    }

    @Override
    public Object readFrom(JsonReader jsonReader) {
        return JsonCodecs.parse(jsonReader);
    }

    @Override
    public void onStreakChanged(Object obj) {
        PlaybackCalendar.logCurrentStreak((Integer) obj);
    }

    @Override
    public Decoder[] createExtractors(Uri uri, Map map) {
        // Both branches call createDecoders, so kind matters only inside that method; uri and map
        // are ignored.
        switch (this.kind) {
            case 9:
                return createDecoders();
            default:
                return createDecoders();
        }
    }

    @Override
    public Bundleable fromBundle(Bundle bundle) {
        // Kind 6 reads the rating type from key "0" (0 in base 36) and hands the whole bundle to
        // the creator for that type.
        switch (this.kind) {
            case 6:
                // A missing key reads as -1 and, like any type above 3, throws
                // IllegalArgumentException.
                int i = bundle.getInt(Integer.toString(0, 36), -1);
                if (i != 0) {
                    if (i != 1) {
                        if (i == 2) {
                            return StarRating.CREATOR.fromBundle(bundle);
                        }
                        if (i == 3) {
                            return ThumbRating.CREATOR.fromBundle(bundle);
                        }
                        throw new IllegalArgumentException(android.support.v4.media.a_2.p("Unknown RatingType: ", i));
                    }
                    return PercentageRating.CREATOR.fromBundle(bundle);
                }
                return HeartRating.CREATOR.fromBundle(bundle);
            case 7:
                // Kind 7 requires stored type 3; field 1 says whether a thumb value was set and
                // field 2 holds it.
                Assertions.checkState(bundle.getInt(ThumbRating.keyForField(0), -1) == 3);
                return bundle.getBoolean(ThumbRating.keyForField(1), false) ? new ThumbRating(bundle.getBoolean(ThumbRating.keyForField(2), false)) : new ThumbRating();
            default:
                // Any other kind rebuilds a track group: key "0" holds the format list, where
                // absent means zero formats, and key "1" the id, defaulting to an empty string.
                ArrayList parcelableArrayList = bundle.getParcelableArrayList(Integer.toString(0, 36));
                return new TrackGroupInfo(bundle.getString(Integer.toString(1, 36), ""), (Format[]) (parcelableArrayList == null ? ImmutableList.of() : BundleUtil.fromList(Format.CREATOR, parcelableArrayList)).toArray(new Format[0]));
        }
    }

    @Override
    public void setFlag(boolean z) {
        // Kind 1: true sets the static secondary flag, false leaves it as it is.
        switch (this.kind) {
            case 1:
                if (z) {
                    FeatureFlags.secondaryFeatureEnabled = true;
                } else {
                    FeatureFlags flags = FeatureFlags.INSTANCE;
                }
                return;
            default:
                // Other kinds: false does nothing; true queues a telemetry job unless the guard
                // reports Telemetry as blocked.
                if (z) {
                    Telemetry telemetry = Telemetry.INSTANCE;
                    if (!Guard.isBlocked(Telemetry.class)) {
                        try {
                            // The inner catch drops any Exception from getting the executor or
                            // submitting the job; anything else thrown, such as an Error, goes to
                            // the guard's failure handler.
                            try {
                                FeatureFlags.executor().execute(new Job(0));
                            } catch (Exception e) {
                                Reporter reporter = Reporter.INSTANCE;
                                FeatureFlags flags = FeatureFlags.INSTANCE;
                            }
                        } catch (Throwable th) {
                            Guard.handleFailure(Telemetry.class, th);
                        }
                    }
                }
                return;
        }
    }
}
