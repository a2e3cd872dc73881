/*
 * Wraps a Snowplow tracker. trackEvent turns a SnowPlowEvent into self-describing JSON, attaches
 * the current experiment contexts and a device-ids context, and hands the result to the tracker.
 * The emitter, subject, tracker and device-ids context are each held in a kotlin Lazy and produced
 * by getValue. Because the tracker's initializer pulls in the emitter and subject, the first
 * trackEvent or setUserId call sets up the whole chain. setExperimentsContexts replaces the shared
 * list that every later trackEvent reads, and resolveEvent maps an event-type string to a
 * SnowPlowEvent subclass.
 */
package com.lorbetra.welvolor.analytics.snowplow;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.lorbetra.welvolor.analytics.AnalyticsExperimentsModel;
import com.lorbetra.welvolor.core.DeviceData;
import com.snowplowanalytics.snowplow.tracker.Emitter;
import com.snowplowanalytics.snowplow.tracker.Subject;
import com.snowplowanalytics.snowplow.tracker.Tracker;
import com.snowplowanalytics.snowplow.tracker.payload.SelfDescribingJson;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

import nj.x_2;

import th.f_2;

/**
 * Snowplow Manager is a wrapper that's used to handle all snowplow related stuff
 */
public final class SnowplowManagerImpl implements SnowplowManager {
    /**
     * Starts empty, so events tracked before the first setExperimentsContexts call carry no
     * experiment contexts.
     */
    private final List<SelfDescribingJson> experimentsContextsList;
    private final Lazy devicesIdsContext$delegate;
    private final DeviceData deviceData;
    private final Lazy emitter$delegate;
    private final Lazy subject$delegate;
    private final Lazy tracker$delegate;

    @Override
    public void setUserId(String userId) {
        // Goes through getTracker, so this call alone creates the emitter, subject and tracker if
        // none has been used yet.
        this.getTracker().c.a.put("uid", userId);
    }

    @Override
    public void trackEvent(SnowPlowEvent event) {
        SelfDescribingJson eventJson = new SelfDescribingJson(event.getSchema(), event.getData());
        // Appends to the list the event returns: experiment contexts first, the device-ids context
        // last.
        event.getCustomContextsList().addAll(this.experimentsContextsList);
        event.getCustomContextsList().add(this.getDevicesIdsContext());
        f_2.a_2 builder = new f_2.a_2();
        builder.b = eventJson;
        builder.a = event.getCustomContextsList();
        f_2 selfDescribingEvent = new f_2((f_2.b_2) builder);
        this.getTracker().d(selfDescribingEvent);
    }

    @Override
    public void setExperimentsContexts(List<AnalyticsExperimentsModel> experiments) {
        this.experimentsContextsList.clear();
        this.experimentsContextsList.addAll(this.createExperimentsContexts(experiments));
    }

    /**
     * Reached only through the devicesIdsContext lazy, so the ids are read from DeviceData once,
     * on first use. deviceId is passed before androidId.
     */
    private final SelfDescribingJson createDeviceIDsContext() {
        DeviceIDsContext deviceIDsContext = new DeviceIDsContext();
        DeviceData data = this.deviceData;
        String androidId = data.getAndroidId();
        String deviceId = data.getDeviceId();
        deviceIDsContext.addProperties(deviceId, androidId);
        return new SelfDescribingJson(deviceIDsContext.getSchema(), deviceIDsContext.getPropertiesMap());
    }

    /**
     * Produces one SelfDescribingJson per experiment, in iteration order, each filled with name,
     * variant and version; an empty list gives an empty result.
     */
    private final List<SelfDescribingJson> createExperimentsContexts(List<AnalyticsExperimentsModel> experiments) {
        List<SelfDescribingJson> list = new ArrayList();
        Iterator<AnalyticsExperimentsModel> iterator = experiments.iterator();

        while(iterator.hasNext()) {
            AnalyticsExperimentsModel element = iterator.next();
            ExperimentsContext experimentsContext = new ExperimentsContext();
            experimentsContext.addProperties(element.getName(), element.getVariant(), element.getVersion());
            SelfDescribingJson selfDescribingJson = new SelfDescribingJson(experimentsContext.getSchema(), experimentsContext.getPropertiesMap());
            list.add(selfDescribingJson);
        }

        return list;
    }

