/*
 * Carries a music app's optional logo, display name and package identifier.
 */
package com.lorbetra.welvolor.settings.workoutdetailmusic.models

import android.graphics.drawable.Drawable

data class WorkoutDetailMusicSettingMusicAppsModel(
    val appsLogo: Drawable?,
    val appsName: String,
    val packageAddress: String
)
