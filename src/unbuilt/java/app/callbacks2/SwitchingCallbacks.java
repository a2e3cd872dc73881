/*
 * Holds kind-switched callbacks: h, both createExtractors overloads and onChecked branch on the
 * kind given at construction, while the other methods ignore it. The JSON parser reads a report
 * file object, and apply encodes a crash report as UTF-8 JSON bytes. h rebuilds a timeline period,
 * clipping settings or track selection parameters from a Bundle. onChecked is the heaviest path.
 * For kinds other than 4 it installs a crash handler and queues uploads of stored crash-shield
 * reports; for kind 4 it schedules an error-report task. It reads and writes static fields of
 * those helpers, so repeated calls see the state left by earlier ones.
 */
package app.callbacks2;

import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.util.JsonReader;
import android.util.Log;

import taskapi.SuccessTaskContinuation;
import taskapi.TaskFactory;

import com.lorbetra.welvolor.playback.models.Playback;
import com.lorbetra.welvolor.playback.models.PlaybackCalendar;
import com.lorbetra.welvolor.ui.workouts.streak.firstworkoutofday.WorkoutStreakFirstOfDayActivity;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;
import com.google.android.gms.tasks.Task;

import app.ui.listeners.AppUtils;
import checks.MapBuilders;
import checks.NullChecks;
import coroutines.CoroutineResults;

import adstate.AdState;
import configupdates.ConfigUpdateRequest;
import containerextraction.ContainerExtractor;
import crashhandling.CrashHandler;
import crashshield.ShieldHandler;
import drmsessions.SessionManager;
import errorreports.ErrorReportHandler;
import functional.ResultCombiner;
import functional.ResultConsumer;
import functional.ResultMapper;
import instrumentreports.InstrumentReport;
import instrumentreports.ReportCallback;
import instrumentreports.ReportFileFilter;
import playerutil.Checks;
import playerutil.ListenerRegistry;
import reportjson.ReportJsonTransform;
import reportserialization.ReportSerializer;
import runnables.DispatchRunnable;
import streamextraction.PacketExtractor;
import textencoding.WriterEncoder;
import threadchecks.ThreadChecker;
import transport.PayloadTransformer;
import transport.ScheduleCallback;

import features.FeatureGate;
import features.SdkUtility;
import features.Validation;

import reportmodel.CrashReport;
import reportmodel.ReportFile;

import extraction.ExtractorFactory;
import extraction.MediaExtractor;

import java.io.File;
import java.io.IOException;
import java.io.StringWriter;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.Executor;

import org.json.JSONException;
import org.json.JSONObject;

import sdkcore.ApiRequest;
import sdkcore.RequestBatch;
import sdkcore.RequestTask;
import sdkcore.SdkCore;
import sdkcore.SdkSettings;

public final class SwitchingCallbacks implements ResultCombiner, ResultMapper, ResultConsumer, FeatureGate.Callback, ScheduleCallback, com.google.android.exoplayer2.f_2.a_2, SessionManager.SessionReference, ListenerRegistry.Event, ExtractorFactory, ReportJsonTransform.ObjectParser, PayloadTransformer, SuccessTaskContinuation {

    /**
     * Chooses the branch in h, in both createExtractors overloads and in onChecked.
     */
    public final int kind;

    public SwitchingCallbacks(int kind) {
        this.kind = kind;
    }

    /**
     * Does nothing with the exception, so failures reported here are dropped.
     */
    @Override
    public final void onScheduled(Exception exception) {
    }

    @Override
    public final Object parse(JsonReader in) throws IOException {
        WriterEncoder dataEncoder = ReportJsonTransform.ENCODER;
        // Both fields start null so that the checks after the loop can tell which required
        // properties never appeared.
        String filename = null;
        byte[] contents = null;
        in.beginObject();
        while (in.hasNext()) {
            String name = in.nextName();
            name.getClass();
            // Unknown names are skipped with skipValue so extra properties do not break parsing; a
            // repeated name overwrites the earlier value.
            if (name.equals("filename")) {
                filename = in.nextString();
                if (filename == null) {
                    throw new NullPointerException("Null filename");
                }
                continue;
            } else if (!name.equals("contents")) {
                in.skipValue();
                continue;
            }
            // The contents value is Base64 text decoded to raw bytes; malformed input makes decode
            // throw IllegalArgumentException.
            contents = Base64.decode(in.nextString(), 2);
            if (contents == null) {
                throw new NullPointerException("Null contents");
            }
        }
        in.endObject();
        // Collects the missing names, so when neither field is present the message reads "Missing
        // required properties: filename contents".
        String missingProperties = "";
        if (filename == null) {
            missingProperties = " filename";
        }
        if (contents == null) {
            missingProperties = AppUtils.concat2(missingProperties, " contents");
        }
        if (!missingProperties.isEmpty()) {
            throw new IllegalStateException(AppUtils.concat2("Missing required properties:", missingProperties));
        }
        return new ReportFile(filename, contents);
    }

