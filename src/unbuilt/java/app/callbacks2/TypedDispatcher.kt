/*
 * Deserializes a JSON thread record, rebuilds player-related objects from Bundles, toggles several
 * SDK flags, forwards player events, queries a SQLite event store and classifies the device type.
 * A single class implements many one-method callback interfaces, so each instance stands in for
 * whichever callback it is handed to. Four methods branch on `kind`: `h`, `setFlag`, `invoke` and
 * `map`. The other methods act the same for every `kind`. The only state an instance holds is that
 * integer, fixed at construction, so calls need no particular order.
 */
package app.callbacks2

import analytics.AnalyticsListener
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.JsonReader
import androidx.activity.result.ActivityResultCallback
import androidx.core.util.Pair
import capture.EventCapture
import cloudbridge.SettingsCallback
import cloudbridge.SettingsFetcher
import com.lorbetra.welvolor.core.WorkoutMeta
import com.lorbetra.welvolor.playback.models.PlaybackCalendar
import com.lorbetra.welvolor.workout.Workout
import com.facebook.CallbackManager
import com.facebook.login.widget.LoginButton
import com.google.android.exoplayer2.MediaMetadata
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Tracks
import com.google.android.exoplayer2.offline.DownloadHelper
import com.google.android.exoplayer2.t_2
import com.google.android.exoplayer2.upstream.DataSpec
import common.Combiner
import common.Runner
import crash.ThreadInfo
import events.EventBus
import eventstore.EventStore
import extractor.Extractor
import extractor.ExtractorsFactory
import extractors.StreamExtractor
import json.JsonParser
import mapping.Mapper
import mediacodec.CodecInfo
import mediacodec.CodecUtil
import monitor.FeatureMonitor
import org.json.JSONException
import platform.DeviceInfoProvider
import runtime.Throwables
import safety.ExceptionGuard
import sdk.HttpMethod
import sdk.LoggingBehavior
import sdk.Request
import sdk.Sdk
import sdkcore.FeatureManager
import sdkcore.Logger
import source.TrackGroup
import util.Checks
import util.FlagSet
import util.ListenerSet
import java.io.IOException
import java.lang.ref.WeakReference

/**
 * `kind` is the sole switch. For example, `TypedDispatcher(11)` passed where a Bundle decoder is
 * expected rebuilds `MediaMetadata`, while `TypedDispatcher(3)` passed as a feature callback sets
 * `Sdk.featureEnabled`. Values not named in a branch fall to that method's `else` case.
 */
