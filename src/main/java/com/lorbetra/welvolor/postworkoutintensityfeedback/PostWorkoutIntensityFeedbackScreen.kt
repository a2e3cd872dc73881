/*
 * Callbacks a feedback presenter uses to drive progress, navigation and error display.
 */
package com.lorbetra.welvolor.postworkoutintensityfeedback

interface PostWorkoutIntensityFeedbackScreen {
    fun showProgress()
    fun hideProgress()
    fun continueFeedbackNavigation()
    fun continueToSalesPage()
    fun showError()
}