    @Override
    public final Object apply(Object in) {
        CrashReport report = (CrashReport) in;
        ReportSerializer.INSTANCE.getClass();
        WriterEncoder encoder = ReportJsonTransform.ENCODER;
        encoder.getClass();
        StringWriter stringWriter = new StringWriter();
        try {
            // An IOException during encoding is swallowed, and whatever text was written so far is
            // returned as UTF-8 bytes.
            encoder.encode(stringWriter, report);
        } catch (IOException unused) {
        }
        return stringWriter.toString().getBytes(Charset.forName("UTF-8"));
    }

    @Override
    public final com.google.android.exoplayer2.f_2 h(Bundle bundle) {
        boolean flag;
        // Kind 9 builds a timeline period, kind 7 builds clipping settings, and any other kind
        // builds track selection parameters.
        switch (this.kind) {
            case 9:
                // Missing fields fall back to defaults: 0 for the index and the default position,
                // false for the flag, and a fixed constant for the duration.
                int index = bundle.getInt(Timeline.b_2.i(0), 0);
                long durationUs = bundle.getLong(Timeline.b_2.i(1), -9223372036854775807L);
                long defaultPositionUs = bundle.getLong(Timeline.b_2.i(2), 0L);
                flag = bundle.getBoolean(Timeline.b_2.i(3));
                Bundle adStateBundle = bundle.getBundle(Timeline.b_2.i(4));
                // An absent ad-state bundle yields AdState.NONE rather than null.
                AdState adState = adStateBundle != null ? (AdState) AdState.CREATOR.h(adStateBundle) : AdState.NONE;
                Timeline.b_2 period = new Timeline.b_2();
                // The first two arguments are always null; only the numeric fields, the flag and
                // the ad state come from the bundle.
                period.j(null, null, index, durationUs, defaultPositionUs, adState, flag);
                return period;
            case 7:
                MediaItem.b_2.a_2 builder = new MediaItem.b_2.a_2();
                long startMs = bundle.getLong(MediaItem.b_2.b(0), 0L);
                // The start must be non-negative, so a negative stored value fails checkArgument.
                Checks.checkArgument(startMs >= 0L);
                builder.a = startMs;
                long endMs = bundle.getLong(MediaItem.b_2.b(1), Long.MIN_VALUE);
                flag = true;
                // Long.MIN_VALUE, which is also the default for a missing key, is accepted as a
                // special end value; any other negative end is rejected, so -5 fails while 0 or
                // 3000 passes.
                if (endMs != Long.MIN_VALUE && endMs < 0L) {
                    flag = false;
                }
                Checks.checkArgument(flag);
                builder.b = endMs;
                builder.c = bundle.getBoolean(MediaItem.b_2.b(2), false);
                builder.d = bundle.getBoolean(MediaItem.b_2.b(3), false);
                builder.e = bundle.getBoolean(MediaItem.b_2.b(4), false);
                return new MediaItem.c(builder);
            default:
                TrackSelectionParameters default_ = TrackSelectionParameters.U;
                // All parsing for this kind happens inside the builder constructor.
                TrackSelectionParameters.a_2 parametersBuilder = new TrackSelectionParameters.a_2(bundle);
                return new TrackSelectionParameters(parametersBuilder);
        }
    }

    @Override
    public final void invoke(Object obj) {
        ((Player.a_2) obj).onSeekProcessed();
    }

    @Override
    public final MediaExtractor[] createExtractors(Uri uri, Map map) {
        // Both branches call the no-argument overload, which does its own kind switch, so the uri
        // and map never affect the result.
        switch (this.kind) {
            case 12:
                return createExtractors();
            default:
                return createExtractors();
        }
    }

    public final MediaExtractor[] createExtractors() {
        switch (this.kind) {
            case 12:
                // Kind 12 gets a container extractor and every other kind a packet extractor, each
                // newly created on every call.
                return new MediaExtractor[]{new ContainerExtractor()};
            default:
                return new MediaExtractor[]{new PacketExtractor()};
        }
    }

    @Override
    public final void accept(Object in) {
        Playback playback = (Playback) in;
        // Forwards each playback to the activity's static logging helper.
        WorkoutStreakFirstOfDayActivity.logPlaybackLambda(playback);
    }

    @Override
    public final Task thenOnSuccess(Object in) {
        ConfigUpdateRequest request = (ConfigUpdateRequest) in;
        // Resolves at once with null; the request is only cast, never used.
        return TaskFactory.completed(null);
    }

    @Override
    public final Object transform(Object in) {
        Playback playback = (Playback) in;
        // Maps a playback to the calendar helper's day pair.
        return PlaybackCalendar.toDayPair(playback);
    }

    @Override
    public final Object combine(Object lhs, Object rhs) {
        Integer left = (Integer) lhs;
        Integer right = (Integer) rhs;
        // Delegates the choice between the two integers to the calendar helper.
        return PlaybackCalendar.pickLarger(left, right);
    }

