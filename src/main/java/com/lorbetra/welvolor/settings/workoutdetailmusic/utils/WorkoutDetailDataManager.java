/*
 * Declares how a WorkoutDetailMusicSettingInitialiseModel is read from and written back to
 * storage.
 */
package com.lorbetra.welvolor.settings.workoutdetailmusic.utils;

import com.lorbetra.welvolor.settings.workoutdetailmusic.models.WorkoutDetailMusicSettingInitialiseModel;

public interface WorkoutDetailDataManager {
    WorkoutDetailMusicSettingInitialiseModel getModelFromStorage();

    void setModelToStorage(WorkoutDetailMusicSettingInitialiseModel initialiseModel);
}
