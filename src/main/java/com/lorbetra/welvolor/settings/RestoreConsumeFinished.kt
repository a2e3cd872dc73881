/*
 * Callback with no arguments that only writes a debug log line when invoked.
 */
package com.lorbetra.welvolor.settings

import timber.log.Timber

object RestoreConsumeFinished : () -> Unit {
    override fun invoke() {
        Timber.d("onConsumeFinished")
    }
}
