/*
 * Sends self-describing analytics events to a Snowplow collector and attaches shared contexts to
 * each one. The emitter, subject and tracker are built lazily. Nothing is set up until setUserId
 * or trackEvent first touches the tracker, which then pulls in the emitter and subject.
 * setExperimentsContexts replaces the stored experiment contexts. Each later trackEvent appends
 * those and one device-ID context, created once and then reused, to the event's own context list
 * before handing the event to the tracker. resolveEvent maps incoming type strings to event
 * classes and falls back to a universal event.
 */
package com.lorbetra.welvolor.analytics.snowplow

import android.content.Context
import android.content.pm.PackageManager
import com.lorbetra.welvolor.analytics.AnalyticsExperimentsModel
import com.lorbetra.welvolor.core.DeviceData
import com.snowplowanalytics.snowplow.tracker.DevicePlatforms
import com.snowplowanalytics.snowplow.tracker.Emitter
import com.snowplowanalytics.snowplow.tracker.Subject
import com.snowplowanalytics.snowplow.tracker.Tracker
import com.snowplowanalytics.snowplow.tracker.emitter.RequestSecurity
import com.snowplowanalytics.snowplow.tracker.events.SelfDescribing
import com.snowplowanalytics.snowplow.tracker.payload.SelfDescribingJson
import javax.inject.Inject

class SnowplowManagerImpl @Inject constructor(context: Context, private val deviceData: DeviceData) : SnowplowManager {

    /**
     * Sends over HTTPS and is first built when the tracker is built.
     */
    private val emitter by lazy {
        Emitter.EmitterBuilder("tracker-main.collector.example/", context)
            .security(RequestSecurity.HTTPS).build()
    }
    private val subject by lazy {
        Subject.SubjectBuilder().context(context).build()
    }
    /**
     * The user agent is set on the subject before the tracker is built, so the first event already
     * carries it; if the package lookup fails, the tracker is still built without it.
     */
    private val tracker by lazy {
        try {
            val myAppVersion: String = context.packageManager.getPackageInfo(
                context.packageName, 0
            ).versionName
            // For example, versionName 2.3 on an SDK whose VERSION_CODES name is R with release 11
            // gives "Sample App/2.3 okhttp/3.11.0 R/11".
            val defaultSpUserAgent = "Sample App/$myAppVersion okhttp/3.11.0 ${getOSName()}/${android.os.Build.VERSION.RELEASE}"
            subject.setUseragent(defaultSpUserAgent)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        Tracker.init(
            Tracker.TrackerBuilder(emitter, "com.example.tracker", "YOUR_SNOWPLOW_APP_ID", context)
                .subject(subject)
                .platform(DevicePlatforms.Mobile)
                .sessionContext(true)
                .mobileContext(true).build()
        )
    }

    /**
     * Replaced in full by setExperimentsContexts and read on each trackEvent; it starts empty, so
     * events sent before it is set carry only the device-ID context.
     */
    private val experimentsContextsList : MutableList<SelfDescribingJson> = arrayListOf()
    /**
     * Reads the device IDs once, on the first tracked event, and later changes to deviceData do
     * not reach it.
     */
    private val devicesIdsContext : SelfDescribingJson by lazy { createDeviceIDsContext() }

    /**
     * "screen_view" and "view" both give a View event, and any unlisted string gives Universal
     * rather than an error.
     */
    override fun  resolveEvent(eventType: String) : SnowPlowEvent =
        when(eventType){
            "screen_view" -> SnowPlowEvent.View()
            "view"  -> SnowPlowEvent.View()
            "click" ->  SnowPlowEvent.Click()
            "video" ->  SnowPlowEvent.Video()
            "video_metadata" ->  SnowPlowEvent.VideoMetadata()
            "authentication" ->  SnowPlowEvent.Authenticate()
            "conversion" ->  SnowPlowEvent.Conversion()
            else -> SnowPlowEvent.Universal()
        }

    private fun createDeviceIDsContext() : SelfDescribingJson {
        val newContext = DeviceIDsContext()
        val deviceServerId = deviceData.deviceId
        val androidId = deviceData.androidId
        // The server device ID goes in as abToken and the Android ID as deviceID.
        newContext.addProperties(abToken = deviceServerId , deviceID = androidId)
        return SelfDescribingJson(newContext.getSchema(), newContext.getPropertiesMap())
    }

    private fun createExperimentsContexts(experiments: List<AnalyticsExperimentsModel>) : List<SelfDescribingJson> {
        val newList: MutableList<SelfDescribingJson> = arrayListOf()
        experiments.forEach {
            val newContext = ExperimentsContext()
            newContext.addProperties(experimentName = it.name, experimentVariant = it.variant, version = it.version)
            newList.add(SelfDescribingJson(newContext.getSchema(), newContext.getPropertiesMap()))
        }
        return newList
    }

    private fun getOSName(): String {
        // Walks the public static fields of VERSION_CODES and returns the name of the first whose
        // int value equals the running SDK_INT, or an empty string if none matches.
        for (field in android.os.Build.VERSION_CODES::class.java.fields) {
            val fieldName = field.name
            var fieldValue = -1

            try {
                // The fields are static, so the receiver object passed here is ignored.
                fieldValue = field.getInt(Any())
            } catch (e: Exception) {
                e.printStackTrace()
                // A field that cannot be read as an int ends the search with an empty name instead
                // of moving on to the next field.
                return ""
            }

            if (fieldValue == android.os.Build.VERSION.SDK_INT) {
                return fieldName
            }
        }
        return ""
    }

    override fun setExperimentsContexts(experiments: List<AnalyticsExperimentsModel>){
        // Clearing first means the list holds only the latest experiments and never builds up
        // across calls.
        experimentsContextsList.clear()
        experimentsContextsList.addAll(createExperimentsContexts(experiments))
    }

    override fun setUserId(userId: String) {
        // Touching tracker here builds it lazily if no event has been sent yet.
        tracker.subject.setUserId(userId)
    }

    override fun trackEvent(event: SnowPlowEvent) {
        // The payload is built from the event's schema and data; the contexts added next travel
        // separately as custom contexts.
        val data = SelfDescribingJson(event.getSchema(), event.data)
        // Appends to the event's own list, so its existing contexts come first, then the
        // experiment contexts, then the device-ID context last.
        event.getCustomContextsList().addAll(experimentsContextsList)
        event.getCustomContextsList().add(devicesIdsContext)
        val selfDescribingEvent = SelfDescribing
            .builder()
            .eventData(data)
            .customContext(event.getCustomContextsList())
            .build()
        tracker.track(selfDescribingEvent)
    }

}
