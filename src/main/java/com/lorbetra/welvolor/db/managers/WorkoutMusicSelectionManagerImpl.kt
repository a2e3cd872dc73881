/*
 * Keeps each workout music preference under its own key in the given KeyValueStorage and reads it
 * back from storage on every access, so nothing is cached here. Each getter passes a fallback
 * value (false, -1 or 0f) for a key that has not been written yet.
 */
package com.lorbetra.welvolor.db.managers

import com.lorbetra.welvolor.keyvaluestorage.KeyValueStorage

class WorkoutMusicSelectionManagerImpl (private val storage: KeyValueStorage) : WorkoutMusicSelectionManager {

    /**
     * Reads the same key that setOnboardingDialogAvailability writes, so this returns whatever was
     * last stored there.
     */
    override fun canSeeOnboardingDialog(): Boolean
            = storage.getBoolean(MUSIC_ONBOARDING_SEEN, false)

    override fun setOnboardingDialogAvailability(available: Boolean){
        storage.putBoolean(MUSIC_ONBOARDING_SEEN, available)
    }

    /**
     * Writes false under the same key as setOnboardingDialogAvailability(false), so afterwards
     * canSeeOnboardingDialog returns false.
     */
    override fun disableOnboardingForNewUsers() {
        setOnboardingDialogAvailability(false)
    }

    /**
     * The fallback of -1 is returned when no song index is stored under this key.
     */
    override var selectedSongIndex: Int
        get() = storage.getInt(SELECTED_WORKOUT_SONG, -1)
        set(value) { storage.putInt(SELECTED_WORKOUT_SONG, value) }

    override var selectedVolume: Float
        get() = storage.getFloat(SELECTED_VOLUME, 0f)
        set(value) { storage.putFloat(SELECTED_VOLUME, value) }

    override val isSuggestedMusicOn: Boolean
        get() = storage.getBoolean(SUGGESTED_WORKOUT_MUSIC_ON, false)

    override fun setSuggestedMusisAvailability(available: Boolean) {
        storage.putBoolean(SUGGESTED_WORKOUT_MUSIC_ON, available)
    }

    /**
     * If a key's string changes, values already stored under the old key can no longer be read.
     */
    companion object {
        const val MUSIC_ONBOARDING_SEEN = "MUSIC_ONBOARDING_SEEN"
        const val SELECTED_WORKOUT_SONG = "SELECTED_WORKOUT_SONG"
        const val SELECTED_VOLUME = "selected_volume"
        const val SUGGESTED_WORKOUT_MUSIC_ON = "SUGGESTED_WORKOUT_MUSIC_ON"
    }
}
