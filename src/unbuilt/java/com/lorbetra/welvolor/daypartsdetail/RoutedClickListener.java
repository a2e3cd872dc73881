/*
 * Dispatches clicks by an integer kind fixed at construction. Kinds 0 through 23 cast the stored
 * target to a screen type and call that screen's static handler with the clicked view. Every other
 * kind treats target as a ButtonView and runs an inline path that first logs the button's event
 * name and then hands the click to the button's own listener. That path checks CrashGuard before
 * acting and catches any Throwable, passing it to CrashGuard.handleThrowable. The final kind and
 * target must match, since the casts happen only on click.
 */
package com.lorbetra.welvolor.daypartsdetail;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.lorbetra.welvolor.healthyOnboarding.postsignup.HealthyYogaStoriesActivity;
import com.lorbetra.welvolor.legacyworkouts.LegacyWorkoutsActivity;
import com.lorbetra.welvolor.player.BingeScreenDialog;
import com.lorbetra.welvolor.postworkoutappealfeedback.PostWorkoutAppealFeedbackActivity;
import com.lorbetra.welvolor.sales.annual_offer.AnnualOfferFragment;
import com.lorbetra.welvolor.settings.account.AccountSettingsActivity;
import com.lorbetra.welvolor.settings.personalization.PersonalizationSettingsActivity;
import com.lorbetra.welvolor.settings.reminders.WorkoutRemindersSettingsActivity;
import com.lorbetra.welvolor.sharing.ui.SharingActivity;
import com.lorbetra.welvolor.signup.SignupActivity;
import com.lorbetra.welvolor.subscriptionManagement.SubscriptionManagementActivity;
import com.lorbetra.welvolor.ui.challengedetail.ChallengeDetailActivity;
import com.lorbetra.welvolor.ui.dailyquiz.sessionreminder.SessionReminderFragment;
import com.lorbetra.welvolor.ui.dailytracking.steps.GoalStepsFragment;
import com.lorbetra.welvolor.ui.dailytracking.weight.goalweight.GoalWeightDialogFragment;
import com.lorbetra.welvolor.ui.dailytracking.weight.input.InputWeightFragment;
import com.lorbetra.welvolor.ui.dialogs.SalesDialog;
import com.lorbetra.welvolor.ui.home.explore.ExploreFragment;
import com.lorbetra.welvolor.ui.home.profile.ProfileFragment;
import com.lorbetra.welvolor.ui.welcome_back.connect_health.ConnectToHealthFragment;
import com.lorbetra.welvolor.ui.welcome_back.weekly_goal.WeeklyGoalFragment;
import com.lorbetra.welvolor.verticalOnboarding.SetWeightFragmentVertical;
import com.lorbetra.welvolor.workoutdetail.WorkoutDetailActivity;

import j7.CrashGuard;
import p6.ButtonView;
import p6.FeatureGate;
import q6.EventLogger;

