/*
 * Declares the two sides of the workout-detail music settings screen. The View draws itself from
 * an initialisation model and a flag saying whether any apps exist. The Presenter is attached to
 * and detached from a View, handles the screen's start and finish, supplies the list of apps, and
 * sends click and view analytics events.
 */
package com.lorbetra.welvolor.settings.workoutdetailmusic;

import com.lorbetra.welvolor.settings.workoutdetailmusic.models.WorkoutDetailMusicSettingInitialiseModel;
import com.lorbetra.welvolor.settings.workoutdetailmusic.models.WorkoutDetailMusicSettingMusicAppsModel;

import java.util.List;

public interface WorkoutDetailMusicSettingContract {

    interface View {

        void initViews(WorkoutDetailMusicSettingInitialiseModel workoutDetailsSetting, boolean isThereAnyApps);
    }

    interface Presenter {

        void onStartActivity();

        List<WorkoutDetailMusicSettingMusicAppsModel> getAppsDataList();

        void onFinishActivity(WorkoutDetailMusicSettingInitialiseModel workoutDetailsSetting);

        void attach(View view);

        void detach();

        void sendClickEvent(String categoryId, String actionId, String itemName);

        void sendViewEvent(String screenName);
    }
}
