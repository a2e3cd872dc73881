/*
 * One click listener shared by many screens. The int caseId picks a static handler, and target
 * holds the object that handler acts on, usually the screen instance. onClick casts target to the
 * type its case expects and passes it on with the clicked view. Only the code that constructs the
 * listener fixes the pairing of caseId and target type, so a mismatch surfaces as a
 * ClassCastException at click time, not at construction.
 */
package com.lorbetra.welvolor.player;

import android.view.View;

import com.lorbetra.welvolor.postworkoutappealfeedback.PostWorkoutAppealFeedbackActivity;
import com.lorbetra.welvolor.recipedetail.ui.recycler.IngredientDelegate;
import com.lorbetra.welvolor.sales.annual_offer.AnnualOfferFragment;
import com.lorbetra.welvolor.sales.may20test.SalesNonEnFragmentV1;
import com.lorbetra.welvolor.settings.account.AccountSettingsActivity;
import com.lorbetra.welvolor.settings.healthconnect.HealthConnectSettingsActivity;
import com.lorbetra.welvolor.settings.personalization.PersonalizationSettingsActivity;
import com.lorbetra.welvolor.settings.workoutdetailmusic.WorkoutDetailMusicSettingActivity;
import com.lorbetra.welvolor.signup.SignupActivity;
import com.lorbetra.welvolor.subscriptionManagement.SubscriptionManagementActivity;
import com.lorbetra.welvolor.ui.dailyquiz.recommended.RecommendedForYouFragment;
import com.lorbetra.welvolor.ui.dailytracking.steps.GoalStepsFragment;
import com.lorbetra.welvolor.ui.dailytracking.weight.goalweight.GoalWeightDialogFragment;
import com.lorbetra.welvolor.ui.home.explore.ExploreFragment;
import com.lorbetra.welvolor.ui.home.profile.ProfileFragment;
import com.lorbetra.welvolor.ui.nointernet.NoInternetActivity;
import com.lorbetra.welvolor.ui.weeklygoal.fragments.workoutchallenge.WorkoutChallengeReadyFragment;
import com.lorbetra.welvolor.verticalOnboarding.SetDietTypeFragment;
import com.lorbetra.welvolor.verticalOnboarding.SetWeightGoalFragmentVertical;
import com.lorbetra.welvolor.workoutdetail.WorkoutDetailActivity;

import browser.QuizYesClickListener;

/**
 * Shared click listener; caseId selects which screen handler receives the click on target.
 */
public final class MultiScreenClickListener
implements View.OnClickListener {
    /**
     * The named cases cover 0 to 20; anything else, including negatives, goes to the default
     * branch.
     */
    public final int caseId;
    /**
     * Untyped; its runtime class must match the case chosen by caseId, or the cast in onClick
     * fails.
     */
    public final Object target;

    /**
     * Takes the case number first and the target second.
     */
    public MultiScreenClickListener(int n, Object object) {
        this.caseId = n;
        this.target = object;
    }

    @Override
    public final void onClick(View view) {
        // Each numbered case casts target to a different class, so one listener instance can serve
        // only the screen its caseId names.
        switch (this.caseId) {
            // Handles every caseId outside 0 to 20, treating target as a QuizYesClickListener and
            // calling its handleClick; the clicked view is not passed on.
            default: {
                QuizYesClickListener listener = (QuizYesClickListener)this.target;
                int flags = QuizYesClickListener.FLAGS;
                listener.handleClick();
                return;
            }
            case 20: {
                // Example: caseId 20 with a WorkoutDetailActivity target calls onShareClicked; the
                // same caseId with any other target type throws ClassCastException.
                WorkoutDetailActivity.onShareClicked((WorkoutDetailActivity)this.target, view);
                return;
            }
            case 19: {
                SetWeightGoalFragmentVertical.handleContinueClick((SetWeightGoalFragmentVertical)this.target, view);
                return;
            }
            case 18: {
                SetDietTypeFragment.onBackClicked((SetDietTypeFragment)this.target, view);
                return;
            }
            case 17: {
                WorkoutChallengeReadyFragment.onAcceptChallengeClick((WorkoutChallengeReadyFragment)this.target, view);
                return;
            }
            case 16: {
                NoInternetActivity.onRetryClick((NoInternetActivity)this.target, view);
                return;
            }
            case 15: {
                ProfileFragment.onPersonalizationClicked((ProfileFragment)this.target, view);
                return;
            }
            case 14: {
                ExploreFragment.onSleepClick((ExploreFragment)this.target, view);
                return;
            }
            case 13: {
                GoalWeightDialogFragment.selectLbsClick((GoalWeightDialogFragment)this.target, view);
                return;
            }
            case 12: {
                GoalStepsFragment.onSaveStepsClick((GoalStepsFragment)this.target, view);
                return;
            }
            case 11: {
                RecommendedForYouFragment.onScheduleClick((RecommendedForYouFragment)this.target, view);
                return;
            }
            case 10: {
                SubscriptionManagementActivity.managePlanClick((SubscriptionManagementActivity)this.target, view);
                return;
            }
            case 9: {
                SignupActivity.onGoogleSignInButtonClicked((SignupActivity)this.target, view);
                return;
            }
            case 8: {
                WorkoutDetailMusicSettingActivity.onBackButtonClicked((WorkoutDetailMusicSettingActivity)this.target, view);
                return;
            }
            case 7: {
                PersonalizationSettingsActivity.onWeightClick((PersonalizationSettingsActivity)this.target, view);
                return;
            }
            case 6: {
                HealthConnectSettingsActivity.onBackClicked((HealthConnectSettingsActivity)this.target, view);
                return;
            }
            case 5: {
                AccountSettingsActivity.onChangeEmailClick((AccountSettingsActivity)this.target, view);
                return;
            }
            case 4: {
                SalesNonEnFragmentV1.onContinueClick((SalesNonEnFragmentV1)this.target, view);
                return;
            }
            case 3: {
                AnnualOfferFragment.onCloseButtonClick((AnnualOfferFragment)this.target, view);
                return;
            }
            // Unlike the screen cases, target here must be a View, which is passed to the row
            // handler together with the clicked view.
            case 2: {
                IngredientDelegate.IngredientVH.onRowClicked((View)this.target, view);
                return;
            }
            case 1: {
                PostWorkoutAppealFeedbackActivity.onPerfectClick((PostWorkoutAppealFeedbackActivity)this.target, view);
                return;
            }
            // Case 0 has no body and no return, so it leaves the switch and runs the binge-option
            // handler after it.
            case 0: 
        }
        // Reached only when caseId is 0; every other case returns inside the switch.
        BingeScreenDialog.clickBingeOptionOne((BingeScreenDialog)this.target, view);
    }
}
