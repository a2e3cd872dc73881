/*
 * Packs many unrelated callback roles into one class: the int type given at construction picks
 * which branch runs inside each switching method, so an instance behaves as intended only through
 * the interface its type was chosen for. The Bundle-restoring method rebuilds m_2, MediaItem.h_2,
 * ad-break or c objects from index-keyed entries with per-field defaults. invoke and accept
 * dispatch to listener or repository calls, and onCompleted starts event filtering, activity
 * monitoring or tracking under CrashGuard protection. Methods without a switch ignore type and
 * only delegate.
 */
package app.callbacks;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.util.JsonReader;

import com.lorbetra.welvolor.playback.models.PlaybackCalendar;
import com.lorbetra.welvolor.trailers.TrailerManagerImpl;
import com.lorbetra.welvolor.user.NewAuthResponse;
import com.lorbetra.welvolor.user.User;
import com.lorbetra.welvolor.user.UserRepository;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.m_2;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.trackselection.b_2.c;
import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.dynamiclinks.internal.FirebaseDynamicLinkRegistrar;

import java.lang.ref.WeakReference;
import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.regex.Pattern;

import ads.AdSchedule;

import sdk.SdkFeatures;

import util.DeviceInfo;

public final class TypedCallback
	implements
		com.google.android.exoplayer2.f_2.a_2,
		util.ListenerList.Event,
		functions.ValuePredicate,
		versions.LibraryInfo.VersionReader,
		operators.ValueMapper,
		extractor.ExtractorRegistry.Loader.ConstructorSource,
		functions.ValueConsumer,
		components.ComponentBuilder,
		json.JsonParser.ObjectReader,
		extractor.ExtractorSource,
		settings.FeatureCheck.Callback,
		codec.CodecSelector.Scorer,
		operators.ValueCombiner,
		tasks.TaskQueue.FinishListener {

	/**
	 * Selects the branch in every switch below; it is fixed at construction, and a value with no
	 * matching case takes that switch's default branch.
	 */
	public final int type;

    public TypedCallback(int type) {
        this.type = type;
    }

    /**
     * Keys come from index-based helpers (m_2.d, m_2.e, MediaItem.h_2.b, AdBreak.fieldKey), so
     * each index read here must match the index under which that field was stored.
     */
    @Override
    public com.google.android.exoplayer2.f_2 h(final Bundle bundle) {
        switch (this.type){
            case 7:{
                final m_2 defaults = m_2.a0;
                com.google.android.exoplayer2.metadata.Metadata metadata = m_2.a0.D;
                final m_2.a_2 builder = new m_2.a_2();
                // Setting the class loader before any getParcelable call lets the bundle unmarshal
                // parcelable classes such as the metadata and Uri values read below.
                if (bundle != null) {
                    final ClassLoader classLoader = util.BundleSupport.class.getClassLoader();
                    int sdkVersion = DeviceInfo.sdkVersion;
                    bundle.setClassLoader(classLoader);
                }
                // Each primitive or string field falls back to the matching value on m_2.a0 when
                // its key is absent, so a sparse bundle still yields a complete builder.
                builder.a = bundle.getString(m_2.d(0), m_2.a0.u);
                builder.b = bundle.getString(m_2.d(1), m_2. a0.v);
                builder.c = bundle.getString(m_2.d(2), m_2. a0.w);
                builder.d = bundle.getInt(m_2.d(3), m_2. a0.x);
                builder.e = bundle.getInt(m_2.d(4), m_2.a0.y);
                builder.f = bundle.getInt(m_2.d(5), m_2. a0.z);
                builder.g = bundle.getInt(m_2.d(6), m_2.a0.A);
                builder.h = bundle.getString(m_2.d(7), m_2. a0.C);
                // Metadata replaces the default only when present, whereas builder.n at index 13
                // has no fallback and becomes null when its key is missing.
                if (bundle.getParcelable(m_2.d(8)) != null) {
                    metadata = bundle.getParcelable(m_2.d(8));
                }
                builder.i = metadata;
                builder.j = bundle.getString(m_2.d(9), m_2. a0.E);
                builder.k = bundle.getString(m_2.d(10), m_2. a0.F);
                builder.l = bundle.getInt(m_2.d(11), m_2. a0.G);
                // Byte arrays sit under consecutive keys m_2.e(0), m_2.e(1) and so on; the loop
                // stops at the first missing index, so with arrays stored at 0, 1 and 3 only the
                // first two are read.
                final ArrayList list = new ArrayList<>();
                int n = 0;
                while (true) {
                    final byte[] byteArray = bundle.getByteArray(m_2.e(n));
                    if (byteArray == null) {
                        break;
                    }
                    list.add(byteArray);
                    ++n;
                }
                builder.m = list;
                builder.n = bundle.getParcelable(m_2.d(13));
                builder.o = bundle.getLong(m_2.d(14), m_2. a0.J);
                builder.p = bundle.getInt(m_2.d(15), m_2. a0.K);
                builder.q = bundle.getInt(m_2.d(16), m_2. a0.L);
                builder.r = bundle.getFloat(m_2.d(17), m_2. a0.M);
                builder.s = bundle.getInt(m_2.d(18), m_2. a0.N);
                builder.t = bundle.getFloat(m_2.d(19), m_2. a0.O);
                // No default here: an absent key leaves u null.
                builder.u = bundle.getByteArray(m_2.d(20));
                builder.v = bundle.getInt(m_2.d(21), m_2. a0.Q);
                Bundle bundle2;
                // The nested bundle is rebuilt through ColorData's own creator; when absent, w is
                // left as the builder set it.
                if ((bundle2 = bundle.getBundle(m_2.d(22))) != null) {
                    builder.w = (video.ColorData) video.ColorData.creator.h(bundle2);
                }
                builder.x = bundle.getInt(m_2.d(23), m_2. a0.S);
                builder.y = bundle.getInt(m_2.d(24), m_2. a0.T);
                builder.z = bundle.getInt(m_2.d(25), m_2. a0.U);
                builder.A = bundle.getInt(m_2.d(26), m_2. a0.V);
                builder.B = bundle.getInt(m_2.d(27), m_2. a0.W);
                builder.C = bundle.getInt(m_2.d(28), m_2. a0.X);
                builder.D = bundle.getInt(m_2.d(29), m_2. a0.Y);
                return new m_2(builder);
            }
            case 8:{
                // None of these three reads has a default, so absent keys give a null Uri, string
                // or bundle.
                final MediaItem.h_2.a_2 builder = new MediaItem.h_2.a_2();
                builder.a = (Uri)bundle.getParcelable(MediaItem.h_2.b(0));
                builder.b = bundle.getString(MediaItem.h_2.b(1));
                builder.c = bundle.getBundle(MediaItem.h_2.b(2));
                return new MediaItem.h_2(builder);
            }
            case 14:{
                final long time = bundle.getLong(AdSchedule.AdBreak.fieldKey(0));
                // An absent count reads as -1 and an absent time as 0.
                final int count = bundle.getInt(AdSchedule.AdBreak.fieldKey(1), -1);
                final ArrayList parcelableArrayList = bundle.getParcelableArrayList(AdSchedule.AdBreak.fieldKey(2));
                final int[] intArray = bundle.getIntArray(AdSchedule.AdBreak.fieldKey(3));
                final long[] longArray = bundle.getLongArray(AdSchedule.AdBreak.fieldKey(4));
                // Null arrays become empty ones and the Uri list is copied into a Uri array, so
                // the ad break never receives null arrays; for a bundle with only time and count
                // set, all three arrays are empty and fields 5 and 6 read as 0 and false.
                return new AdSchedule.AdBreak(time, count, (int[])((intArray != null) ? intArray : new int[0]), (Uri[])((parcelableArrayList == null) ? new Uri[0] : parcelableArrayList.toArray(new Uri[0])), (long[])((longArray != null) ? longArray : new long[0]), bundle.getLong(AdSchedule.AdBreak.fieldKey(5), 0L), bundle.getBoolean(AdSchedule.AdBreak.fieldKey(6), false));
            }
            // Every type other than 7, 8 and 14 restores a c through its c.a_2 builder.
            default:{
                final c defaults = c.k0;
                return new c(new c.a_2(bundle));
            }
        }
    }

    /**
     * Type 0 reports onError and any other type onFailure; the target must be a PlaybackListener
     * or the cast fails.
     */
    @Override
    public void invoke(final Object o) {
        switch (this.type){
            case 0:{
                ((PlaybackListener)o).onError();
            } break;
            default:{
                ((PlaybackListener)o).onFailure();
            } break;
        }
    }

    /**
     * Builds a new one-element array on each call, so callers may change it without affecting
     * later calls.
     */
    public final extractor.StreamExtractor[] createDefaultExtractors() {
        return new extractor.StreamExtractor[] { new container.ContainerExtractor() };
    }

    /**
     * Acts only when enabled is true. Each branch first asks CrashGuard whether its class is
     * disabled and routes any Throwable to CrashGuard.handle, so a failure here is recorded
     * instead of reaching the caller.
     */
    @Override
    public void onCompleted(final boolean enabled) {
        switch (this.type){
            case 3:{
                final sdk.SdkCore core = sdk.SdkCore.instance;
                if( enabled ) {
                    int filterState = events.EventFilter.state;
                    if (!guard.CrashGuard.isDisabled(events.EventFilter.class)) {
                        try {
                            // Registering the listener before load means it is already in the list
                            // while load runs.
                            events.EventFilterListener listener = new events.EventFilterListener();
                            settings.SettingsLoader.listeners.add(listener);
                            settings.SettingsLoader.load();
                        } catch (Throwable e) {
                            guard.CrashGuard.handle(events.EventFilter.class, e);
                        }
                    }
                }
            } break;
            case 4:{
                if(enabled) {
                    final monitoring.ActivityMonitor monitor = monitoring.ActivityMonitor.instance;
                    if (!guard.CrashGuard.isDisabled(monitoring.ActivityMonitor.class)) {
                        try {
                            // The enabled flag is set before start, so it already reads true while
                            // start runs.
                            monitoring.ActivityMonitor.enabled.set(true);
                            monitoring.ActivityMonitor.start();
                        } catch (Throwable e) {
                            guard.CrashGuard.handle(monitoring.ActivityMonitor.class, e);
                        }
                    }
                }
            } break;
            default: {
                if(enabled){
                    AtomicBoolean started = tracking.TrackingManager.started;
                    // Holding the class lock together with getAndSet makes concurrent enabling
                    // calls start tracking and the poll schedule at most once.
                    synchronized (tracking.TrackingManager.class) {
                        if (!guard.CrashGuard.isDisabled(tracking.TrackingManager.class)) {
                            try {
                                // Only the first enabling call starts tracking
                                if (!tracking.TrackingManager.started.getAndSet(true)) {
                                    final sdk.SdkCore core = sdk.SdkCore.instance;
                                    // enable runs only when the SDK feature check passes, while
                                    // the poll schedule below is set up either way.
                                    if (SdkFeatures.isEnabled()) {
                                        tracking.TrackingManager.enable();
                                    }
                                    int schedulerState = tracking.PollScheduler.state;
                                    if (!guard.CrashGuard.isDisabled(tracking.PollScheduler.class)) {
                                        try {
                                            // Runs the task immediately and then every 500 ms; by
                                            // ScheduledExecutorService rules, one exception thrown
                                            // from the task suppresses all later runs. A
                                            // scheduling failure is handled under PollScheduler,
                                            // and since started is already true, later enabling
                                            // calls will not retry it.
                                            tracking.PollScheduler.executor.scheduleAtFixedRate(tracking.PollScheduler.task, 0L, 500, TimeUnit.MILLISECONDS);
                                        } catch (Throwable e) {
                                            guard.CrashGuard.handle(tracking.PollScheduler.class, e);
                                        }
                                    }
                                }
                            } catch (Throwable e) {
                                // Reached by failures outside the poll scheduling, for example
                                // from enable; started may already be true by then.
                                guard.CrashGuard.handle(tracking.TrackingManager.class, e);
                            }
                        }
                    }
                }
            } break;
        }
    }

    /**
     * Keeps only type; details and the exception are dropped.
     */
    public TypedCallback(PlaybackListener.EventDetails details, Exception e, int type) {
        this.type = type;
    }

    /**
     * Looks the class up by name and returns its public no-argument constructor; a missing class
     * or constructor throws the declared exceptions, and a class that is not a StreamExtractor
     * fails in asSubclass.
     */
    @Override
    public Constructor getExtractorConstructor() throws ClassNotFoundException, NoSuchMethodException {
        int[] order = extractor.ExtractorRegistry.order;
        return Class.forName("com.google.android.exoplayer2.decoder.midi.MidiExtractor").asSubclass(extractor.StreamExtractor.class).getConstructor();
    }

    /**
     * The argument's runtime type must match the branch: a Throwable for types 0 and 1, a
     * NewAuthResponse for 2, and a User for every other type.
     */
    @Override
    public void accept(final Object o) {
        switch (this.type){
            case 0:{
                TrailerManagerImpl.logLoadError((Throwable)o);
            } break;
            case 1:{
                UserRepository.logLogin2Failure((Throwable) o);
            } break;
            case 2:{
                UserRepository.applyAuthToken((NewAuthResponse)o);
            } break;
            default:{
                UserRepository.ignoreUpdatedUser((User)o);
            } break;
        }
    }

    /**
     * Type 0 returns the shared MainExecutor instance without using the context; every other type
     * builds its result from the context through FirebaseDynamicLinkRegistrar.
     */
    @Override
    public Object build(final components.ComponentContext context) {
        switch (this.type){
            case 0:{
                components.QualifiedKey<ScheduledExecutorService> scheduledKey = ExecutorsRegistrar.a;
                return executors.MainExecutor.INSTANCE;
            }
            default:{
                return FirebaseDynamicLinkRegistrar.a(context);
            }
        }
    }

    /**
     * Finishing a task triggers no action.
     */
    @Override
    public void onFinished(final tasks.TaskResult result) {}

    @Override
    public Object readJson(final JsonReader jsonReader) {
        return json.JsonParser.readObject(jsonReader);
    }

    /**
     * Scores 1 for names with either software prefix, -1 for the one listed decoder name on SDK
     * levels below 26, and 0 otherwise; for example, c2.android.aac.decoder scores 1, while that
     * listed name scores 0 from SDK 26 up.
     */
    @Override
    public int getCodecPriority(Object codecInfo1){
        codec.CodecDescription codecInfo = (codec.CodecDescription) codecInfo1;
        Pattern leadingBeeps = codec.CodecSelector.namePattern;
        final String name = codecInfo.name;
        return (name.startsWith("OMX.google") || name.startsWith("c2.android")) ? 1 : ((DeviceInfo.sdkVersion < 26 && name.equals("OMX.MTK.AUDIO.DECODER.RAW")) ? -1 : 0);
    }

    /**
     * The argument must be a WeakReference; the result is whatever isReferencePresent reports for
     * it.
     */
    @Override
    public Object resolveCalendar(final Object o) {
        return PlaybackCalendar.isReferencePresent((WeakReference)o);
    }

    @Override
    public String getComponentName(final Context context) {
        return FirebaseCommonRegistrar.a(context);
    }

    /**
     * The uri and map are ignored, so every source gets the same single default extractor.
     */
    @Override
    public extractor.StreamExtractor[] createExtractors(final Uri uri, final Map map) {
        return createDefaultExtractors();
    }

    /**
     * Both values must be Boolean; combining is delegated to orBooleans.
     */
    @Override
    public Object combine(final Object o, final Object o2) {
        return PlaybackCalendar.orBooleans((Boolean)o, (Boolean)o2);
    }

    /**
     * Passes only when the repository reports the given User as loaded.
     */
    @Override
    public boolean test(final Object o) {
        return UserRepository.isUserLoaded((User)o);
    }
}
