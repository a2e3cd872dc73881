/*
 * Logs out through the use case, detaches the presenter, and then sends the view to the splash
 * screen on the main thread.
 */
package com.lorbetra.welvolor.goodlifeExploreTab

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun GoodlifeExplorePresenter.logout() {
    logoutUseCase.logout()
    detach()

    // The view is called on the main dispatcher because this suspend function may be running on
    // another one.
    withContext(Dispatchers.Main) {
        view.goToSplashScreen()
    }
}
