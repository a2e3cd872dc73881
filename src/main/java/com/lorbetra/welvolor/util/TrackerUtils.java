/*
 * Keeps per-key boolean flags and integer counters in the default shared preferences, and sends
 * user and profile data to Appboy and Firebase. Every preference method does nothing, or returns
 * false or 0, while App.getInstance() is null. Counter writes go through setTrackingCounter, which
 * also logs a capped count event through MultiTracker. updateUser remembers the last user it sent
 * in a static field, so repeated calls with an equal user send nothing.
 */
package com.lorbetra.welvolor.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.appboy.Appboy;
import com.appboy.AppboyUser;
import com.appboy.enums.Gender;
import com.appboy.enums.Month;
import com.lorbetra.welvolor.App;
import com.lorbetra.welvolor.analytics.multitracker.MultiTracker;
import com.lorbetra.welvolor.user.Profile;
import com.lorbetra.welvolor.user.User;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import timber.log.Timber;

/**
 * Stores tracking counters and attributes in the preferences and pushes user data
 * to Appboy and Firebase.
 */
public class TrackerUtils {

    /**
     * Last user whose data was sent. updateUser compares it with equals and replaces it only with
     * a loaded user that has a positive id.
     */
    private static User currentUser;

    /**
     * Marks the flag as done by storing true. apply writes to disk asynchronously.
     */
    public static void setTrackingAttribute(String attribute) {
        if (App.getInstance() != null) {
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(
                    App.getInstance().getApplicationContext());
            prefs.edit().putBoolean(attribute, true).apply();
        }
    }

    public static void setTrackingAttribute(String attribute, boolean value) {
        if (App.getInstance() != null) {
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(
                    App.getInstance().getApplicationContext());
            prefs.edit().putBoolean(attribute, value).apply();
        }
    }

    /**
     * Flags that were never set read as false.
     */
    public static boolean isTrackingAttributeDone(String type) {
        if (App.getInstance() != null) {
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(
                    App.getInstance().getApplicationContext());
            return prefs.getBoolean(type, false);
        }
        return false;
    }

    /**
     * Reads the stored value, 0 when absent, and stores it plus one through setTrackingCounter, so
     * the increment is also logged. The read and the write are separate steps.
     */
    public static void incrementTrackingCounter(String workoutCounter) {
        Timber.d("incrementTrackingCounter(%s)", workoutCounter);

        if (App.getInstance() != null) {
            final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(
                    App.getInstance().getApplicationContext());
            int position = prefs.getInt(workoutCounter, 0);
            TrackerUtils.setTrackingCounter(workoutCounter, position + 1);
        }
    }

    public static void setTrackingCounter(String workoutCounter, int position) {
        Timber.d("setTrackingCounter(%s, %d)", workoutCounter, position);

        if (App.getInstance() != null) {

            // Counts up to 10 are logged exactly, and any count from 11 up is logged as 10+. A
            // stored count of 11 logs key=10+, while 10 logs key=10. The preference still stores
            // the exact value.
            if (position < 11) {
                MultiTracker.getInstance().logEvent("facebook_multi_counts", workoutCounter + "=" + position);
            } else {
                MultiTracker.getInstance().logEvent("facebook_multi_counts", workoutCounter + "=10+");
            }
            final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(
                    App.getInstance().getApplicationContext());

            Timber.d("Storing %s = %d in preferences", workoutCounter, position);

            prefs.edit().putInt(workoutCounter, position).apply();
        }
    }

    public static int getTrackingCounter(String workoutCounter) {
        if (App.getInstance() != null) {
            final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(
                    App.getInstance().getApplicationContext());
            return prefs.getInt(workoutCounter, 0);
        } else {
            return 0;
        }
    }

