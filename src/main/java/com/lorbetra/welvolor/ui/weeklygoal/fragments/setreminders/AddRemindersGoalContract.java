/*
 * Declares the presenter and view for a reminders step. The presenter is attached to a View, sends
 * view and click events tagged with a TypeOfReminders, and returns a stored TimeOfDay. It also
 * handles the enable or later choice for several flows. The View only offers goNextScreen.
 */
package com.lorbetra.welvolor.ui.weeklygoal.fragments.setreminders;

import android.content.Context;

import com.lorbetra.welvolor.core.OnboardingActivityLevel;
import com.lorbetra.welvolor.core.TypeOfReminders;
import com.lorbetra.welvolor.user.TimeOfDay;

public interface AddRemindersGoalContract {

    interface Presenter {
        void attach(View v);
        void detach();

        /**
         * Hour and minute arrive as ints here but as Strings in sendClickEvent, so callers convert
         * between the two forms.
         */
        void sendViewEvent(TypeOfReminders typeOfReminders, int currHour, int currMinute);
        void sendClickEvent(TypeOfReminders typeOfReminders, String eventName, String hour, String minute);
        TimeOfDay loadRemindersHourAndMinutes();
        void onRemindersEnableClickIntroductionProgram(
            Context context,
            int hour, int minute,
            OnboardingActivityLevel onboardingActivityLevel,
            TypeOfReminders typeOfReminders, String consistencyGoal
        );
        void onRemindersEnableClickBeginnerProgram(
            Context context,
            int hour, int minute,
            OnboardingActivityLevel onboardingActivityLevel,
            TypeOfReminders typeOfReminders, String consistencyGoal
        );
        /**
         * The weekly goal variants omit the OnboardingActivityLevel that the program variants
         * take.
         */
        void onRemindersEnableClickSetWeeklyGoal(
            Context context,
            int hour, int minute,
            TypeOfReminders typeOfReminders, String consistencyGoal
        );
        void onRemindersEnableClickEditWeeklyGoal(
            Context context,
            int hour, int minute,
            TypeOfReminders typeOfReminders, String consistencyGoal
        );
        /**
         * Unlike the enable handlers, this takes no hour, minute or activity level.
         */
        void onRemindersLaterClickSetWeeklyGoal(
            Context context,
            TypeOfReminders typeOfReminders, String consistencyGoal
        );
    }

    interface View {
        void goNextScreen();
    }
}
