/*
 * Bundles unrelated single-method callbacks into one class, and the int kind given to the
 * constructor picks the behaviour of apply and h, the only two methods that switch on it; every
 * other callback ignores kind. apply turns a cursor, a trace record or a proto message into a long
 * or a byte array. h rebuilds player objects from a Bundle field by field. The remaining methods
 * forward to static helpers or return fixed results. The caller must build the instance with the
 * kind that matches the object type it will pass, because apply and h cast their argument per kind
 * and a mismatch throws ClassCastException.
 */
package app.callbacks2;

import playererrors.OperationTimeoutException;

import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.util.JsonReader;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.core.util.Pair;

import taskapi.SuccessTaskContinuation;
import taskapi.TaskContinuation;
import taskapi.TaskFactory;

import com.lorbetra.welvolor.playback.models.Playback;
import com.lorbetra.welvolor.playback.models.PlaybackCalendar;
import com.lorbetra.welvolor.ui.dailyquiz.sessionreminder.SessionReminderFragment;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.r_2;
import com.google.android.gms.tasks.Task;

import binaryencoding.StreamEncoder;
import crashshield.ShieldHandler;
import eventstorage.SqlEventStore;
import functional.ResultCombiner;
import functional.ResultMapper;
import monitoring.EventMonitor;
import playerutil.BundleLists;
import playerutil.Checks;
import playerutil.ListenerRegistry;
import primitives.IntArrays;
import protoio.ProtoOutput;
import protomodel.ProtoMessage;
import reportjson.ReportJsonTransform;
import selectionoverrides.TrackOverride;
import tagdecoding.TagDecoder;
import tracemodel.TraceRecord;
import tracing.TraceEncoders;
import tracing.TraceRegistry;
import transport.PayloadEncoding;
import transport.PayloadTransformer;
import videocolor.ColorDetails;

import features.FeatureGate;

import trackgroups.MediaTrackGroup;
import trackgroups.TrackGroupList;

import extraction.ExtractorFactory;
import extraction.MediaExtractor;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;
import java.util.logging.Logger;

import streamextraction.StreamExtractor;

public final class CallbackDispatcher implements ResultMapper, ResultCombiner, ActivityResultCallback, FeatureGate.Callback, SqlEventStore.QueryFunction, ListenerRegistry.Event, com.google.android.exoplayer2.f_2.a_2, ExtractorFactory, TagDecoder.FramePredicate, ReportJsonTransform.ObjectParser, TaskContinuation, PayloadTransformer, SuccessTaskContinuation {

    /**
     * Selects the branch in apply and h; it is final, so one instance always takes the same
     * branch.
     */
    public final int kind;

    @Override
    public final Object parse(JsonReader in) {
        // Delegates to the shared report parser, whatever the kind.
        return ReportJsonTransform.parseReportObject(in);
    }

    @Override
    public final void b(Object obj) {
        // Casts the raw result to ActivityResult before handing it to the fragment's static
        // handler, so any other type throws ClassCastException.
        SessionReminderFragment.onNotificationSettingsResult((ActivityResult) obj);
    }

    @Override
    public final Object then(Task task) {
        Object obj = TraceRegistry.SENTINEL;
        // Returns the constant 403 whatever the task's outcome; the task itself is never
        // inspected.
        return 403;
    }

