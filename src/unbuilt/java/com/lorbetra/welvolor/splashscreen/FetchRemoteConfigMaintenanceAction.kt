/*
 * Shows the maintenance dialog with the given message; nothing happens while the presenter has no
 * view.
 */
package com.lorbetra.welvolor.splashscreen

class FetchRemoteConfigMaintenanceAction(
    private val presenter: SplashScreenPresenter,
    private val maintenanceMessage: String
) {
    operator fun invoke() {
        presenter.view?.showMaintenanceDialog(maintenanceMessage)
    }
}
