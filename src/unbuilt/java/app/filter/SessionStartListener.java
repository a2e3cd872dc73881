/*
 * Reacts to a new session. It first dispatches a SESSION_START event through the manager. Then, if
 * location collection is on and a fine or coarse location permission is granted, it asks the
 * system for one location fix, delivered as a broadcast. It then requests a trigger refresh, may
 * submit a SessionStartTask, and finally clears every key in the config provider's preferences.
 * Location failures are logged and never stop the later steps, and all state is reached through
 * the shared TriggerManager.
 */
package app.filter;

import android.app.PendingIntent;
import android.content.Intent;
import android.location.Criteria;

import com.appboy.Appboy;

import org.json.JSONObject;

import app.events.EventListener;
import app.support.PermissionUtils;
import app.support.SdkLogger;
import app.support.StringUtils;
import app.tasks.SessionStartTask;

public final class SessionStartListener implements EventListener {
    public final TriggerManager manager;

    public SessionStartListener(TriggerManager manager) {
        this.manager = manager;
    }

    @Override
    public final void trigger(Object message) {
        // Throws ClassCastException for any other message type, before anything is dispatched.
        SessionStartEvent triggeredActions = (SessionStartEvent) message;
        SdkLogger.debug(TriggerManager.tag,
            "Session start event for new session received.");

        ServerEvent sessionTrigger = new ServerEvent(EventType.SESSION_START, new JSONObject());
        manager.triggerDispatcher.dispatch(sessionTrigger);

        // Assumes the manager's location provider is a LocationTracker; the tracker's flag,
        // context, cached provider and LocationManager drive everything below.
        LocationTracker locationTracker = (LocationTracker)manager.locationProvider;
        if (!locationTracker.locationCollectionEnabled) {
            SdkLogger.info(LocationTracker.TAG,
                "Did not request single location update. Location collection is disabled.");
        } else if (PermissionUtils.hasPermission(locationTracker.context, "android.permission.ACCESS_FINE_LOCATION")
                || PermissionUtils.hasPermission(locationTracker.context, "android.permission.ACCESS_COARSE_LOCATION")) {
            String provider;
            // With fine permission the passive provider is used, which only receives fixes that
            // other requests already produce, so no provider lookup is needed.
            if (PermissionUtils.hasPermission(locationTracker.context, "android.permission.ACCESS_FINE_LOCATION")) {
                provider = "passive";
            } else {
                // Look up and remember the best enabled provider for coarse, low-power updates.
                provider = locationTracker.bestProvider;
                // Only when nothing is cached is getBestProvider asked for an enabled coarse,
                // low-power provider; a null answer is cached too, so the lookup repeats on the
                // next session.
                if (provider == null) {
                    Criteria criteria = new Criteria();
                    criteria.setAccuracy(Criteria.ACCURACY_COARSE);
                    criteria.setPowerRequirement(Criteria.POWER_LOW);
                    provider = locationTracker.locationManager.getBestProvider(criteria, true);
                    locationTracker.bestProvider = provider;
                }
            }
            if (StringUtils.isNullOrBlank(provider)) {
                SdkLogger.debug(LocationTracker.TAG,
                    "Could not request single location update. Android location provider not found.");
            } else {
                try {
                    SdkLogger.debug(LocationTracker.TAG, "Requesting single location update.");
                    Intent intent = new Intent(locationTracker.packageName + ".SINGLE_APPBOY_LOCATION_UPDATE");
                    // Request code 0 with FLAG_UPDATE_CURRENT means each session reuses the one
                    // PendingIntent for this action instead of creating another.
                    PendingIntent broadcast = PendingIntent.getBroadcast(locationTracker.context, 0, intent,
                        PendingIntent.FLAG_UPDATE_CURRENT);
                    locationTracker.locationManager.requestSingleUpdate(provider, broadcast);
                } catch (SecurityException e) {
                    SdkLogger.warnWithError(e, LocationTracker.TAG,
                        "Failed to request single location update due to security exception from insufficient permissions.");
                } catch (Exception e) {
                    SdkLogger.warnWithError(e, LocationTracker.TAG,
                        "Failed to request single location update due to exception.");
                }
            }
        } else {
            SdkLogger.info(LocationTracker.TAG,
                "Did not request single location update. Fine grained location permissions not found.");
        }

        manager.requestTriggerRefresh();
        Appboy appboy = Appboy.f(manager.context);
        if (!Appboy.g()) {
            appboy.r.submit(new SessionStartTask(appboy, false));
        }
        ConfigProvider brazeLocalConfig = manager.configProvider;

        // Locking the provider keeps the clear from interleaving with other code that synchronizes
        // on it; apply writes the change asynchronously.
        synchronized (brazeLocalConfig) {
            SdkLogger.verbose(ConfigProvider.TAG,
                "Push token cache cleared.");
            brazeLocalConfig.preferences.edit()
                .clear()
                .apply();
        }
    }
}