    @Override
    public final void onChecked(boolean enabled) {
        // The default branch comes first and ends in return, and case 4 is empty, so only kind 4
        // falls out of the switch into the error-report code below.
        switch (this.kind) {
            default:
                if (!enabled) return;
                // Holding the lock makes check-and-install atomic, so concurrent callers install
                // at most one crash handler.
                synchronized (CrashHandler.LOCK) {
                    SdkCore sdk = SdkCore.INSTANCE;
                    // Pending reports are sent only while auto-logging is on.
                    if (SdkSettings.isAutoLogEnabled()) {
                        CrashHandler.PendingReports.send();
                    }
                    if (CrashHandler.installed != null) {
                        Log.w(CrashHandler.TAG, "Already enabled!");
                    } else {
                        // The new handler receives the previous default handler, and installed is
                        // set before the global default is replaced.
                        Thread.UncaughtExceptionHandler previousHandler = Thread.getDefaultUncaughtExceptionHandler();
                        CrashHandler newHandler = (CrashHandler) (CrashHandler.installed = new CrashHandler(previousHandler));
                        Thread.setDefaultUncaughtExceptionHandler(newHandler);
                    }
                }
                FeatureGate featureGate = FeatureGate.INSTANCE;
                if (FeatureGate.isEnabled(FeatureGate.Feature.CrashShield)) {
                    MapBuilders.shieldFlag = true;
                    // Uploads happen only when auto-logging is on and data is not restricted; the
                    // shield flags are set either way.
                    if (!(!SdkSettings.isAutoLogEnabled() || SdkUtility.isDataRestricted())) {
                        File crashDir = CoroutineResults.reportDirectory();
                        File[] shields = crashDir != null ? crashDir.listFiles(new ReportFileFilter()) : null;
                        File[] fileArray = shields;
                        // A missing directory or a failed listing becomes an empty array, so the
                        // loop below runs zero times.
                        if (shields == null) {
                            fileArray = new File[]{};
                        }
                        ArrayList<ApiRequest> requests = new ArrayList<ApiRequest>();
                        File[] fileArray2 = fileArray;
                        int count = fileArray2.length;
                        int index = 0;
                        do {
                            // The explicit bound check makes this a plain pass over the files;
                            // reports that fail isValid are skipped.
                            if (index >= count) break;
                            File file = fileArray2[index];
                            ++index;
                            NullChecks.checkParameterNotNull(file, "file");
                            InstrumentReport crashShield = new InstrumentReport(file);
                            if (!crashShield.isValid()) continue;
                            JSONObject crashLog = new JSONObject();
                            try {
                                crashLog.put("crash_shield", crashShield.toString());
                                String tag = ApiRequest.TAG;
                                // The endpoint is the SDK path prefix followed by /instruments, so
                                // a prefix p gives p/instruments.
                                String format = String.format("%s/instruments", Arrays.copyOf(new Object[]{SdkCore.pathPrefix()}, 1));
                                NullChecks.checkExpressionNotNull(format, "java.lang.String.format(format, *args)");
                                // Each valid report becomes its own POST request, whose callback
                                // receives that same report.
                                ApiRequest request = ApiRequest.Companion.newPost(null, format, crashLog, new ReportCallback(crashShield));
                                requests.add(request);
                            } catch (JSONException unused) {
                            }
                        } while (true);
                        // All requests go out together as one batch on the SDK executor; when no
                        // report is valid, nothing is sent.
                        if (!requests.isEmpty()) {
                            RequestBatch requestBatch = new RequestBatch(requests);
                            String tag = ApiRequest.TAG;
                            Validation.requireNotEmpty(requestBatch);
                            new RequestTask(requestBatch).executeOnExecutor(SdkCore.executor(), new Void[0]);
                        }
                    }
                    // Set only when the crash-shield feature is enabled, after any upload has been
                    // queued.
                    ShieldHandler.enabled = true;
                }
                FeatureGate gate = FeatureGate.INSTANCE;
                if (!FeatureGate.isEnabled(FeatureGate.Feature.ThreadCheck)) return;
                int mode = ThreadChecker.MODE;
                return;
            case 4: 
        }
        if (!enabled) return;
        ErrorReportHandler instance = ErrorReportHandler.INSTANCE;
        // Does nothing once the handler class is shielded, just as the monitoring callback
        // behaves.
        if (ShieldHandler.isShielded(ErrorReportHandler.class)) return;
        try {
            DispatchRunnable task = new DispatchRunnable(2);
            SdkUtility sdkUtility = SdkUtility.INSTANCE;
            try {
                // An Exception from getting the executor or submitting the task is dropped; any
                // other throwable goes to the shield handler.
                Executor executor = SdkCore.executor();
                executor.execute(task);
            } catch (Exception exception) {}
        } catch (Throwable th2) {
            ShieldHandler.handleThrowable(ErrorReportHandler.class, th2);
        }
    }

    @Override
    public final void release() {
    }

}
