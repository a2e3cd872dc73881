/*
 * A single View.OnClickListener that forwards a click to one of twenty-seven static handlers
 * across many screens, chosen by the kind given at construction. Each case casts target to the
 * class whose handler it calls and passes the clicked view along. Kinds 0 to 25 each map to one
 * handler, and every other value falls through to WorkoutDetailActivity.onPlayClicked.
 */
package com.lorbetra.welvolor.music;

import android.view.View;

import com.lorbetra.welvolor.plank.PlankActivity;
import com.lorbetra.welvolor.player.BingeScreenDialog;
import com.lorbetra.welvolor.postworkoutappealfeedback.PostWorkoutAppealFeedbackActivity;
import com.lorbetra.welvolor.sales.may20test.SalesFragmentV1;
import com.lorbetra.welvolor.sales.may20test.SalesNonEnFragmentV1;
import com.lorbetra.welvolor.settings.account.AccountSettingsActivity;
import com.lorbetra.welvolor.settings.personalization.PersonalizationSettingsActivity;
import com.lorbetra.welvolor.signup.EmailFragment;
import com.lorbetra.welvolor.story.YogaStoriesActivity;
import com.lorbetra.welvolor.subscriptionManagement.SubscriptionManagementActivity;
import com.lorbetra.welvolor.ui.collectiondetail.CollectionDetailActivity;
import com.lorbetra.welvolor.ui.dailyquiz.howfeeltoday.AdviceHealthFragment;
import com.lorbetra.welvolor.ui.dailyquiz.recommended.RecommendedForYouFragment;
import com.lorbetra.welvolor.ui.dailytracking.water.GoalWaterTrackerFragment;
import com.lorbetra.welvolor.ui.dailytracking.weight.TrackWeightFragment;
import com.lorbetra.welvolor.ui.dailytracking.weight.goalweight.GoalWeightDialogFragment;
import com.lorbetra.welvolor.ui.home.explore.ExploreFragment;
import com.lorbetra.welvolor.ui.home.profile.ProfileFragment;
import com.lorbetra.welvolor.ui.onboarding.fragments.FacesFragment;
import com.lorbetra.welvolor.ui.onboarding.login.LoginMethodFragment;
import com.lorbetra.welvolor.ui.onboarding.login.enteremail.EnterEmailFragment;
import com.lorbetra.welvolor.ui.weeklygoal.fragments.program.CollectionsProgramFragment;
import com.lorbetra.welvolor.ui.weeklygoal.fragments.workoutchallenge.WorkoutChallengeReadyFragment;
import com.lorbetra.welvolor.ui.workouts.postworkoutindicator.PostWorkoutProgressActivity;
import com.lorbetra.welvolor.verticalOnboarding.SetWeightGoalFragmentVertical;
import com.lorbetra.welvolor.workoutdetail.WorkoutDetailActivity;

public final class MusicViewClickDispatcher implements View.OnClickListener {
   /**
    * Selects the handler; it must be chosen together with target, because each case expects one
    * specific target class.
    */
   public final int kind;
   /**
    * The object whose handler runs; it is typed as Object so one class can serve all screens, and
    * the cast happens at click time.
    */
   public final Object target;

   public MusicViewClickDispatcher(int value, Object object) {
      this.kind = value;
      this.target = object;
   }

   @Override
   public final void onClick(View view) {
      // A mismatched kind and target is not caught at construction. It fails with
      // ClassCastException only when the view is clicked, for example kind 3 with a MusicActivity
      // target.
      switch (this.kind) {
         case 0:
            // Kind 0 serves the music screen's play button and needs a MusicActivity target.
            MusicActivity.onPlayButtonClick((MusicActivity)this.target, view);
            break;
         case 1:
            PlankActivity.onStartButtonClick((PlankActivity)this.target, view);
            break;
         case 2:
            // Kind 2 targets a dialog class rather than an activity or fragment; the same cast
            // rule applies.
            BingeScreenDialog.clickBingeOptionTwo((BingeScreenDialog)this.target, view);
            break;
         case 3:
            PostWorkoutAppealFeedbackActivity.onHardClick((PostWorkoutAppealFeedbackActivity)this.target, view);
            break;
         case 4:
            SalesFragmentV1.onContinueClick((SalesFragmentV1)this.target, view);
            break;
         case 5:
            SalesNonEnFragmentV1.onTermsClick((SalesNonEnFragmentV1)this.target, view);
            break;
         case 6:
            AccountSettingsActivity.onChangePasswordClick((AccountSettingsActivity)this.target, view);
            break;
         case 7:
            PersonalizationSettingsActivity.onGoalWeightClick((PersonalizationSettingsActivity)this.target, view);
            break;
         case 8:
            EmailFragment.handleNextClick((EmailFragment)this.target, view);
            break;
         case 9:
            YogaStoriesActivity.onTopUnlockClicked((YogaStoriesActivity)this.target, view);
            break;
         case 10:
            SubscriptionManagementActivity.cancelSubscriptionClick((SubscriptionManagementActivity)this.target, view);
            break;
         case 11:
            CollectionDetailActivity.onTrailerFirstFrameClick((CollectionDetailActivity)this.target, view);
            break;
         case 12:
            // Kinds 12 and 13 both call a method named onCloseClick but on different classes, so
            // the kind alone decides which screen's handler runs.
            AdviceHealthFragment.onCloseClick((AdviceHealthFragment)this.target, view);
            break;
         case 13:
            RecommendedForYouFragment.onCloseClick((RecommendedForYouFragment)this.target, view);
            break;
         case 14:
            GoalWaterTrackerFragment.onOunceUsTabClickBridge((GoalWaterTrackerFragment)this.target, view);
            break;
         case 15:
            TrackWeightFragment.onInputWeightClick((TrackWeightFragment)this.target, view);
            break;
         case 16:
            GoalWeightDialogFragment.selectKgClick((GoalWeightDialogFragment)this.target, view);
            break;
         case 17:
            ExploreFragment.onNutritionClick((ExploreFragment)this.target, view);
            break;
         case 18:
            ProfileFragment.onUserNameClicked((ProfileFragment)this.target, view);
            break;
         case 19:
            FacesFragment.onContinueClick((FacesFragment)this.target, view);
            break;
         case 20:
            LoginMethodFragment.onMailLoginClick((LoginMethodFragment)this.target, view);
            break;
         case 21:
            EnterEmailFragment.onNextButtonClickListener((EnterEmailFragment)this.target, view);
            break;
         case 22:
            CollectionsProgramFragment.handleViewClick((CollectionsProgramFragment)this.target, view);
            break;
         case 23:
            WorkoutChallengeReadyFragment.onSkipChallengeClick((WorkoutChallengeReadyFragment)this.target, view);
            break;
         case 24:
            PostWorkoutProgressActivity.onContinueClicked2((PostWorkoutProgressActivity)this.target, view);
            break;
         case 25:
            // Renumbering an existing case changes the handler for every listener built with that
            // number; a new handler needs its own unused number above the default.
            SetWeightGoalFragmentVertical.handleBackClick((SetWeightGoalFragmentVertical)this.target, view);
            break;
         // Any kind outside 0 to 25, such as 26 or -1, lands here and needs a
         // WorkoutDetailActivity target; with any other target the cast throws.
         default:
            WorkoutDetailActivity.onPlayClicked((WorkoutDetailActivity)this.target, view);
      }
   }
}
