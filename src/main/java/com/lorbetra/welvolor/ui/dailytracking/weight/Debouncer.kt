/*
 * Runs the callback in the given scope after a delay; a new call cancels the pending one, so only
 * the last of quick successive calls runs.
 */
package com.lorbetra.welvolor.ui.dailytracking.weight

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class Debouncer(private val scope: CoroutineScope) {

    private var job: Job? = null

    operator fun invoke(time: Long = 2000, callback: suspend () -> Unit) {
        // A job that is already cancelled is not cancelled again.
        if (job?.isCancelled != true) {
            job?.cancel()
        }
        job = scope.launch {
            delay(time)
            callback.invoke()
        }
    }
}
