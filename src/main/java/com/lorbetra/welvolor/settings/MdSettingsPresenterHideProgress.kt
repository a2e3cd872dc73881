/*
 * Asks the presenter's view to hide its progress bar, on whatever dispatcher the caller uses.
 */
package com.lorbetra.welvolor.settings

internal suspend fun MdSettingsPresenter.hideProgress() {
    view.hideProgressbar()
}