    private final SelfDescribingJson getDevicesIdsContext() {
        return (SelfDescribingJson) this.devicesIdsContext$delegate.getValue();
    }

    final Emitter getEmitter() {
        Lazy delegate = this.emitter$delegate;
        return (Emitter)delegate.getValue();
    }

    /**
     * Returns the name of the Build.VERSION_CODES constant that matches the running SDK level,
     * or an empty string if none matches.
     */
    final String getOSName() {
        long codeValue = 0L;
        Field[] fields = Build.VERSION_CODES.class.getFields();
        Field[] codeFields = fields;
        int count = fields.length;

        for(int index = 0; index < count; ++index) {
            Field field = codeFields[index];
            String fieldName = field.getName();

            // getInt on a static field ignores the object argument. If any field cannot be read as
            // an int, the whole lookup stops with an empty string instead of trying the remaining
            // fields.
            try {
                codeValue = (long)field.getInt(new Object());
            } catch (Exception e) {
                e.printStackTrace();
                return "";
            }

            // The first matching field wins; for example, on API level 28 the field P matches and
            // "P" is returned.
            if (codeValue == (long)Build.VERSION.SDK_INT) {
                return fieldName;
            }
        }

        return "";
    }

    final Subject getSubject() {
        Lazy delegate = this.subject$delegate;
        return (Subject)delegate.getValue();
    }

    private final Tracker getTracker() {
        Lazy delegate = this.tracker$delegate;
        return (Tracker)delegate.getValue();
    }

    @Inject
    public SnowplowManagerImpl(final Context context, DeviceData deviceData) {
        super();
        this.deviceData = deviceData;
        this.emitter$delegate = x_2.R((Function0)(new Function0() {
            public final Emitter invoke() {
                Emitter.a_2 builder = new Emitter.a_2(context);
                builder.c = 2;
                return new Emitter(builder);
            }
        }));
        this.subject$delegate = x_2.R((Function0)(new Function0() {
            public final Subject invoke() {
                Subject.a_2 builder = new Subject.a_2();
                builder.a = context;
                return new Subject(builder);
            }
        }));
        this.tracker$delegate = x_2.R((Function0)(new Function0() {
            public final Tracker invoke() {
                try {
                    // The user agent combines the app's version name, the OS name from getOSName
                    // and the Android release. If the package lookup fails, the exception is only
                    // printed and the tracker is still built without that entry.
                    PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                    String versionName = pInfo.versionName;
                    String userAgent = "Sample App/" + versionName + " okhttp/3.11.0 " + getOSName() + '/' + Build.VERSION.RELEASE;
                    SnowplowManagerImpl.this.getSubject().a.put("ua", userAgent);
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
                // Calling getEmitter and getSubject here forces both to exist before the tracker,
                // and by this point the subject already holds the user agent.
                Tracker.b_2 params = new Tracker.b_2(getEmitter(), context);
                params.e = getSubject();
                params.f = 2;
                params.g = true;
                params.j = true;
                return Tracker.a(Tracker.a(new Tracker(params)));
            }
        }));
        this.experimentsContextsList = new ArrayList();
        this.devicesIdsContext$delegate = x_2.R((Function0)(new Function0() {
            public final SelfDescribingJson invoke() {
                return createDeviceIDsContext();
            }
        }));
    }

    public SnowPlowEvent resolveEvent(final String eventType) {
        // Both "screen_view" and "view" map to View, and any unrecognized string falls through to
        // Universal, so this never returns null. A null eventType throws NullPointerException from
        // the string switch.
        switch (eventType) {
            case "video_metadata":
                return new SnowPlowEvent.VideoMetadata();
            case "screen_view":
            case "view":
                return new SnowPlowEvent.View();
            case "click":
                return new SnowPlowEvent.Click();
            case "video":
                return new SnowPlowEvent.Video();
            case "authentication":
                return new SnowPlowEvent.Authenticate();
            case "conversion":
                return new SnowPlowEvent.Conversion();
            default:
                return new SnowPlowEvent.Universal();
        }
    }
}
