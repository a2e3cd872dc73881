/*
 * View callbacks for showing progress and errors, closing, and continuing navigation with pro
 * status.
 */
package com.lorbetra.welvolor.postworkoutappealfeedback

interface PostWorkoutAppealFeedbackScreen {
    fun continueFeedbackNavigation(isPro: Boolean)
    fun showProgress()
    fun hideProgress()
    fun close()
    fun showError()
}
