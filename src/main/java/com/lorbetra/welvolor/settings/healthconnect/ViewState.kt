/*
 * Internal health-connect settings screen state that holds only the connection flag.
 */
package com.lorbetra.welvolor.settings.healthconnect

internal data class ViewState(
    val isConnected: Boolean
)
