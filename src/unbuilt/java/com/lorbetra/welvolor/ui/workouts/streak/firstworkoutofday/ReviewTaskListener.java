/*
 * Captures a review manager, the activity and the review request task at construction, and holds
 * them in public final fields until the listened-to task finishes. onComplete then hands all four
 * to WorkoutStreakFirstOfDayActivity.launchReviewFlowLambda.
 */
package com.lorbetra.welvolor.ui.workouts.streak.firstworkoutofday;

import cd.d_2;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewManager;

import me.f_2;

// Forwards the completed task to the activity together with the captured review state.
public final class ReviewTaskListener implements d_2 {
   public final ReviewManager reviewManager;
   public final WorkoutStreakFirstOfDayActivity activity;
   public final Task requestTask;

   public ReviewTaskListener(f_2 reviewManager, WorkoutStreakFirstOfDayActivity activity, Task requestTask) {
      this.reviewManager = reviewManager;
      this.activity = activity;
      this.requestTask = requestTask;
   }

   @Override
   public final void onComplete(Task task) {
      // The stored values go first and the just-completed task last; task and requestTask are
      // separate arguments and need not be the same object.
      WorkoutStreakFirstOfDayActivity.launchReviewFlowLambda(this.reviewManager, this.activity, this.requestTask, task);
   }
}
