/*
 * Shows the error's localized message, or a fixed fallback text when that message is null.
 */
package com.lorbetra.welvolor.settings

internal suspend fun MdSettingsPresenter.showRecreateError(error: Throwable) {
    view.showMessage(error.localizedMessage ?: "Something get wrong")
}
