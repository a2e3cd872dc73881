/*
 * One click listener class shared by many screens. Each instance stores an owner and a kind
 * number, and onClick uses the kind to choose which static handler gets the owner and the clicked
 * view. Kinds 0 to 20 each map to one handler on a daypart, music, search, settings, subscription,
 * challenge, quiz, tracking, explore, health, onboarding, streak or workout class. Any other kind
 * treats the owner as a ReminderDialogFragment and cancels it. A caller that reaches that branch
 * with a number above 20 would change behaviour if that number later got its own case.
 */
package com.lorbetra.welvolor.daypartsdetail;

import android.view.View;

import com.lorbetra.welvolor.daypartsdetail.editActions.DaypartsEditActionsActivity;
import com.lorbetra.welvolor.music.MusicActivity;
import com.lorbetra.welvolor.search.ui.SearchActivity;
import com.lorbetra.welvolor.settings.SettingsActivity;
import com.lorbetra.welvolor.settings.account.AccountSettingsActivity;
import com.lorbetra.welvolor.settings.personalization.PersonalizationSettingsActivity;
import com.lorbetra.welvolor.settings.reminders.WorkoutRemindersSettingsActivity;
import com.lorbetra.welvolor.settings.workoutmusic.SongsAdapter;
import com.lorbetra.welvolor.subscriptionManagement.SubscriptionManagementActivity;
import com.lorbetra.welvolor.ui.challengedetail.ChallengeDetailActivity;
import com.lorbetra.welvolor.ui.dailyquiz.sessionreminder.SessionReminderFragment;
import com.lorbetra.welvolor.ui.dailytracking.water.GoalWaterTrackerFragment;
import com.lorbetra.welvolor.ui.dailytracking.weight.input.InputWeightFragment;
import com.lorbetra.welvolor.ui.home.explore.ExploreFragment;
import com.lorbetra.welvolor.ui.welcome_back.connect_health.ConnectToHealthFragment;
import com.lorbetra.welvolor.ui.welcome_back.success_goals.SuccessGoalsFragment;
import com.lorbetra.welvolor.ui.workouts.streak.otherworkoutofday.WorkoutStreakOtherOfDayActivity;
import com.lorbetra.welvolor.verticalOnboarding.SetBirthdayFragmentVertical;
import com.lorbetra.welvolor.verticalOnboarding.SetWeightFragmentVertical;
import com.lorbetra.welvolor.workoutdetail.WorkoutDetailActivity;

import reminder.ReminderDialogFragment;

public final class ViewDispatchClickListener implements View.OnClickListener {
    /**
     * The owner is typed as Object so one class can serve unrelated owners. Its type is only
     * checked by the cast in the case that runs.
     */
    public final Object owner;
    public final int kind;

    /**
     * The arguments come in the order kind, then owner, unlike ActivityDialogClickListener, which
     * takes the activity first.
     */
    public ViewDispatchClickListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View l) {
        // A kind paired with an owner of a different type throws ClassCastException on click, not
        // at construction.
        switch (this.kind) {
            case 0:
                DaypartsDetailActivity.onSettingsIconClick((DaypartsDetailActivity)this.owner, l); break;
            case 1:
                DaypartsEditActionsActivity.onDoneButtonClick((DaypartsEditActionsActivity)this.owner, l); break;
            case 2:
                MusicActivity.onGoBackClick((MusicActivity)this.owner, l); break;
            case 3:
                SearchActivity.onCancelClicked((SearchActivity)this.owner, l); break;
            case 4:
                SettingsActivity.onAccountClick((SettingsActivity)this.owner, l); break;
            case 5:
                AccountSettingsActivity.onFirstNameClick((AccountSettingsActivity)this.owner, l); break;
            case 6:
                PersonalizationSettingsActivity.onBirthdayClick((PersonalizationSettingsActivity)this.owner, l); break;
            case 7:
                WorkoutRemindersSettingsActivity.onWednesdayClick((WorkoutRemindersSettingsActivity)this.owner, l); break;
            case 8:
                // Here the owner is a songs list view holder rather than a screen.
                SongsAdapter.ViewHolder.onRowClicked((SongsAdapter.ViewHolder)this.owner, l); break;
            case 9:
                SubscriptionManagementActivity.cancelBothSubscriptionClick((SubscriptionManagementActivity)this.owner, l); break;
            case 10:
                ChallengeDetailActivity.onRestartClick((ChallengeDetailActivity)this.owner, l); break;
            case 11:
                SessionReminderFragment.onCloseButtonClick((SessionReminderFragment)this.owner, l); break;
            case 12:
                GoalWaterTrackerFragment.onCloseClickBridge((GoalWaterTrackerFragment)this.owner, l); break;
            case 13:
                InputWeightFragment.onTimeButtonClick((InputWeightFragment)this.owner, l); break;
            case 14:
                ExploreFragment.onExerciseClick((ExploreFragment)this.owner, l); break;
            case 15:
                ConnectToHealthFragment.onConnectClick((ConnectToHealthFragment)this.owner, l); break;
            case 16:
                SuccessGoalsFragment.onContinueClicked((SuccessGoalsFragment)this.owner, l); break;
            case 17:
                WorkoutStreakOtherOfDayActivity.onContinueButtonClick((WorkoutStreakOtherOfDayActivity)this.owner, l); break;
            case 18:
                SetBirthdayFragmentVertical.onBackClicked((SetBirthdayFragmentVertical)this.owner, l); break;
            case 19:
                SetWeightFragmentVertical.handleContinueClick((SetWeightFragmentVertical)this.owner, l); break;
            case 20:
                WorkoutDetailActivity.onFavoriteClicked((WorkoutDetailActivity)this.owner, l); break;
            // The default branch also covers negative kinds, not just numbers above 20.
            default:
                ReminderDialogFragment reminderDialogFragment = (ReminderDialogFragment)this.owner;
                reminderDialogFragment.cancel();
                return;
        }
    }
}