public final class RoutedClickListener implements android.view.View.OnClickListener {
   /**
    * Values 0 to 23 pick a listed screen handler; 24 and any other value, negative ones included,
    * run the ButtonView branch.
    */
   public final int kind;
  @Override public final void onClick(android.view.View view) {
    // Only the default branch wraps its work in try blocks; the listed cases call their handlers
    // directly, so a ClassCastException from a wrong target propagates.
    switch (kind) {
      case 0: {
        DaypartsDetailActivity.onAddActionsClick((DaypartsDetailActivity)target, view);
        break;
      }
      case 1: {
        HealthyYogaStoriesActivity.onCloseClicked((HealthyYogaStoriesActivity)target, view);
        break;
      }
      case 2: {
        LegacyWorkoutsActivity.onNavigationClick((LegacyWorkoutsActivity)target, view);
        break;
      }
      case 3: {
        BingeScreenDialog.clickBackToWorkout((BingeScreenDialog)target, view);
        break;
      }
      case 4: {
        PostWorkoutAppealFeedbackActivity.onEasyClick((PostWorkoutAppealFeedbackActivity)target, view);
        break;
      }
      case 5: {
        AnnualOfferFragment.onResubscribeClick((AnnualOfferFragment)target, view);
        break;
      }
      case 6: {
        AccountSettingsActivity.onLastNameClick((AccountSettingsActivity)target, view);
        break;
      }
      case 7: {
        PersonalizationSettingsActivity.onHeightClick((PersonalizationSettingsActivity)target, view);
        break;
      }
      case 8: {
        WorkoutRemindersSettingsActivity.onThursdayClick((WorkoutRemindersSettingsActivity)target, view);
        break;
      }
      case 9: {
        SharingActivity.onSaveImageClicked((SharingActivity)target, view);
        break;
      }
      case 10: {
        SignupActivity.onEmailSignUpButtonClicked((SignupActivity)target, view);
        break;
      }
      case 11: {
        SubscriptionManagementActivity.cancelPlanClick((SubscriptionManagementActivity)target, view);
        break;
      }
      case 12: {
        ChallengeDetailActivity.onCloseClick((ChallengeDetailActivity)target, view);
        break;
      }
      case 13: {
        SessionReminderFragment.onSetReminderButtonClick((SessionReminderFragment)target, view);
        break;
      }
      case 14: {
        GoalStepsFragment.onStepsViewClick((GoalStepsFragment)target, view);
        break;
      }
      case 15: {
        GoalWeightDialogFragment.dismissClick((GoalWeightDialogFragment)target, view);
        break;
      }
      case 16: {
        InputWeightFragment.onDateButtonClick((InputWeightFragment)target, view);
        break;
      }
      case 17: {
        // Cast is to the platform Dialog, so any Dialog instance satisfies it regardless of the
        // SalesDialog handler it is passed to.
        SalesDialog.onSalesCloseClicked((Dialog)target, view);
        break;
      }
      case 18: {
        ExploreFragment.onChallengesClick((ExploreFragment)target, view);
        break;
      }
      case 19: {
        ProfileFragment.onSettingsIconClicked((ProfileFragment)target, view);
        break;
      }
      case 20: {
        ConnectToHealthFragment.onContinueClick((ConnectToHealthFragment)target, view);
        break;
      }
      case 21: {
        WeeklyGoalFragment.onDoneButtonClick((WeeklyGoalFragment)target, view);
        break;
      }
      case 22: {
        SetWeightFragmentVertical.handleBackClick((SetWeightFragmentVertical)target, view);
        break;
      }
      case 23: {
        WorkoutDetailActivity.onDownloadClicked2((WorkoutDetailActivity)target, view);
        break;
      }
      default: {
        // The cast sits outside every try block, so a target that is not a ButtonView throws
        // ClassCastException before any CrashGuard check runs.
        final ButtonView button = (ButtonView)target;
        {
          Context context = null;
          // When the ButtonView class is flagged, the method returns at once: nothing is logged
          // and neither listener is called.
          if(CrashGuard.isObjectCrashing(ButtonView.class)) return;
          try {
            context = button.getContext();
            // Log the click event, then forward the click to the registered listener.
            if(!CrashGuard.isObjectCrashing(button)) {
              try {
                // Created fresh on each click and not kept, so nothing carries over between clicks
                // through the logger.
                EventLogger logger = new EventLogger(context, null);
                String eventName = button.eventName;
                // The event name is read before the gate check, but logEvent runs only while
                // FeatureGate.isEnabled() returns true; with the gate off, the click is still
                // forwarded.
                if(FeatureGate.isEnabled()) {
                  logger.logEvent(eventName, null);
                }
              }
              catch(final Throwable throwable) {
                // A failure while logging is reported against this button instance and does not
                // stop the click from being forwarded.
                CrashGuard.handleThrowable(button, throwable);
              }
            }
            // clickListener takes priority: when it is set, fallbackClickListener is not called
            // for this click, and when both are null the click does nothing further.
            View.OnClickListener clickListener = button.clickListener;
            if(clickListener != null) {
              clickListener.onClick(view);
            } else {
               {
                View.OnClickListener fallbackClickListener = button.fallbackClickListener;
                if(fallbackClickListener != null) {
                  fallbackClickListener.onClick(view);
                }
              }
            }
          }
          catch(final Throwable throwable) {
            // Failures from getContext or from either forwarded listener land here and are
            // reported against the ButtonView class rather than the instance.
            CrashGuard.handleThrowable(ButtonView.class, throwable);
          }
        }
        break;
      }
    }
  }
  /**
   * Kind comes first, then target, matching ActionClickListener and ScreenClickListener.
   */
  public RoutedClickListener(final int kind, final Object target) {
    this.kind = kind;
    this.target = target;
  }

  /**
   * Object so the same class can hold both screens and ButtonView instances; the type is checked
   * only by the casts in onClick.
   */
  public final Object target;
}
