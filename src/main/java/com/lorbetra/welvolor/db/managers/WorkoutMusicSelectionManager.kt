/*
 * Contract for workout music preferences: the onboarding dialog flag, the selected song index, the
 * volume and the suggested-music switch.
 */
package com.lorbetra.welvolor.db.managers

interface WorkoutMusicSelectionManager {
    fun canSeeOnboardingDialog(): Boolean
    fun setOnboardingDialogAvailability(available: Boolean)
    fun disableOnboardingForNewUsers()
    var selectedSongIndex: Int
    var selectedVolume: Float
    val isSuggestedMusicOn: Boolean
    fun setSuggestedMusisAvailability(available: Boolean)
}
