/*
 * Routes a click to one of thirty screen-specific static handlers, chosen by an integer kind fixed
 * at construction. The stored target is cast to that handler's type and passed with the clicked
 * view. Unlike the sibling listeners in this package, the target field is typed
 * View.OnCreateContextMenuListener, so every object passed in must implement that interface as
 * well as being the concrete type its kind's case casts to. Kinds 0 through 28 have their own
 * case, and any other value reaches the SetFitnessLevelFragmentV1V2 handler. Both fields are
 * final, so the route is set once and cannot be changed.
 */
package com.lorbetra.welvolor.daypartsdetail;

import android.app.Dialog;
import android.view.View;

import com.lorbetra.welvolor.plank.PlankActivity;
import com.lorbetra.welvolor.recipedetail.ui.RecipeDetailsActivity;
import com.lorbetra.welvolor.sales.may20test.SalesFragmentV1;
import com.lorbetra.welvolor.sales.may20test.SalesNonEnFragmentV1;
import com.lorbetra.welvolor.settings.account.AccountSettingsActivity;
import com.lorbetra.welvolor.settings.personalization.PersonalizationSettingsActivity;
import com.lorbetra.welvolor.settings.reminders.WorkoutRemindersSettingsActivity;
import com.lorbetra.welvolor.signup.FirstNameFragment;
import com.lorbetra.welvolor.signup.SignupActivity;
import com.lorbetra.welvolor.story.YogaStoriesActivity;
import com.lorbetra.welvolor.subscriptionManagement.SubscriptionManagementActivity;
import com.lorbetra.welvolor.tvAttribution.AttributionActivity;
import com.lorbetra.welvolor.ui.collectiondetail.CollectionDetailActivity;
import com.lorbetra.welvolor.ui.dailyquiz.answer.AnswerQuizFragment;
import com.lorbetra.welvolor.ui.dailyquiz.howfeeltoday.AdviceHealthFragment;
import com.lorbetra.welvolor.ui.dailytracking.steps.TrackStepsFragment;
import com.lorbetra.welvolor.ui.dailytracking.water.GoalWaterTrackerFragment;
import com.lorbetra.welvolor.ui.dailytracking.weight.TrackWeightFragment;
import com.lorbetra.welvolor.ui.dailytracking.weight.input.InputWeightFragment;
import com.lorbetra.welvolor.ui.dialogs.WorkoutDialog;
import com.lorbetra.welvolor.ui.home.explore.ExploreFragment;
import com.lorbetra.welvolor.ui.onboarding.fragments.OnBoardingPersonalizedFragment;
import com.lorbetra.welvolor.ui.onboarding.login.LoginMethodFragment;
import com.lorbetra.welvolor.ui.onboarding.login.enteremail.EnterEmailFragment;
import com.lorbetra.welvolor.ui.subscription.UpgradeSubscriptionActivity;
import com.lorbetra.welvolor.ui.weeklygoal.fragments.program.CollectionsProgramFragment;
import com.lorbetra.welvolor.ui.welcome_back.goals.CurrentGoalsFragment;
import com.lorbetra.welvolor.ui.welcome_back.stop_training_reasons.StopTrainingFragment;
import com.lorbetra.welvolor.verticalOnboarding.SetFitnessLevelFragmentV1V2;

/**
 * Several screens get a different action here than in ActionClickListener, so one screen's
 * handlers can be spread over these listener classes under different kinds.
 */
