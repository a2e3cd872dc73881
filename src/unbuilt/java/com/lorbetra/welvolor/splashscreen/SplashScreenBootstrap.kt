/*
 * Runs the splash-screen startup sequence as a single suspend call. It fetches remote config,
 * loads the login status and acknowledges purchases, then branches on a logged-in, logged-out or
 * guest user. Each branch loads or creates the user, sets the paywall and dayparting flags on the
 * presenter, and then tells the presenter's view where to go. The class keeps no state of its own
 * beyond the deep link and start time given at construction. Every call on presenter.view is a
 * safe call, so navigation is skipped when the view is null.
 */
package com.lorbetra.welvolor.splashscreen

import android.content.Context
import android.net.Uri
import com.lorbetra.welvolor.core.net.Failure
import com.lorbetra.welvolor.core.net.Success
import com.lorbetra.welvolor.loadingtime.PerformanceTrackingScenario
import com.lorbetra.welvolor.loginstatus.LoginStatus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

internal class SplashScreenBootstrap(
  private val presenter: SplashScreenPresenter,
  private val context: Context,
  private val deepLink: Uri?,
  private val timeNowInMillis: Long,
) {
  suspend fun run() {
    // When fetchRemoteConfig returns true, startup ends here and the login status is never read.
    if (presenter.fetchRemoteConfig()) return

    val loginStatus = presenter.loadUserLoginStatus.load()
    // Purchases are acknowledged for every login status before any branch runs.
    presenter.findAndAcknowledgePurchases(context, loginStatus)

    when (loginStatus) {
      is LoginStatus.LoggedInUser -> {
        presenter.changeUserUseCase.updateUserTokenAndAnalyticsIDs(
          loginStatus.user.id,
          loginStatus.user.token,
        )

        presenter.loadUserExperimentsUseCase.fetchAndStoreExperiments()
        presenter.restoreUnpublishedPlayback()

        // rerunFailedRegistration can return null, and the follow-up events are sent only for a
        // non-null status.
        val status = presenter.billingRepository.rerunFailedRegistration()
        status?.let { presenter.sendEventsAfterRerunFailedRegistration(status) }
        when (val response = presenter.userManager.loadUser()) {
          is Success -> {
            val user = response.data
            val isEnglish = user.language.equals("en")
            // The paywall is required only when a latest subscription exists and is not canceled.
            // For example, a user with no subscription gets false and starts the free-user
            // scenario below.
            val isPayWallRequired = user.latestSubscription != null &&
              user.latestSubscription!!.canceled.not()

            presenter.sendLaunchEvent()

            presenter.payWall.setOpen(isPayWallRequired)
            presenter.billingRepository.cleanUnregisteredPurchase()
            presenter.dayPartingStatus.setAvailable(isEnglish)

            // English paid users get the dayparting scenario, and paid users in any other language
            // get the today-tab scenario. Every unpaid user gets the sales-page scenario, whatever
            // the language.
            if (isEnglish && isPayWallRequired) {
              presenter
                .performanceTracker
                .start(PerformanceTrackingScenario.AppOpenToTodayDaypartingPaidUser)
            } else {
              if (isPayWallRequired) {
                presenter
                  .performanceTracker
                  .start(PerformanceTrackingScenario.AppOpenToTodayTabPaidUser)
              } else {
                presenter
                  .performanceTracker
                  .start(PerformanceTrackingScenario.AppOpenToSalesPageFreeUser)
              }
            }

            // A user whose sex is null goes to onboarding and skips the deep-link and home routing
            // below.
            if (user.sex == null) {
              presenter.view?.goToOnboarding()
              return
            }
          }
          is Failure -> {
            val error = response.error
            // A Failure whose error is null falls through to the deep-link routing after this when
            // block.
            if (error != null) {
              // An unauthorized response restarts the app, any other error means no connection
              if (error.localizedMessage.contains("401")) {
                withContext(Dispatchers.Default) { presenter.logError(error) }
                presenter.view?.restartApp()
                return
              }
              presenter.view?.goToNoInternetConnection()
              return
            }
          }
        }

        // A deep link takes priority. Without one, the NPS prompt comes first, then the sales page
        // if the paywall is closed, and home otherwise.
        deepLink?.let {
          presenter.navigateAccordingToDeepLink(it)
        } ?: kotlin.run {
          if (presenter.userManager.isNpsNeedDisplay()) {
            presenter.view?.displayNPS()
          } else if (presenter.payWall.isClosed()) {
            presenter.view?.goToSalesPage()
          } else {
            presenter.goHome()
          }
        }
      }
      is LoginStatus.LoggedOutUser -> {
        Timber.d("User is logged out")

        val response = presenter.userCore.loadGuestUser()
        when (response) {
          is Success -> {
            val model = response.data

            // The guest account from loadGuestUser is saved as the new user with automatic login,
            // before loadUser reads it back.
            presenter.changeUserUseCase.saveNewUser(
              userId = model.user.id,
              abToken = model.user.abToken,
              token = model.token,
              isAutomaticLogin = true,
              language = model.user.language,
            )

            presenter.userManager.loadUser()
            // This local deepLink shadows the constructor parameter. timeNowInMillis is passed as
            // the start time of the deferred deep-link lookup.
            val deepLink =
              presenter.checkForDeferredDeepLink(timeStartLoadDeepLinkInMills = timeNowInMillis)

            val isEnglish = model.user.language.equals("en")
            presenter.dayPartingStatus.setAvailable(isEnglish)

            presenter.loadUserExperimentsUseCase.fetchAndStoreExperiments()
            presenter.view?.goToLoginGetStarted()
            presenter.sendLaunchEvent()
          }
          is Failure -> {
            // A Failure whose error is null leads to no navigation at all.
            if (response.error != null) {
              response.error
              presenter.view?.goToNoInternetConnection()
            }
          }
        }
      }
      is LoginStatus.GuestUser -> {
        Timber.d("User is guest")
        when (val response = presenter.userManager.loadUser()) {
          is Success -> {
            val user = response.data
            val isPayWallRequired = user.latestSubscription != null &&
              user.latestSubscription!!.canceled.not()

            val isEnglish = user.language.equals("en")
            presenter.dayPartingStatus.setAvailable(isEnglish)
            presenter.payWall.setOpen(isPayWallRequired)
            presenter.loadUserExperimentsUseCase.fetchAndStoreExperiments()

            presenter.view?.goToLoginGetStarted()
            presenter.sendLaunchEvent()
          }
          is Failure -> {
            val error = response.error
            if (error != null) {
              // logError runs on Dispatchers.Default, and restartApp is called only after it
              // returns.
              withContext(Dispatchers.Default) { presenter.logError(error) }
              presenter.view?.restartApp()
            }
          }
        }
      }
    }
  }
}
