/*
 * Lists the calls the splash presenter can make on its view: navigate to each destination, report
 * notification states, show a maintenance dialog or restart the app. goTo's parentScreen defaults
 * to null, so callers may leave it out. SplashScreenActivity finishes itself after most
 * navigations.
 */
package com.lorbetra.welvolor.splashscreen

import androidx.appcompat.app.AppCompatActivity

class SplashScreenContract {

    interface View {
        fun goHome()
        fun goHomeTo(tab: String, section: String)
        fun goTo(destination: Class<out AppCompatActivity>, parentScreen: String? = null)
        fun goToNoInternetConnection()
        fun goToAppUpdater()
        fun goToRecipeDetails(id: Long, parentScreen: String)
        fun goToCollectionDetail(id: Long, parentScreen: String)
        fun goToMusic(id: Long, parentScreen: String)
        fun goToSandwich(sandwichPageId: Long, filterId: Long?, parentScreen: String)
        fun goToWorkoutDetail(id: Long, parentScreen: String)
        fun goToYogaStories()
        fun goToLoginGetStarted()
        fun getNotificationsStatusMap(): Map<CharSequence, Boolean>
        fun goToSalesPage()
        fun restartApp()
        fun showMaintenanceDialog(message: String)
    }

}