public final class ContextMenuRoutedClickListener implements android.view.View.OnClickListener {
   /**
    * Read only by the switch in onClick: 0 to 28 select a listed case, and anything else, for
    * instance 29 or -3, takes the default.
    */
   public final int kind;
  /**
   * Forwards the clicked view unchanged as the second argument of whichever handler the kind
   * selects.
   */
  @Override public final void onClick(android.view.View view) {
    // A mismatched kind and target shows up only here: the cast in the chosen case throws
    // ClassCastException at click time, not when the listener is built.
    switch (kind) {
      case 0: {
        EditActionsBottomDialogFragment.dismissOnClick((EditActionsBottomDialogFragment)target, view);
        break;
      }
      case 1: {
        PlankActivity.onResetButtonClick((PlankActivity)target, view);
        break;
      }
      case 2: {
        RecipeDetailsActivity.onShareButtonClick((RecipeDetailsActivity)target, view);
        break;
      }
      case 3: {
        SalesFragmentV1.onTermsClick((SalesFragmentV1)target, view);
        break;
      }
      case 4: {
        SalesNonEnFragmentV1.onPrivacyClick((SalesNonEnFragmentV1)target, view);
        break;
      }
      case 5: {
        AccountSettingsActivity.onNavigateUpClick((AccountSettingsActivity)target, view);
        break;
      }
      case 6: {
        PersonalizationSettingsActivity.onBackClick((PersonalizationSettingsActivity)target, view);
        break;
      }
      case 7: {
        WorkoutRemindersSettingsActivity.onSundayClick((WorkoutRemindersSettingsActivity)target, view);
        break;
      }
      case 8: {
        FirstNameFragment.handleNextClick((FirstNameFragment)target, view);
        break;
      }
      case 9: {
        SignupActivity.onFacebookLoginButtonClicked((SignupActivity)target, view);
        break;
      }
      case 10: {
        YogaStoriesActivity.onBottomUnlockClicked((YogaStoriesActivity)target, view);
        break;
      }
      case 11: {
        SubscriptionManagementActivity.reactivateClick((SubscriptionManagementActivity)target, view);
        break;
      }
      case 12: {
        AttributionActivity.onContinueClicked((AttributionActivity)target, view);
        break;
      }
      case 13: {
        CollectionDetailActivity.onTrailerPlayClick((CollectionDetailActivity)target, view);
        break;
      }
      case 14: {
        AnswerQuizFragment.onContinueClicked((AnswerQuizFragment)target, view);
        break;
      }
      case 15: {
        AdviceHealthFragment.onContinueClick((AdviceHealthFragment)target, view);
        break;
      }
      case 16: {
        TrackStepsFragment.onGoalClick((TrackStepsFragment)target, view);
        break;
      }
      case 17: {
        GoalWaterTrackerFragment.onOunceUkTabClickBridge((GoalWaterTrackerFragment)target, view);
        break;
      }
      case 18: {
        TrackWeightFragment.onGoalWeightClick((TrackWeightFragment)target, view);
        break;
      }
      case 19: {
        InputWeightFragment.onSaveClick((InputWeightFragment)target, view);
        break;
      }
      case 20: {
        // This case casts to the platform Dialog rather than to WorkoutDialog, so any Dialog
        // target passes the cast.
        WorkoutDialog.onCloseIconClicked((Dialog)target, view);
        break;
      }
      case 21: {
        ExploreFragment.onMeditationClick((ExploreFragment)target, view);
        break;
      }
      case 22: {
        OnBoardingPersonalizedFragment.onContinueClick((OnBoardingPersonalizedFragment)target, view);
        break;
      }
      case 23: {
        LoginMethodFragment.onSignupBackClick((LoginMethodFragment)target, view);
        break;
      }
      case 24: {
        EnterEmailFragment.onBackButtonClickListener((EnterEmailFragment)target, view);
        break;
      }
      case 25: {
        UpgradeSubscriptionActivity.onUpgradeClicked((UpgradeSubscriptionActivity)target, view);
        break;
      }
      case 26: {
        CollectionsProgramFragment.onProgramViewClick((CollectionsProgramFragment)target, view);
        break;
      }
      case 27: {
        CurrentGoalsFragment.onContinueClicked((CurrentGoalsFragment)target, view);
        break;
      }
      case 28: {
        StopTrainingFragment.handleContinueClick((StopTrainingFragment)target, view);
        break;
      }
      // Covers 29 and every unlisted value; for example, kind 100 with a
      // SetFitnessLevelFragmentV1V2 target behaves the same as kind 29.
      default: {
        SetFitnessLevelFragmentV1V2.onBackClicked((SetFitnessLevelFragmentV1V2)target, view);
        break;
      }
    }
  }
  /**
   * Takes target before kind, the reverse of the other listeners here; passing the arguments in
   * the other order does not compile, because an int is not an OnCreateContextMenuListener.
   */
  public ContextMenuRoutedClickListener(final android.view.View.OnCreateContextMenuListener target,
      final int kind) {
    this.kind = kind;
    this.target = target;
  }

  /**
   * Declared with the interface type rather than Object, which narrows what can be stored but
   * still leaves the concrete type to the cast in onClick.
   */
  public final android.view.View.OnCreateContextMenuListener target;
}
