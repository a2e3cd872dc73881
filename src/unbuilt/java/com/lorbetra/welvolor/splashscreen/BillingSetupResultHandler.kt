/*
 * Handles the billing setup result during splash startup. On success it marks the presenter's
 * billing repository as initialized and asks it to query purchases, but it does not resume the
 * continuation, so the waiting coroutine stays suspended until another callback resumes it. Any
 * other result resumes the continuation at once.
 */
package com.lorbetra.welvolor.splashscreen

import android.content.Context
import com.lorbetra.welvolor.iap.BillingSystemSetupResult
import com.lorbetra.welvolor.loginstatus.LoginStatus
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

class BillingSetupResultHandler(
    private val continuation: CancellableContinuation<Unit>,
    private val presenter: SplashScreenPresenter,
    private val context: Context,
    private val userLoginStatus: LoginStatus
) :
    (BillingSystemSetupResult) -> Unit {
    override fun invoke(setupResult: BillingSystemSetupResult) {
        if (setupResult == BillingSystemSetupResult.Success) {
            presenter.isBillinRepositoryInitialized = true
            presenter.billingRepository.queryPurchases()
        } else {
            // The isActive check skips a continuation that was already resumed or cancelled,
            // because resuming one twice throws.
            if (continuation.isActive) continuation.resume(Unit)
        }
    }
}
