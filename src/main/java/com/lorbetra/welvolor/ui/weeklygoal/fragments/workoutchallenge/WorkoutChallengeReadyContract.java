/*
 * Declares a presenter that stores a workout challenge by string id and accepts or skips it. It
 * also sends click and view events, and starts and stops tracing keyed by a
 * TracingOfTimeNamingEnum. Its paired View interface is empty.
 */
package com.lorbetra.welvolor.ui.weeklygoal.fragments.workoutchallenge;

import com.lorbetra.welvolor.tracingoftime.TracingOfTimeNamingEnum;

public interface WorkoutChallengeReadyContract {

    interface Presenter {
        void attach(View v);
        void detach();

        void addWorkoutChallengeIdToStorage(String challengeId);
        void sendClickEvent(String whichChallenge, String eventName, String eventValue);
        void sendViewEvent(String screenName);
        void acceptChallenge(String challengeId);
        void startTracing(TracingOfTimeNamingEnum namingEnum);
        void stopTracing(String challengeTitle, TracingOfTimeNamingEnum namingEnum);
        void skipChallenge();
    }

    interface View {
    }
}