    @Override
    public final Object apply(Object in) {
        // Kind 4 reads a cursor, kind 21 encodes a trace record, and every other kind serializes a
        // proto message.
        switch (kind) {
            case 4:
                Cursor c = (Cursor) in;
                PayloadEncoding encoding = SqlEventStore.DEFAULT_ENCODING;
                // Returns the first column of the next row as a long, or 0L when no row is left,
                // so an empty query result reads as zero; the cursor is not closed here.
                return c.moveToNext() ? c.getLong(0) : 0L;
            case 21:
                TraceRecord trace = (TraceRecord) in;
                // The getClass calls act as null checks: a null input throws NullPointerException
                // before any encoding starts.
                trace.getClass();
                StreamEncoder traceDataBinaryEncoder = TraceEncoders.BINARY_ENCODER;
                traceDataBinaryEncoder.getClass();
                ByteArrayOutputStream bytesStream = new ByteArrayOutputStream();
                try {
                    // An IOException from the encoder is caught and ignored, so the method returns
                    // whatever bytes reached the stream, possibly an empty array.
                    traceDataBinaryEncoder.encode(trace, bytesStream);
                } catch (IOException unused) {
                }
                return bytesStream.toByteArray();
            default:
                ProtoMessage m = (ProtoMessage) in;
                m.getClass();
                try {
                    int serializedSize = m.getSerializedSize();
                    // The buffer is sized exactly to the reported serialized size; for example, a
                    // message reporting 12 bytes gets a 12-byte array that writeTo must fill
                    // completely.
                    byte[] result = new byte[serializedSize];
                    Logger logger = ProtoOutput.LOGGER;
                    ProtoOutput.ArrayOutput output = new ProtoOutput.ArrayOutput(result, serializedSize);
                    m.writeTo(output);
                    // Leftover space means writeTo produced fewer bytes than getSerializedSize
                    // promised, and that is raised as a state error instead of returning a partly
                    // zeroed array.
                    if (output.spaceLeft() != 0) {
                        throw new IllegalStateException(
                                "Did not write as much data as expected.");
                    }
                    return result;
                } catch (IOException e) {
                    // An IOException is wrapped in an unchecked exception whose text comes from
                    // the message itself, naming the byte-array target.
                    throw new RuntimeException(m.serializingErrorMessage("byte array"), e);
                }
        }
    }

    @Override
    public final boolean evaluate(int a, int b, int c, int d, int e) {
        // Always returns false, for every combination of arguments.
        return false;
    }

    @Override
    public final com.google.android.exoplayer2.f_2 h(Bundle bundle) {
        boolean typeMatches;
        // Kinds 6, 7, 14 and 16 each rebuild a different object from the Bundle; any other kind
        // builds ColorDetails.
        switch (kind) {
            case 6:
                // A missing id defaults to the empty string, so the getClass null check that
                // follows cannot fail on an absent key.
                String mediaId = bundle.getString(MediaItem.c(0), "");
                mediaId.getClass();
                Bundle requestMetadataBundle = bundle.getBundle(MediaItem.c(1));
                // Each nested bundle is optional: when one is absent, the type's static default is
                // used instead of its h factory.
                MediaItem.e_2 requestMetadata = requestMetadataBundle == null ? MediaItem.e_2.z : (MediaItem.e_2) MediaItem.e_2.A.h(requestMetadataBundle);
                Bundle mediaMetadataBundle = bundle.getBundle(MediaItem.c(2));
                MediaMetadata mediaMetadata = mediaMetadataBundle == null ? MediaMetadata.a0 : (MediaMetadata) MediaMetadata.b0.h(mediaMetadataBundle);
                Bundle clippingPropertiesBundle = bundle.getBundle(MediaItem.c(3));
                MediaItem.c clippingProperties = clippingPropertiesBundle == null ? MediaItem.c.A : (MediaItem.c) MediaItem.b_2.z.h(clippingPropertiesBundle);
                Bundle liveConfigurationBundle = bundle.getBundle(MediaItem.c(4));
                MediaItem.h_2 liveConfiguration = liveConfigurationBundle == null ? MediaItem.h_2.x : (MediaItem.h_2) MediaItem.h_2.y.h(liveConfigurationBundle);
                // The third constructor argument is always null; only the id, clipping, request
                // metadata, media metadata and live configuration come from the bundle.
                return new MediaItem(mediaId, clippingProperties, null, requestMetadata, mediaMetadata, liveConfiguration);
            case 7:
                typeMatches = false;
                // Field "0" must hold 1; a missing or different value leaves typeMatches false,
                // and checkArgument then rejects the bundle.
                if (bundle.getInt(Integer.toString(0, 36), -1) == 1) {
                    typeMatches = true;
                }
                Checks.checkArgument(typeMatches);
                float speed = bundle.getFloat(Integer.toString(1, 36), -1.0f);
                // A speed of -1.0f, which is also the default for a missing key, selects the
                // no-argument constructor; any other stored value is passed through.
                return speed == -1.0f ? new r_2() : new r_2(speed);
            case 14:
                TrackGroupList defaultAudioFormat = TrackGroupList.DEFAULT;
                ArrayList<Bundle> formatBundles = bundle.getParcelableArrayList(Integer.toString(0, 36));
                // A missing list gives an empty TrackGroupList; otherwise each bundle is converted
                // through MediaTrackGroup.CREATOR and copied into an array.
                return formatBundles == null ? new TrackGroupList() : new TrackGroupList((MediaTrackGroup[]) BundleLists.fromBundleList(MediaTrackGroup.CREATOR, formatBundles).toArray(new MediaTrackGroup[0]));
            case 16:
                Bundle streamKeyBundle = bundle.getBundle(Integer.toString(0, 36));
                // Unlike the other branches, both fields here are required: a missing bundle or
                // int array throws NullPointerException at getClass.
                streamKeyBundle.getClass();
                MediaTrackGroup streamKey = (MediaTrackGroup) MediaTrackGroup.CREATOR.h(streamKeyBundle);
                int[] intArray = bundle.getIntArray(Integer.toString(1, 36));
                intArray.getClass();
                // An empty array maps to the shared empty list; otherwise the whole array is
                // wrapped as a view from index 0 to its length, so {2, 5} exposes both entries.
                return new TrackOverride(streamKey, intArray.length == 0 ? Collections.emptyList() : new IntArrays.IntArrayView(0, intArray.length, intArray));
            default:
                // Missing integer fields default to -1, and a missing byte array is passed as
                // null.
                return new ColorDetails(bundle.getInt(ColorDetails.keyForField(0), -1), bundle.getInt(ColorDetails.keyForField(1), -1),
                        bundle.getInt(ColorDetails.keyForField(2), -1), bundle.getByteArray(ColorDetails.keyForField(3)));
        }
    }

