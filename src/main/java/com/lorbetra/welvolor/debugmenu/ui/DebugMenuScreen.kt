/*
 * Declares what a debug menu view must offer: setters that push user, build, source and A/B test
 * state into the UI, getters that read the base URL and two checked states back, navigation, and
 * file output.
 */
package com.lorbetra.welvolor.debugmenu.ui

import com.lorbetra.welvolor.debugmenu.model.ABTestVariant

import java.io.IOException

interface DebugMenuScreen {
    interface View {
        fun toggleGuest(isGuest: Boolean)
        fun setUserIdExternal(userId: String)
        fun setUserIdInternal(userId: String)
        fun setGuestId(userId: String)
        fun setBuildNr()
        fun selectSource(position: Int)
        fun customUrlHidden(isHidden: Boolean)
        fun getBaseUrl(): String?
        fun loadABTests(items: List<ABTestVariant>)
        fun goToSplashScreen()
        fun isABOverrideChecked(): Boolean
        fun isProForcedChecked(): Boolean
        /**
         * Writing the lines may throw IOException.
         */
        @Throws(IOException::class)
        fun writeFile(name: String, text: List<String>)
        fun sendFile(name: String)
    }

}
