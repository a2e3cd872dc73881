/*
 * Converts a profile domain model into the UI Profile by copying scalar fields, mapping each
 * latest workout to a WorkoutHistoryItem and each playback to a playback model, and filling a
 * workout counter. Missing boxed numbers and booleans become 0 or false, and a missing image
 * becomes an empty string, so UI code never meets null for those fields. A null workout list
 * yields an empty list.
 */
package com.lorbetra.welvolor.ui.home.profile;

import com.lorbetra.welvolor.profile.apiclient.HistoryWorkout;
import com.lorbetra.welvolor.profile.apiclient.Playback;
import com.lorbetra.welvolor.profile.apiclient.UserImage;
import com.lorbetra.welvolor.profile.apiclient.UserProfileDomainModel;
import com.lorbetra.welvolor.profile.apiclient.WorkoutsCount;
import com.lorbetra.welvolor.user.Profile;
import com.lorbetra.welvolor.workout.WorkoutHistoryItem;

import java.util.ArrayList;
import java.util.List;

public final class ProfileUiModelMapperKt {
  /**
   * Expects a non-null domain model; a null one fails with a NullPointerException on the first
   * getter call.
   */
  public static final Profile toProfileUiModel(UserProfileDomainModel userProfileDomainModel) {
    Profile profile = new Profile();
    profile.setId(userProfileDomainModel.getId());
    profile.setTotalWorkoutTime(userProfileDomainModel.getTotalWorkoutTime());
    profile.setWeight(userProfileDomainModel.getWeight());
    profile.setWeightType(userProfileDomainModel.getWeightType());
    // Created up front so the profile always receives a list, empty when the domain model has no
    // workouts.
    List<WorkoutHistoryItem> workoutItems = new ArrayList<>();
    Iterable<HistoryWorkout> latestWorkouts = userProfileDomainModel.getLatestWorkouts();
    if (latestWorkouts != null) {
      for (HistoryWorkout workout : latestWorkouts) {
        WorkoutHistoryItem workoutHistoryItem = new WorkoutHistoryItem();
        workoutHistoryItem.setWorkoutId(workout.getWorkoutId());
        workoutHistoryItem.setCompletedAt(workout.getCompletedAt());
        Long playbackId = workout.getPlaybackId();
        // A missing playback id is stored as 0L, so it reads the same as a real id of 0.
        workoutHistoryItem.setPlaybackId(playbackId == null ? 0L : playbackId.longValue());
        workoutHistoryItem.setTitle(workout.getTitle());
        Boolean isProgramWorkout = workout.isProgramWorkout();
        workoutHistoryItem.setIsProgramWorkout(isProgramWorkout != null ? isProgramWorkout.booleanValue() : false);
        workoutHistoryItem.setDuration(workout.getDuration());
        workoutItems.add(workoutHistoryItem);

        UserImage userImage = workout.getUserImage();
        String workoutImage = userImage == null ? null : userImage.getLargeUrl();
        // The item is already in the list, but the list holds this same object, so the setter
        // still changes the listed entry; a missing image and a missing URL both give an empty
        // string.
        workoutHistoryItem.setWorkoutImage(workoutImage == null ? "" : workoutImage);
      }
    }
    profile.setLatestWorkouts(workoutItems);
    Integer completedWorkouts = userProfileDomainModel.getCompletedWorkouts();
    profile.setCompletedWorkouts(completedWorkouts != null ? completedWorkouts.intValue() : 0);
    // The counter is always attached; if workoutsCount is null, every count keeps whatever default
    // the WorkoutCounter constructor sets.
    Profile.WorkoutCounter workoutCounter = new Profile.WorkoutCounter();
    WorkoutsCount workoutsCount = userProfileDomainModel.getWorkoutsCount();
    if (workoutsCount != null) {
      Integer workout5min = workoutsCount.getWorkout5min();
      // Each of the six counts maps null to 0 on its own, so one missing count does not affect the
      // others.
      workoutCounter.setWorkout5Min(workout5min != null ? workout5min.intValue() : 0);
      Integer workoutCoach = workoutsCount.getWorkoutCoach();
      workoutCounter.setWorkoutCoach(workoutCoach != null ? workoutCoach.intValue() : 0);
      Integer workoutListWorkout = workoutsCount.getWorkoutListWorkout();
      workoutCounter.setWorkoutListWorkout(workoutListWorkout != null ? workoutListWorkout.intValue() : 0);
      Integer workoutOfDay = workoutsCount.getWorkoutOfDay();
      workoutCounter.setWorkoutOfDay(workoutOfDay != null ? workoutOfDay.intValue() : 0);
      Integer workoutsSets = workoutsCount.getWorkoutsSets();
      workoutCounter.setWorkoutsSets(workoutsSets != null ? workoutsSets.intValue() : 0);
      Integer workoutsOther = workoutsCount.getWorkoutsOther();
      workoutCounter.setWorkoutsOther(workoutsOther != null ? workoutsOther.intValue() : 0);
    }
    profile.setWorkoutCounter(workoutCounter);

    // The two Playback types share a simple name, hence the fully qualified UI type.
    List<com.lorbetra.welvolor.playback.models.Playback> playbacks = new ArrayList<>();
    Iterable<Playback> apiPlaybacks = userProfileDomainModel.getPlaybacks();
    if (apiPlaybacks != null) {
      for (Playback playback : apiPlaybacks) {
        com.lorbetra.welvolor.playback.models.Playback playbackItem =
            new com.lorbetra.welvolor.playback.models.Playback();
        // Fields are copied one to one with no null defaults, unlike the workout items above.
        playbackItem.setId(playback.getId());
        playbackItem.setCompleted(playback.getCompleted());
        playbackItem.setUpdatedAt(playback.getUpdatedAt());
        playbackItem.setSessionType(playback.getSessionType());
        playbackItem.setWorkoutCategory(playback.getWorkoutCategory());
        playbackItem.setWorkoutScheduleId(playback.getWorkoutScheduleId());
        playbacks.add(playbackItem);
        // playbacks are only set on the profile when there is at least one
        profile.setPlaybacks(playbacks);
      }
    }
    return profile;
  }
}