    public static void updateUser(Context applicationContext, User currentUser) {
        // only if current user object
        // different than the cached instance
        // update Appboy user attr
        if (TrackerUtils.currentUser == null || !TrackerUtils.currentUser.equals(currentUser)) {
            // update cached current user
            // and the attribute tracking tools (appboy, Firebase).

            // only users whose info is fully loaded are tracked
            if (currentUser != null && currentUser.getId() > 0
                    && currentUser.isLoaded()
            ) {
                // The cache is set before the Appboy calls. If getCurrentUser returns null below,
                // this call also skips the Firebase part, and later calls with an equal user still
                // send nothing.
                TrackerUtils.currentUser = currentUser;

                Timber.d("updateUser: testing with %s", currentUser);
                final Appboy appboy = Appboy.getInstance(applicationContext);

                // Appboy user ids are strings, so the numeric id is concatenated onto an empty
                // string. Firebase gets its id in the same form.
                appboy.changeUser("" + currentUser.getId());

                AppboyUser appboyUser = appboy.getCurrentUser();
                if (appboyUser == null) {
                    return;
                }
                if (currentUser.getEmail() != null) {
                    appboyUser.setEmail(currentUser.getEmail());
                }
                // The gender string m maps to male and other maps to other. Any other value, null
                // included, is sent as female.
                if ("m".equals(currentUser.getGender())) {
                    appboyUser.setGender(Gender.MALE);
                } else if ("other".equals(currentUser.getGender())) {
                    appboyUser.setGender(Gender.OTHER);
                } else {
                    appboyUser.setGender(Gender.FEMALE);
                }
                if (currentUser.getDateOfBirth() != null) {
                    Calendar cal = Calendar.getInstance();
                    cal.setTime(currentUser.getDateOfBirth());
                    // Calendar.MONTH is zero-based, with January as 0, and that value is passed to
                    // Month.getMonth unchanged.
                    appboyUser.setDateOfBirth(cal.get(Calendar.YEAR),
                            Month.getMonth(cal.get(Calendar.MONTH)), cal.get(Calendar.DAY_OF_MONTH));
                }
                appboyUser.setFirstName(currentUser.getFirstName());
                appboyUser.setLastName(currentUser.getLastName());
                // Only the first goal is sent, and only when the goals array has at least one
                // entry.
                if (currentUser.getGoals() != null && currentUser.getGoals().length > 0) {
                    appboyUser.setCustomUserAttribute("goals", "" + currentUser.getGoals()[0]);
                }

                // Weight, goal weight and height are sent in kg and cm, as strings built by
                // concatenation.
                appboyUser.setCustomUserAttribute("weight_in_kg", "" + currentUser.getWeightByType("kg"));

                appboyUser.setCustomUserAttribute("weight_goal_in_kg", "" + currentUser.getGoalWeightByType("kg"));

                appboyUser.setCustomUserAttribute("height_in_cm", "" + currentUser.getHeightByType("cm"));
                // Asks Appboy to send the queued attribute changes now rather than on its own
                // schedule.
                appboy.requestImmediateDataFlush();

                FirebaseAnalytics firebase =  FirebaseAnalytics.getInstance(applicationContext);
                firebase.setUserId("" + currentUser.getId());

                if (currentUser.getGoals() != null && currentUser.getGoals().length > 0) {
                    firebase.setUserProperty("Goal",
                            currentUser.getGoals()[0]);
                }
                // Gender and active program are sent as stored, without the Appboy mapping above.
                // Pro is sent as yes or no.
                firebase.setUserProperty("Gender", currentUser.getGender());
                firebase.setUserProperty("Pro", currentUser.isPro() ? "yes" : "no");
                firebase.setUserProperty("Active_Program", String.valueOf(currentUser.getActiveProgram()));


                Timber.d("Firebase.setUserId(id=%d)", currentUser.getId());
                if (currentUser.getGoals() != null && currentUser.getGoals().length > 0) {
                    Timber.d("Firebase.setGoal(goal=%s)", currentUser.getGoals()[0]);
                }
                Timber.d("Firebase.setGender(gender=%s)", currentUser.getGender());
                Timber.d("Firebase.getActiveProgram(activeProgram=%d)", currentUser.getActiveProgram());
            }
        }
    }

    /**
     * Builds a map of workout counts from the profile, sends each one as an Appboy custom
     * attribute for userID, then logs the map. A null profile leaves the map empty. A null workout
     * counter leaves only completed_workouts.
     */
    public static void updateProfile(Context context, long userID, Profile profile) {
        HashMap<String, Integer> p = new HashMap<>();
        if (profile != null) {
            p.put("completed_workouts", profile.getCompletedWorkouts());
            if (profile.getWorkoutCounter() != null) {
                p.put("workouts_5min", profile.getWorkoutCounter().getWorkout5Min());
                p.put("workouts_of_day", profile.getWorkoutCounter().getWorkoutOfDay());
                p.put("workouts_list_workout", profile.getWorkoutCounter().getWorkoutListWorkout());
                p.put("workouts_coach", profile.getWorkoutCounter().getWorkoutCoach());
                p.put("workouts_sets", profile.getWorkoutCounter().getWorkoutsSets());
                p.put("workouts_other", profile.getWorkoutCounter().getWorkoutsOther());
            }
        }

        // Without a context Appboy is skipped, but the counts are still logged below.
        if (context != null) {
            Timber.d("have context - appboy time");
            final Appboy appboy = Appboy.getInstance(context);


            appboy.changeUser("" + userID);

            AppboyUser appboyUser = appboy.getCurrentUser();
            // Returning here on a null Appboy user also skips the log loop below.
            if (appboyUser == null) {
                return;
            }

            // HashMap iteration order is unspecified, so the attributes are set in no fixed order.
            for (Map.Entry<String, Integer> entry : p.entrySet()) {
                String key = entry.getKey();
                Integer attr = entry.getValue();
                appboyUser.setCustomUserAttribute(key, attr);
            }
        }

        for (Map.Entry<String, Integer> entry : p.entrySet()) {
            String key = entry.getKey();
            Integer value = entry.getValue();
            Timber.d("%s - %d", key, value);
        }

    }

}
