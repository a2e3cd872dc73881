/*
 * Contract for recording a completed workout and asking whether the tooltip should show.
 */
package com.lorbetra.welvolor.profile.apiclient

interface NewProfileToolTipCheck {

    fun setWorkoutCompleted()

    fun userShouldSeeToolTip(): Boolean
}
