/*
 * Holds the voice, asana music and suggested music toggles plus the selected workout sound index.
 */
package com.lorbetra.welvolor.settings.workoutdetailmusic.models

data class WorkoutDetailMusicSettingInitialiseModel(
    val isActiveVoiceInstructions: Boolean,
    val isActiveAsanaMusic: Boolean,
    val isActiveSuggestedMusic: Boolean,
    val indexWorkoutSoundSelected: Int
)
