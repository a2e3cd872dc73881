package com.lorbetra.welvolor.core.extentions

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import kotlinx.coroutines.Job

/**
 * Lifecycle observer which will cancel the coroutine job on ON_STOP event.
 */
class CoroutineLifecycleListener(val job: Job) : LifecycleObserver {
    /**
     * A cancelled job stays cancelled; returning to the screen does not restart it.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop() {
        if (!job.isCancelled) {
            job.cancel()
        }
    }
}
