/*
 * Models the startup step of fetching remote configuration as a single suspending call.
 */
package com.lorbetra.welvolor.splashscreen

interface StartupRepository {

    suspend fun fetchRemoteConfig()

}
