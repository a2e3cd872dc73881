/*
 * Wraps the presenter's debug-menu handler as a no-argument click function.
 */
package com.lorbetra.welvolor.settings

private class ShowDebugMenuClick(private val activity: MdSettingsActivity) : Function0<Unit> {
    override fun invoke() {
        activity.presenter.onShowDebugMenuClicked()
    }
}
