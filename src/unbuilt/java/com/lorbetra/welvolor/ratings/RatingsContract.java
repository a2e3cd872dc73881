/*
 * Declares the ratings-prompt contracts, a Presenter with three actions and a Manager that reads
 * and writes the dialog flags and the completed-workout count.
 */
package com.lorbetra.welvolor.ratings;

public interface RatingsContract {
  interface Presenter {
    void updateDoTrainedTodayValue();

    void sendViewCalendarEvent();

    void increaseWorkoutsCount();
  }

  /**
   * The workout count can be set directly or incremented by one.
   */
  interface Manager {
    boolean getNeedsToShowRatingsDialog();

    void clearRatingSharedPreferences();

    boolean getUserSeenRatingsDialog();

    void setUserSeenRatingsDialog(boolean userSeenRatingsDialog);

    boolean getUserRatedFromRatingsDialog();

    void setUserRatedFromRatingsDialog(boolean userRatedFromRatingsDialog);

    int getCurrentWorkoutsCount();

    void setCurrentWorkoutsCount(int workoutsCompleted);

    void increaseWorkoutsCompletedCount();
  }
}
