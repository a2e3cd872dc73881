/*
 * Declares the two sides of the post-workout progress screen: the View renders stats, runs
 * animations and navigates, while the Presenter takes clicks and analytics calls. The Presenter's
 * attach and detach methods link it to and unlink it from a View.
 */
package com.lorbetra.welvolor.ui.workouts.postworkoutindicator;

import com.lorbetra.welvolor.ui.workouts.postworkoutindicator.model.PostWorkoutProgressDataModel;

public interface PostWorkoutProgressContract {

  interface View {

    void initViews(PostWorkoutProgressDataModel workoutStats);

    void goToSalesPage();

    void goToAppealFeedback(long workoutId, boolean latest);

    void goToIntensityFeedback(long workoutId);

    void closeActivity();

    void startAnimationBottomViews();
  }

  interface Presenter {

    void attach(View view);

    void onContinueClicked(long apiWorkoutId);

    void detach();

    void sendClickEvent(String label, String description);

    void onStartedConfetti();

    void sendViewEvent(String pageOnView);
  }
}
