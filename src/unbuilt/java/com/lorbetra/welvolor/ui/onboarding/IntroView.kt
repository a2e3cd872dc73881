/*
 * Declares a view that accepts an IntroInteractionListener for its interactions.
 */
package com.lorbetra.welvolor.ui.onboarding

interface IntroView {
    fun setInteractionListener(interactionListener: IntroInteractionListener)
}
