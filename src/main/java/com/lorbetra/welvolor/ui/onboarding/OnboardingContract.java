/*
 * Pairs the onboarding screen's view and presenter. The view shows each answer (gender, goal,
 * weight, size, goal weight) and moves between steps. The presenter records the same answers plus
 * birthdate and activity level, and exposes the resulting User.
 */
package com.lorbetra.welvolor.ui.onboarding;

import com.lorbetra.welvolor.core.OnboardingActivityLevel;
import com.lorbetra.welvolor.ui.BaseContract;
import com.lorbetra.welvolor.user.User;

import java.util.Calendar;

public interface OnboardingContract {

    interface View extends BaseContract.View {
        void setGender(String gender);

        void setGoal(String goal);

        /**
         * Units travel as a string beside the number, so both sides must agree on the unit names.
         */
        void setWeight(float weight, String units);

        void next();

        void setSize(int size, String units);

        void setupContent();

        void back();

        String getGender();

        void goToWorkoutList(boolean onboardingTrack);

        void goToFlipCards();

        void setGoalWeight(float weight);

        void showNetworkError();
    }

    interface Presenter extends BaseContract.Presenter<View> {
        void setGender(String gender);

        void setGoal(String goal);

        void setWeight(float weight, String units);

        void setSize(int size, String unit);

        /**
         * Takes the date both as a Calendar and as an already formatted string.
         */
        void setBirthdate(Calendar calendar, String stringDate);

        void finishedOnboardingScreens(boolean finishedOnboardingScreens);

        User getUser();

        void setActivityLevel(OnboardingActivityLevel onboardingActivityLevel);

        void checkUserId();

        void setGoalWeight(float weight);
    }
}
