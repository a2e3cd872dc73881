/*
 * Saves the workout music settings as one Gson JSON string under a fixed KeyValueStorage key.
 * Loading parses that string back into the model, and returns fixed defaults when nothing has been
 * stored yet.
 */
package com.lorbetra.welvolor.settings.workoutdetailmusic.utils

import com.lorbetra.welvolor.keyvaluestorage.KeyValueStorage
import com.lorbetra.welvolor.settings.workoutdetailmusic.models.WorkoutDetailMusicSettingInitialiseModel
import com.google.gson.Gson

class WorkoutDetailDataManagerImpl(
    private val gson: Gson,
    private val storage: KeyValueStorage
) : WorkoutDetailDataManager {

    companion object {
        const val MUSIC_SETTING_KEY_STORAGE =
            "com.lorbetra.welvolor.settings.workoutdetailmusic.utils.WorkoutDetailDataManagerImpl.MUSIC_SETTING_KEY_STORAGE"
    }

    override fun getModelFromStorage(): WorkoutDetailMusicSettingInitialiseModel {
        // A missing entry gives null here, so parsing is skipped and the default below is returned
        // instead.
        return storage.getString(MUSIC_SETTING_KEY_STORAGE, null)?.let { json ->
            val model: WorkoutDetailMusicSettingInitialiseModel = gson.fromJson(
                json,
                WorkoutDetailMusicSettingInitialiseModel::class.java
            )
            model
        }
            ?: WorkoutDetailMusicSettingInitialiseModel(true, true, false, 5)
    }

    override fun setModelToStorage(initialiseModel: WorkoutDetailMusicSettingInitialiseModel) {
        storage.putString(
            MUSIC_SETTING_KEY_STORAGE,
            gson.toJson(initialiseModel.copy())
        )
    }
}
