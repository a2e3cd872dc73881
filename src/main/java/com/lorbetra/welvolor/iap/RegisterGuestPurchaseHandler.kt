/*
 * A result hook that ignores the result it gets and, whether Success or Failure, launches a
 * coroutine in GlobalScope to acknowledge the purchase token with the billing manager.
 */
package com.lorbetra.welvolor.iap

import com.lorbetra.welvolor.core.net.Result
import com.lorbetra.welvolor.core.net.AppToken
import kotlin.coroutines.Continuation
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class RegisterGuestPurchaseHandler(
  private val authorizationHeader: String,
  private val continuation: Continuation<Result<PurchaseCreationResponse>>,
  private val billingRepository: BillingRepositoryImpl,
  private val tokenResult: Result<AppToken>,
  private val purchase: PurchaseCreationRequest
) :
  (Result<PurchaseCreationResponse>) -> Unit {
  override fun invoke(it: Result<PurchaseCreationResponse>) {
    // The launch is not awaited, so invoke returns at once and the acknowledgement is tied to no
    // caller lifecycle.
    GlobalScope.launch {
      billingRepository.billingManager.acknowledgePurchase(purchase.token)
    }
  }
}
