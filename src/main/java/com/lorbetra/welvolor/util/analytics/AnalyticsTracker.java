package com.lorbetra.welvolor.util.analytics;

import com.lorbetra.welvolor.analytics.multitracker.MultiTracker;
import com.lorbetra.welvolor.workout.WorkoutState;

/**
 * Screen and interaction tracking for the views. Each event is a category with "key=value"
 * attributes, handed on to every tracker registered with {@link MultiTracker}.
 */
public class AnalyticsTracker {

    private static final AnalyticsTracker instance = new AnalyticsTracker();

    public static AnalyticsTracker getInstance() {
        return instance;
    }

    public void track(String category, String... attributes) {
        MultiTracker.getInstance().logEvent(category, attributes);
    }

    public void trackEvent(String category, String... attributes) {
        track(category, attributes);
    }

    public void trackUserEvent(String category, String... attributes) {
        track(category, attributes);
    }

    public void trackAction(String category, String... attributes) {
        track(category, attributes);
    }

    public void logEvent(String category, String... attributes) {
        track(category, attributes);
    }

    /**
     * The details screen of a workout was shown.
     */
    public void trackWorkoutDetails(WorkoutState workoutState) {
        track("workout_details", "id=" + workoutState.getWorkoutId(), "type=" + workoutState.getType());
    }

    /**
     * A property of a group (e.g. "User"): handed on as an internal event "key=value".
     */
    public void setProperty(String group, String key, String value) {
        MultiTracker.getInstance().logInternal(group, key + "=" + value);
    }

    public void logException(Throwable throwable) {
        MultiTracker.getInstance().logException(throwable);
    }
}
