package com.lorbetra.welvolor.ui.profile;

import com.lorbetra.welvolor.ui.BaseContract;
import com.lorbetra.welvolor.user.User;
import com.lorbetra.welvolor.workout.WorkoutHistoryItem;

import java.util.List;

/**
 * The profile settings screen.
 */
public interface SettingsView extends BaseContract.View {

    void showUser(User user);

    void showWorkoutHistory(List<WorkoutHistoryItem> workoutHistory);

    /** Whether the last change reached the backend. */
    void showSaveResult(boolean success);
}
