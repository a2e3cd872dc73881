/*
 * Routes a click to one of many unrelated screens. An integer kind, chosen when the listener is
 * built, picks which static click handler runs. The stored target is cast to that handler's screen
 * type and passed along with the clicked view. Both values are final, so a listener's route never
 * changes after construction. The caller has to pair each kind with a target of the matching type,
 * because the cast happens only when the view is clicked; kinds 0 through 24 each have their own
 * case and every other value, negative ones included, falls to the last handler.
 */
package com.lorbetra.welvolor.daypartsdetail;

import android.view.View;

import com.lorbetra.welvolor.debugmenu.ui.DebugMenuActivity;
import com.lorbetra.welvolor.postworkoutappealfeedback.PostWorkoutAppealFeedbackActivity;
import com.lorbetra.welvolor.recipedetail.ui.RecipeDetailsActivity;
import com.lorbetra.welvolor.sales.SalesPageDialogFragment;
import com.lorbetra.welvolor.sales.may20test.SalesFragmentV1;
import com.lorbetra.welvolor.settings.personalization.PersonalizationSettingsActivity;
import com.lorbetra.welvolor.settings.reminders.WorkoutRemindersSettingsActivity;
import com.lorbetra.welvolor.settings.workoutmusic.SongsAdapter;
import com.lorbetra.welvolor.signup.LastNameFragment;
import com.lorbetra.welvolor.story.YogaStoriesActivity;
import com.lorbetra.welvolor.trailerplayer.TrailerPlayerActivity;
import com.lorbetra.welvolor.tvAttribution.AttributionActivity;
import com.lorbetra.welvolor.ui.dailytracking.steps.TrackStepsFragment;
import com.lorbetra.welvolor.ui.dailytracking.water.GoalWaterTrackerFragment;
import com.lorbetra.welvolor.ui.dailytracking.weight.TrackWeightFragment;
import com.lorbetra.welvolor.ui.dailytracking.weight.goalweight.GoalWeightDialogFragment;
import com.lorbetra.welvolor.ui.dailytracking.weight.input.InputWeightFragment;
import com.lorbetra.welvolor.ui.home.explore.ExploreFragment;
import com.lorbetra.welvolor.ui.onboarding.fragments.StepSuccessFragment;
import com.lorbetra.welvolor.ui.onboarding.login.LoginMethodFragment;
import com.lorbetra.welvolor.ui.weeklygoal.fragments.program.CollectionsProgramFragment;
import com.lorbetra.welvolor.ui.weeklygoal.fragments.setreminders.AddRemindersGoalFragment;
import com.lorbetra.welvolor.ui.workouts.music.PlaybackSpeedSettingsActivity;
import com.lorbetra.welvolor.verticalOnboarding.SetHeightFragmentVertical;
import com.lorbetra.welvolor.verticalOnboarding.TopicsFragmentVariant2;

/**
 * Holds no state beyond kind and target, so one instance can be attached to any number of views
 * that should all reach the same handler with the same screen.
 */
