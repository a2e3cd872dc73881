package com.lorbetra.welvolor.core

import androidx.lifecycle.Observer

/**
 * An [Observer] for [OneTimeEvent]s, simplifying the pattern of checking if the [OneTimeEvent]'s content has
 * already been handled.
 *
 * [onEventUnhandledContent] is *only* called if the [OneTimeEvent]'s contents has not been handled.
 */
class EventObserver<T>(private val onEventUnhandledContent: (T) -> Unit) : Observer<OneTimeEvent<T>> {
  override fun onChanged(event: OneTimeEvent<T>) {
    // A null event or content that was already handled skips the callback.
    event?.getContentIfNotHandled()?.let {
      onEventUnhandledContent(it)
    }
  }
}
