/*
 * Closed set of UI events RootActivity reacts to; OpenGDPRScreen opens the GDPR consent screen.
 */
package com.lorbetra.welvolor.ui.root

sealed class RootEvents {
    object OpenGDPRScreen : RootEvents()
}