public final class ActionClickListener implements android.view.View.OnClickListener {
   /**
    * Selects the route in onClick: values 0 to 24 map to distinct handlers, and any other value,
    * such as 25 or -1, is handled by the default branch.
    */
   public final int kind;
  /**
   * Runs on every click of a view this listener is attached to and forwards the clicked view
   * unchanged, so the handler can tell which view fired.
   */
  @Override public final void onClick(android.view.View view) {
    // Each case casts target before calling its handler; if the target is not the type that case
    // expects, the click throws ClassCastException rather than being ignored.
    switch (kind) {
      case 0: {
        // EditActionsBottomDialogFragment lives in this same package, which is why it needs no
        // import.
        EditActionsBottomDialogFragment.goToEditActionsClick((EditActionsBottomDialogFragment)target, view);
        break;
      }
      case 1: {
        DebugMenuActivity.onApplyClicked((DebugMenuActivity)target, view);
        break;
      }
      case 2: {
        PostWorkoutAppealFeedbackActivity.onCloseClick((PostWorkoutAppealFeedbackActivity)target, view);
        break;
      }
      case 3: {
        RecipeDetailsActivity.onBackButtonClick((RecipeDetailsActivity)target, view);
        break;
      }
      case 4: {
        SalesPageDialogFragment.onCloseButtonClick((SalesPageDialogFragment)target, view);
        break;
      }
      case 5: {
        SalesFragmentV1.onPrivacyClick((SalesFragmentV1)target, view);
        break;
      }
      case 6: {
        PersonalizationSettingsActivity.onAvatarClick((PersonalizationSettingsActivity)target, view);
        break;
      }
      case 7: {
        WorkoutRemindersSettingsActivity.onMondayClick((WorkoutRemindersSettingsActivity)target, view);
        break;
      }
      case 8: {
        SongsAdapter.ViewHolder.onRowTapped((SongsAdapter.ViewHolder)target, view);
        break;
      }
      case 9: {
        LastNameFragment.onNextClick((LastNameFragment)target, view);
        break;
      }
      case 10: {
        YogaStoriesActivity.onImageCloseClicked((YogaStoriesActivity)target, view);
        break;
      }
      case 11: {
        TrailerPlayerActivity.onTrailerBackClicked((TrailerPlayerActivity)target, view);
        break;
      }
      case 12: {
        AttributionActivity.onBackClicked((AttributionActivity)target, view);
        break;
      }
      case 13: {
        TrackStepsFragment.onBackClick((TrackStepsFragment)target, view);
        break;
      }
      case 14: {
        GoalWaterTrackerFragment.onTrackerViewClick((GoalWaterTrackerFragment)target, view);
        break;
      }
      case 15: {
        TrackWeightFragment.onMinusClick((TrackWeightFragment)target, view);
        break;
      }
      case 16: {
        GoalWeightDialogFragment.saveWeightGoalClick((GoalWeightDialogFragment)target, view);
        break;
      }
      case 17: {
        InputWeightFragment.onCancelClick((InputWeightFragment)target, view);
        break;
      }
      case 18: {
        ExploreFragment.onMusicForFocusClick((ExploreFragment)target, view);
        break;
      }
      case 19: {
        StepSuccessFragment.onContinueClick((StepSuccessFragment)target, view);
        break;
      }
      case 20: {
        LoginMethodFragment.onGoogleSignInClick((LoginMethodFragment)target, view);
        break;
      }
      case 21: {
        CollectionsProgramFragment.onProgramItemClick((CollectionsProgramFragment)target, view);
        break;
      }
      case 22: {
        AddRemindersGoalFragment.onBackClick((AddRemindersGoalFragment)target, view);
        break;
      }
      case 23: {
        PlaybackSpeedSettingsActivity.onCloseClicked((PlaybackSpeedSettingsActivity)target, view);
        break;
      }
      case 24: {
        SetHeightFragmentVertical.onContinueClicked((SetHeightFragmentVertical)target, view);
        break;
      }
      // Catches 25 and every unlisted value, so a kind set out of range still calls the
      // TopicsFragmentVariant2 handler and fails only if target is not that type; for example,
      // kind 40 with a TopicsFragmentVariant2 target behaves exactly like kind 25.
      default: {
        TopicsFragmentVariant2.onSelectButtonClick((TopicsFragmentVariant2)target, view);
        break;
      }
    }
  }
  /**
   * Argument order is kind first, then target; ContextMenuRoutedClickListener in this package
   * takes them the other way round.
   */
  public ActionClickListener(final int kind, final Object target) {
    this.kind = kind;
    this.target = target;
  }

  /**
   * Typed as Object so a single class can serve activities, fragments, dialogs and view holders;
   * the real type is checked only by the cast in onClick.
   */
  public final Object target;
}
