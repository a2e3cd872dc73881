/*
 * Declares the screen operations a settings view must provide: loading its UI, toggling a progress
 * bar, sharing, navigating to settings destinations, reporting subscription-restore and
 * profile-update outcomes, showing messages, and handling locale changes.
 */
package com.lorbetra.welvolor.settings

import zendesk.commonui.UiConfig

interface MdSettingsView {
  fun loadUi()
  fun showProgressbar()
  fun hideProgressbar()

  fun share()
  fun goToWelcomeScreen()
  fun goToCredits()
  fun goToToC()
  fun goToPP()
  fun goToHelpCenter(configuration: UiConfig?)
  fun goToImprint()
  fun goToSubscriptionManagement()
  fun goToPastWorkouts()
  fun goToSalesPage()
  fun goToDownloads()
  fun goToWorkoutMusicSettings()
  fun onUserRestoredSubscription()
  fun onUserHasNoSubsToRestore()
  fun showMessage(localizedMessage: String)
  fun displayFailedToUpdateProfile()
  fun showLanguageChangeDialog(locale: String?)
  fun updateAppLocale()
  fun goToDebugMenu()
}
