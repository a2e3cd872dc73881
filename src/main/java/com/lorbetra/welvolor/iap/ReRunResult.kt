package com.lorbetra.welvolor.iap

/**
 * Contains the result of re-running a deferred purchase registration.
 *
 * @property success true if the rerun was successful
 * @property storedValue the stored purchase that was re-run
 */
data class ReRunResult(
    val success: Boolean,
    val storedValue: UnregisteredPurchase
)
