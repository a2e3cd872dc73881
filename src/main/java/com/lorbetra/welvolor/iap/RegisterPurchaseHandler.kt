/*
 * A result hook for registering a purchase that ignores the result it receives and, whether it is
 * a Success or a Failure, acknowledges the purchase token through the billing manager.
 */
package com.lorbetra.welvolor.iap

import com.lorbetra.welvolor.core.net.Result
import com.lorbetra.welvolor.core.net.AppToken
import kotlin.coroutines.Continuation
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class RegisterPurchaseHandler(
  private val authorizationHeader: String,
  private val continuation: Continuation<Result<PurchaseCreationResponse>>,
  private val billingRepository: BillingRepositoryImpl,
  private val tokenResult: Result<AppToken>,
  private val userId: Long,
  private val purchase: PurchaseCreationRequest
) :
  (Result<PurchaseCreationResponse>) -> Unit {
  override fun invoke(it: Result<PurchaseCreationResponse>) {
    // GlobalScope ties this work to no caller lifecycle, and invoke does not wait for it.
    GlobalScope.launch {
      billingRepository.billingManager.acknowledgePurchase(purchase.token)
    }
  }
}