class TypedDispatcher(@JvmField val kind: Int) : Runner,
                                   Combiner,
                                   FeatureManager.Callback,
                                   ActivityResultCallback<Any?>,
                                   EventStore.Function,
                                   com.google.android.exoplayer2.f_2.a_2,
                                   ListenerSet.Event,
                                   ListenerSet.IterationFinishedEvent,
                                   ExtractorsFactory,
                                   CodecUtil.ScoreProvider,
                                   Mapper.Function,
                                   DeviceInfoProvider,
                                   EventBus.Handler,
                                   JsonParser.ObjectParser
{
    // Reads one JSON object name by name and skips unknown names, so extra fields do not break
    // parsing. Fields absent from the object are never set on the builder. "frames" is parsed as
    // an array whose elements are read by `TypedHandler(13)`.
    @Throws(IOException::class)
    override fun readFrom(reader: JsonReader): Any?
    {
        JsonParser.ENCODER
        val builder = ThreadInfo.Builder()
        reader.beginObject()
        while (reader.hasNext()) {

            when (reader.nextName()) {
                "frames" -> builder.frames =
                    JsonParser.parseArray(reader, TypedHandler(13))
                "name" ->
                {
                    val name = reader.nextString()
                    name ?: throw NullPointerException("Null name")
                    builder.name = name
                }
                "importance" ->
                {
                    builder.importance = reader.nextInt()
                }
                else -> reader.skipValue()
            }
        }
        // Consuming the closing brace leaves the reader just past this object, so an enclosing
        // parse can continue with the next token.
        reader.endObject()
        return builder.build()
    }

    // Rebuilds one of three objects from a Bundle, chosen by `kind`: 11 yields `MediaMetadata`, 12
    // yields `Tracks.a_2`, and any other value yields the `trackselection.b_2.d_2` type. Each
    // field is looked up under a key produced by the target class's own `b(n)` call.
    override fun h(bundle: Bundle): com.google.android.exoplayer2.f_2
    {
        when (kind) {
            11 -> {
                // `Bundle.getCharSequence` returns null for an absent key, so missing text entries
                // leave null in the builder.
                val builder = MediaMetadata.a_2()
                builder.a = bundle.getCharSequence(MediaMetadata.b(0))
                builder.b = bundle.getCharSequence(MediaMetadata.b(1))
                builder.c = bundle.getCharSequence(MediaMetadata.b(2))
                builder.d = bundle.getCharSequence(MediaMetadata.b(3))
                builder.e = bundle.getCharSequence(MediaMetadata.b(4))
                builder.f = bundle.getCharSequence(MediaMetadata.b(5))
                builder.g = bundle.getCharSequence(MediaMetadata.b(6))
                val bytes = bundle.getByteArray(MediaMetadata.b(10))
                // The integer under key 29 is read only when the key exists. An absent key
                // therefore stays null instead of becoming `getInt`'s default of 0.
                val containsKey = bundle
                        .containsKey(MediaMetadata.b(29))
                var intOrNull: Int? = null
                if (containsKey) {
                    val value = bundle.getInt(MediaMetadata.b(29))
                    intOrNull = value
                }
                // Cloning keeps the built object from sharing its byte array with the Bundle's
                // array.
                builder.j = bytes?.clone()
                builder.k = intOrNull
                builder.l =
                        bundle.getParcelable<Uri>(MediaMetadata.b(11))
                builder.w =
                        bundle.getCharSequence(MediaMetadata.b(22))
                builder.x =
                        bundle.getCharSequence(MediaMetadata.b(23))
                builder.y =
                        bundle.getCharSequence(MediaMetadata.b(24))
                builder.B =
                        bundle.getCharSequence(MediaMetadata.b(27))
                builder.C =
                        bundle.getCharSequence(MediaMetadata.b(28))
                builder.D =
                        bundle.getCharSequence(MediaMetadata.b(30))
                builder.E =
                        bundle.getBundle(MediaMetadata.b(1000))
                // Nested Bundles under keys 8 and 9 are decoded through `t_2.u.h`. A missing key
                // or a null Bundle leaves the field untouched.
                if (bundle.containsKey(MediaMetadata.b(8))) {
                    val bundle1 =
                            bundle.getBundle(MediaMetadata.b(8))
                    if (bundle1 != null) {
                        builder.h = t_2.u.h(bundle1) as t_2
                    }
                }
                if (bundle.containsKey(MediaMetadata.b(9))) {
                    val bundle1 =
                            bundle.getBundle(MediaMetadata.b(9))
                    if (bundle1 != null) {
                        builder.i = t_2.u.h(bundle1) as t_2
                    }
                }
                // Each numeric or boolean field is set only when its key is present. Otherwise the
                // builder keeps whatever it already held, rather than taking 0 or false.
                if (bundle.containsKey(MediaMetadata.b(12))) {
                    builder.m = bundle.getInt(MediaMetadata.b(12))
                }
                if (bundle.containsKey(MediaMetadata.b(13))) {
                    builder.n = bundle.getInt(MediaMetadata.b(13))
                }
                if (bundle.containsKey(MediaMetadata.b(14))) {
                    builder.o = bundle.getInt(MediaMetadata.b(14))
                }
                if (bundle.containsKey(MediaMetadata.b(15))) {
                    builder.p = bundle.getBoolean(MediaMetadata.b(15))
                }
                if (bundle.containsKey(MediaMetadata.b(16))) {
                    builder.q = bundle.getInt(MediaMetadata.b(16))
                }
                if (bundle.containsKey(MediaMetadata.b(17))) {
                    builder.r = bundle.getInt(MediaMetadata.b(17))
                }
                if (bundle.containsKey(MediaMetadata.b(18))) {
                    builder.s = bundle.getInt(MediaMetadata.b(18))
                }
                if (bundle.containsKey(MediaMetadata.b(19))) {
                    builder.t = bundle.getInt(MediaMetadata.b(19))
                }
                if (bundle.containsKey(MediaMetadata.b(20))) {
                    builder.u = bundle.getInt(MediaMetadata.b(20))
                }
                if (bundle.containsKey(MediaMetadata.b(21))) {
                    builder.v = bundle.getInt(MediaMetadata.b(21))
                }
                if (bundle.containsKey(MediaMetadata.b(25))) {
                    builder.z = bundle.getInt(MediaMetadata.b(25))
                }
                if (bundle.containsKey(MediaMetadata.b(26))) {
                    builder.A = bundle.getInt(MediaMetadata.b(26))
                }
                return MediaMetadata(builder)
            }
            12 -> {
                val creator = TrackGroup.CREATOR
                // The group Bundle is required. If the key is missing, `!!` throws
                // NullPointerException before anything else is read.
                val group =
                        creator
                        .h(
                                bundle
                                        .getBundle(
                                                Tracks.a_2.b(0)
                                        )!!
                ) as TrackGroup
                val intArrayOrEmpty =
                    bundle
                            .getIntArray(
                                    Tracks.a_2.b(1)
                            )
                // When the support array is absent, it defaults to zeros sized to the group. For
                // example, a group of length 3 gives [0, 0, 0]. The selection array below defaults
                // to false entries in the same way.
                val trackSupport: IntArray = intArrayOrEmpty ?: IntArray(group.length) { 0 }
                val booleanArrayOrEmpty =
                    bundle
                            .getBooleanArray(
                                    Tracks.a_2.b(3)
                            )
                val selected = booleanArrayOrEmpty ?: BooleanArray(group.length) { false }
                val adaptive = bundle
                                     .getBoolean(
                                             Tracks.a_2.b(4),
                                             false
                                     )
                return Tracks.a_2(group,
                                        adaptive,
                                        trackSupport,
                                        selected)
            }
            else -> {
                // The index and type default to -1, so a missing key becomes detectable by the
                // check below. A missing track array makes `tracks!!` throw NullPointerException.
                val groupIndex = bundle
                            .getInt(
                                com.google.android.exoplayer2.trackselection.b_2.d_2.b(0),
                                -1
                            )
                val tracks = bundle
                                 .getIntArray(
                                     com.google.android.exoplayer2.trackselection.b_2.d_2.b(1)
                                 )

                val type = bundle
                            .getInt(
                                com.google.android.exoplayer2.trackselection.b_2.d_2.b(2),
                                -1
                            )
                // `groupIndex` and `type` must both be non-negative. A Bundle lacking either key
                // carries the -1 default and is rejected here.
                Checks.checkArgument(groupIndex >= 0 && type >= 0)
                return com.google.android.exoplayer2.trackselection.b_2.d_2(groupIndex,
                                                             type,
                                                             tracks!!)
            }
        }


    }

    // Ranks codecs purely by name prefix. "OMX.google.aac.decoder" scores 1 and any other name
    // scores 0. A non-`CodecInfo` argument throws ClassCastException.
    override fun score(o: Any?): Int
    {
        val info = o as CodecInfo
        CodecUtil.PATTERN
        return if (info.name.startsWith("OMX.google")) 1 else 0
    }

    override fun b(o: Any?)
    {
        o as CallbackManager.a_2?
        LoginButton.T
    }



    override fun onIterationFinished(o: Any?, flags: FlagSet)
    {
        o as AnalyticsListener?
    }

    override fun run()
    {
        DownloadHelper.n
    }

    // With `kind` 0 the input is treated as a `Pair`; with any other value it is treated as a
    // `WeakReference`. Both casts are nullable, so null passes straight to `PlaybackCalendar`. An
    // object of the wrong type throws ClassCastException.
    override fun map(o: Any?): Any?
    {
        return if (kind == 0) PlaybackCalendar.fromPair(o as Pair<*, *>?) else PlaybackCalendar.fromReference(o as WeakReference<*>?)
    }

    // Kind 3 only ever sets `Sdk.featureEnabled` to true; a false flag leaves it as it was. Kind 4
    // acts only on true, by sending a settings request. Every other kind copies the flag into
    // `EventCapture.enabled`.
    override fun setFlag(z: Boolean)
    {
        when (kind) {
            3 -> {
                if (z) {
                    Sdk.featureEnabled = true
                }
                else
                {
                    Sdk.INSTANCE
                }
            }
            4 -> {
                if (z) {
                    SettingsFetcher.INSTANCE
                    val behavior = LoggingBehavior.APP_EVENTS
                    try {
                        val callback = SettingsCallback()
                        // The request is a GET with no parameters, and `SettingsCallback` receives
                        // the response. A JSONException raised while building or sending it is
                        // caught here and does not reach the caller.
                        val request = Request(null, "/cloudbridge_settings" + Sdk.applicationId(), null, HttpMethod.GET, callback)
                        Logger.Companion
                        SettingsFetcher.tag as String
                        Sdk.isLoggingEnabled(behavior)
                        request.send()
                    } catch (e: JSONException) {
                        Logger.Companion
                        SettingsFetcher.tag as String
                        Throwables.stackTrace(e)
                        Sdk.isLoggingEnabled(behavior)
                    }
                }
            }
            else -> {
                FeatureMonitor.INSTANCE
                if (z) {
                    EventCapture.INSTANCE
                    // Unless `ExceptionGuard` reports `EventCapture` as disabled, the flag is
                    // written. Any Throwable is handed to `ExceptionGuard.report` instead of
                    // propagating. The false branch below repeats this pattern with the opposite
                    // value.
                    if (!ExceptionGuard.isDisabled(EventCapture::class.java)) {
                        try {
                            EventCapture.enabled.set(true)
                        } catch (e: Throwable) {
                            ExceptionGuard.report(EventCapture::class.java, e)
                        }
                    }
                } else {
                    EventCapture.INSTANCE
                    if (!ExceptionGuard.isDisabled(EventCapture::class.java)) {
                        try {
                            EventCapture.enabled.set(false)
                        } catch (e: Throwable) {
                            ExceptionGuard.report(EventCapture::class.java, e)
                        }
                    }
                }
            }
        }

    }

    // Kind 9 delivers `onSeekProcessed`; every other kind delivers `onRenderedFirstFrame`. The
    // listener must be a `Player.a_2`, or the cast throws.
    override fun invoke(o: Any?)
    {
        when(kind)
        {
            9 -> (o as Player.a_2).onSeekProcessed()
            else -> (o as Player.a_2).onRenderedFirstFrame()
        }

    }

    // Returns each transport context that has at least one event, joined through
    // `events.context_id`. DISTINCT collapses repeats, so a context with 3 events appears once.
    // Rows carry `_id`, `backend_name`, `priority` and `extras` in that order, and each row is
    // converted by `TypedMapper(4)`.
    override fun apply(o: Any?): Any?
    {
        val database = o as SQLiteDatabase
        EventStore.CONFIG
        return EventStore.withCursor(
                database.rawQuery(
                        "SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id",
                        arrayOf<String>()
                ),
                TypedMapper(4)
        ) as List<*>?
    }

    // Returns `h` when it is non-null, otherwise `a.toString()`.
    fun cacheKeyOf(spec: DataSpec): String = spec.h ?: spec.a.toString()

    // The uri and map are ignored, and each call builds a new array holding one fresh
    // `StreamExtractor`.
    override fun createExtractors(uri: Uri?, map: Map<*, *>?) = createExtractors()

    fun createExtractors() = arrayOf<Extractor>(StreamExtractor())

    // Delegates the comparison to `Workout.compareStartTimes`. Nulls pass through the nullable
    // casts unchanged.
    override fun combine(o: Any?, o2: Any?): Any? = Workout.compareStartTimes(o as WorkoutMeta?, o2 as WorkoutMeta?)


    // Checks system features in a fixed order: television, watch, automotive, then embedded, and
    // the first match wins. A device reporting both television and watch gives "tv". The
    // automotive check runs only from API 23 and the embedded check only from API 26. When nothing
    // matches, the result is an empty string.
    override fun deviceType(context: Context): String
    {
        val sdkInt = Build.VERSION.SDK_INT
        return if (context.packageManager.hasSystemFeature("android.hardware.type.television")) "tv"
        else if (context.packageManager.hasSystemFeature("android.hardware.type.watch")) "watch"
        else if (sdkInt >= 23 && context.packageManager.hasSystemFeature("android.hardware.type.automotive")) "auto"
        else if (sdkInt >= 26 && context.packageManager.hasSystemFeature("android.hardware.type.embedded")) "embedded"
        else ""
    }
}
