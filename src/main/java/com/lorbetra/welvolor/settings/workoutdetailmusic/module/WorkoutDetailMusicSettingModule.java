/*
 * Tells Dagger how to supply a WorkoutDetailDataManager: the one method checks that Gson and
 * KeyValueStorage are non-null, throwing otherwise, and wraps them in a
 * WorkoutDetailDataManagerImpl returned under the interface type.
 */
package com.lorbetra.welvolor.settings.workoutdetailmusic.module;

import com.lorbetra.welvolor.keyvaluestorage.KeyValueStorage;
import com.lorbetra.welvolor.settings.workoutdetailmusic.utils.WorkoutDetailDataManager;
import com.lorbetra.welvolor.settings.workoutdetailmusic.utils.WorkoutDetailDataManagerImpl;
import com.google.gson.Gson;

import javax.inject.Singleton;

import kotlin.jvm.internal.Intrinsics;

public final class WorkoutDetailMusicSettingModule {
    @Singleton
    public final WorkoutDetailDataManager provideWorkoutDetailManager(Gson gson, KeyValueStorage storage) {
        Intrinsics.checkNotNullParameter(gson, "gson");
        Intrinsics.checkNotNullParameter(storage, "storage");
        return new WorkoutDetailDataManagerImpl(gson, storage);
    }
}
