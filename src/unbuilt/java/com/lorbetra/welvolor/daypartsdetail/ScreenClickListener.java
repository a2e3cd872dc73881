/*
 * Maps a fixed integer kind to one of many static screen click handlers, casting the stored target
 * to the type each handler expects and passing the clicked view through. Kinds 0 through 21 have
 * explicit cases. Every other value treats target as a Presenter and resets it, guarded by
 * CrashGuard. The listener's only state is two final fields set in the constructor. Kind and
 * target must agree when the listener is created, because a mismatch surfaces only as a
 * ClassCastException on click.
 */
package com.lorbetra.welvolor.daypartsdetail;

import android.app.Dialog;
import android.view.View;

import com.lorbetra.welvolor.debugmenu.ui.DebugMenuActivity;
import com.lorbetra.welvolor.settings.personalization.PersonalizationSettingsActivity;
import com.lorbetra.welvolor.settings.reminders.WorkoutRemindersSettingsActivity;
import com.lorbetra.welvolor.settings.workoutmusic.SongsAdapter;
import com.lorbetra.welvolor.subscriptionManagement.SubscriptionManagementActivity;
import com.lorbetra.welvolor.tvAttribution.AttributionActivity;
import com.lorbetra.welvolor.ui.challengedetail.ChallengeDetailActivity;
import com.lorbetra.welvolor.ui.dailyquiz.howfeeltoday.HowFeelTodayFragment;
import com.lorbetra.welvolor.ui.dailytracking.water.GoalWaterTrackerFragment;
import com.lorbetra.welvolor.ui.dialogs.WorkoutDialog;
import com.lorbetra.welvolor.ui.home.explore.ExploreFragment;
import com.lorbetra.welvolor.ui.home.profile.ProfileSections;
import com.lorbetra.welvolor.ui.home.profile.adapters.ActiveDaysAdapterDelegate;
import com.lorbetra.welvolor.ui.onboarding.login.EnterPasswordFragment;
import com.lorbetra.welvolor.ui.onboarding.login.LoginMethodFragment;
import com.lorbetra.welvolor.ui.weeklygoal.fragments.setreminders.AddRemindersGoalFragment;
import com.lorbetra.welvolor.ui.welcome_back.reminder.ReminderGoalFragment;
import com.lorbetra.welvolor.ui.welcome_back.success_goals.SelectedStopTrainingFragment;
import com.lorbetra.welvolor.verticalOnboarding.SetBirthdayFragmentVertical;
import com.lorbetra.welvolor.verticalOnboarding.SetHeightFragmentVertical;
import com.lorbetra.welvolor.verticalOnboarding.TopicsFragmentVariant2;
import com.lorbetra.welvolor.workoutdetail.WorkoutDetailActivity;

import j7.CrashGuard;
import p7.Presenter;

public final class ScreenClickListener implements android.view.View.OnClickListener {
   /**
    * Values 0 to 21 choose a screen handler; 22 or any other value, for example -1, resets a
    * Presenter.
    */
   public final int kind;
  @Override public final void onClick(android.view.View view) {
    // Apart from the default branch, no case catches exceptions, so failures inside a screen
    // handler propagate out of onClick.
    switch (kind) {
      case 0: {
        EditActionsBottomDialogFragment.cancelReminderClick((EditActionsBottomDialogFragment)target, view);
        break;
      }
      case 1: {
        DebugMenuActivity.onExportLogsClicked((DebugMenuActivity)target, view);
        break;
      }
      case 2: {
        PersonalizationSettingsActivity.onGenderClick((PersonalizationSettingsActivity)target, view);
        break;
      }
      case 3: {
        WorkoutRemindersSettingsActivity.onTuesdayClick((WorkoutRemindersSettingsActivity)target, view);
        break;
      }
      case 4: {
        SongsAdapter.ViewHolder.onPlayClicked((SongsAdapter.ViewHolder)target, view);
        break;
      }
      case 5: {
        SubscriptionManagementActivity.cancelOneSubscriptionClick((SubscriptionManagementActivity)target, view);
        break;
      }
      case 6: {
        AttributionActivity.onOtherSendClicked((AttributionActivity)target, view);
        break;
      }
      case 7: {
        ChallengeDetailActivity.onAcceptClick((ChallengeDetailActivity)target, view);
        break;
      }
      case 8: {
        HowFeelTodayFragment.onCloseClick((HowFeelTodayFragment)target, view);
        break;
      }
      case 9: {
        GoalWaterTrackerFragment.onSaveGoalClickBridge((GoalWaterTrackerFragment)target, view);
        break;
      }
      case 10: {
        // The platform Dialog type is enough here; any Dialog passes the cast before it reaches
        // the WorkoutDialog handler.
        WorkoutDialog.onGotItClicked((Dialog)target, view);
        break;
      }
      case 11: {
        ExploreFragment.onSearchClick((ExploreFragment)target, view);
        break;
      }
      case 12: {
        // The target type, ProfileSections.ActiveDaysSection, differs from the class that owns the
        // handler, so this kind must be built with the section object as target.
        ActiveDaysAdapterDelegate.ViewHolder.invokeEditClick((ProfileSections.ActiveDaysSection)target, view);
        break;
      }
      case 13: {
        EnterPasswordFragment.onResetPasswordClicked((EnterPasswordFragment)target, view);
        break;
      }
      case 14: {
        LoginMethodFragment.clickFacebookLoginButton((LoginMethodFragment)target, view);
        break;
      }
      case 15: {
        AddRemindersGoalFragment.onLaterClick((AddRemindersGoalFragment)target, view);
        break;
      }
      case 16: {
        ReminderGoalFragment.onContinueClicked((ReminderGoalFragment)target, view);
        break;
      }
      case 17: {
        SelectedStopTrainingFragment.onContinueClicked((SelectedStopTrainingFragment)target, view);
        break;
      }
      case 18: {
        SetBirthdayFragmentVertical.onContinueClicked((SetBirthdayFragmentVertical)target, view);
        break;
      }
      case 19: {
        SetHeightFragmentVertical.onBackClicked((SetHeightFragmentVertical)target, view);
        break;
      }
      case 20: {
        TopicsFragmentVariant2.onBackButtonClick((TopicsFragmentVariant2)target, view);
        break;
      }
      case 21: {
        WorkoutDetailActivity.onBackClicked((WorkoutDetailActivity)target, view);
        break;
      }
      default: {
        // The cast comes before the guard and the try, so a target that is not a Presenter throws
        // before CrashGuard is consulted.
        final Presenter presenter = (Presenter)target;
        {
          // If the Presenter class is flagged, the click returns without calling reset.
          if(CrashGuard.isObjectCrashing(Presenter.class)) return;
          try {
            presenter.reset();
          }
          catch(final Throwable throwable) {
            // Any Throwable from reset is handed to CrashGuard against the Presenter class instead
            // of being rethrown by this catch.
            CrashGuard.handleThrowable(Presenter.class, throwable);
          }
        }
        break;
      }
    }
  }
  /**
   * Target is stored as given, with no null or type check; a null target passes every cast,
   * reaches the screen handlers for kinds 0 to 21 as null, and in the Presenter branch the
   * NullPointerException from reset is caught and passed to CrashGuard.
   */
  public ScreenClickListener(final int kind, final Object target) {
    this.kind = kind;
    this.target = target;
  }

  /**
   * Declared as Object so screens, dialogs, profile sections and presenters can all be stored in
   * the same field.
   */
  public final Object target;
}