    @Override
    public final void invoke(Object obj) {
        // Each invocation reports the same player error to the listener, built around a new
        // timeout exception; nothing about the listener's state is consulted.
        Player.a_2 listener = (Player.a_2) obj;
        int playerConstant = com.google.android.exoplayer2.j_2.l0;
        OperationTimeoutException timeoutException = new OperationTimeoutException(1);
        listener.onPlayerError(new com.google.android.exoplayer2.i_2(2, timeoutException, 1003));
    }

    @Override
    public final MediaExtractor[] createExtractors(Uri uri, Map map) {
        // Ignores the uri and the map, so every source gets the same single-extractor array.
        return createExtractors();
    }

    public final MediaExtractor[] createExtractors() {
        // A new extractor is created on each call, so two callers never share extractor state.
        return new MediaExtractor[]{new StreamExtractor()};
    }

    @Override
    public final Task thenOnSuccess(Object in) {
        com.google.firebase.remoteconfig.internal.a_2.a_3 fr = (com.google.firebase.remoteconfig.internal.a_2.a_3) in;
        // Completes at once with a null result; the input is only cast, so a wrong type fails with
        // ClassCastException.
        return TaskFactory.completed(null);
    }

    @Override
    public final Object transform(Object in) {
        Pair boundaries = (Pair) in;
        // Passes the boundary pair unchanged to the calendar helper and returns its result.
        return PlaybackCalendar.streakLengthObservable(boundaries);
    }

    @Override
    public final void onChecked(boolean enabled) {
        // Only a true flag does anything; false leaves monitoring as it is rather than stopping
        // it.
        if (enabled) {
            EventMonitor instance = EventMonitor.INSTANCE;
            // Skipped when the class is already shielded; otherwise any throwable from start goes
            // to the shield handler, and enabled stays true even if start fails.
            if (!ShieldHandler.isShielded(EventMonitor.class)) {
                try {
                    EventMonitor.enabled = true;
                    EventMonitor.INSTANCE.start();
                } catch (Throwable th) {
                    ShieldHandler.handleThrowable(EventMonitor.class, th);
                }
            }
        }
    }

    @Override
    public final Object combine(Object lhs, Object rhs) {
        Playback left = (Playback) lhs;
        Playback right = (Playback) rhs;
        // Returns the helper's comparison of the two playbacks by update time.
        return PlaybackCalendar.compareByUpdatedAt(left, right);
    }

    public CallbackDispatcher(int kind) {
        this.kind = kind;
    }
}
