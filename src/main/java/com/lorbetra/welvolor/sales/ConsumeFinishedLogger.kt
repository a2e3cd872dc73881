package com.lorbetra.welvolor.sales

import timber.log.Timber

/**
 * Logs that a consume operation has finished.
 */
internal object ConsumeFinishedLogger : () -> Unit {
    /**
     * Only writes a debug log; takes no arguments.
     */
    override fun invoke() {
        Timber.d("onConsumeFinished")
    }
}
