package com.lorbetra.welvolor.core

/**
 * Used as a wrapper for data that is exposed via a LiveData that represents an event.
 * ViewModel should put the content to the live data everytime it wants to pass something to the View.
 * View Fragment/Activity can then access the content via [getContentIfNotHandled] and it would be processed
 * just once.
 *
 * todo Recheck in case of multiple observers.
 */
open class OneTimeEvent<out T>(private val content: T) {

    /**
     * Set once by the first getContentIfNotHandled call and never reset; peekContent ignores it.
     */
    var hasBeenHandled = false
        private set // Allow external read but not write

    /**
     * Returns the content and prevents its use again.
     */
    fun getContentIfNotHandled(): T? {
        return if (hasBeenHandled) {
            null
        } else {
            // Marked before returning, so any second caller, even another observer, gets null.
            hasBeenHandled = true
            content
        }
    }

    /**
     * Returns the content, even if it's already been handled.
     */
    fun peekContent(): T = content
}
