/*
 * Decides from the user's purchases whether to offer the yearly subscription, returning its
 * product details or null. Only the first purchase and its first SKU are inspected. For a
 * non-renewing purchase, a counter in UserRepository is read and rewritten on every call, and the
 * offer can appear only on every fifth check. Any exception from the repositories becomes a failed
 * Result instead of being thrown.
 */
package com.lorbetra.welvolor.ui.root.home.domain

import com.android.billingclient.api.Purchase
import com.lorbetra.welvolor.iap.BillingRepository
import com.lorbetra.welvolor.iap.entity.SubscriptionProduct
import com.lorbetra.welvolor.user.UserRepository

import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.temporal.ChronoUnit

import javax.inject.Inject

class CheckShowAnnualOfferUseCase @Inject constructor(
    private val userRepository: UserRepository,
    private val billingRepository: BillingRepository
) {

    suspend operator fun invoke(purchases: List<Purchase>): Result<SubscriptionProduct?> {
        // With no purchases there is nothing to check, so this returns success with null and
        // leaves the counter untouched.
        if (purchases.isEmpty()) return Result.success(null)

        return try {
            Result.success(checkSubscriptions(purchases))
        } catch (error: Throwable) {
            Result.failure(error)
        }
    }

    private suspend fun checkSubscriptions(purchases: List<Purchase>): SubscriptionProduct? {
        val purchase = purchases.first()
        // Any state other than PURCHASED, such as PENDING, blocks the offer.
        val isPaymentPending = purchase.purchaseState != Purchase.PurchaseState.PURCHASED
        val sku = purchase.skus.first()
        // A substring match, so any SKU containing the yearly id counts as yearly.
        val isYearly = sku.contains("com.lorbetra.welvolor.iap.subscription.yearly")
        val isRecurring = purchase.isAutoRenewing
        // Auto-renewing purchases skip the counter and always yield null.
        if (!isRecurring) {
            val countCheck = userRepository.getCountCheckShowAnnualOffer()
            // The saved value cycles: a read value of 3 saves 4, and a read value of 5 saves 1.
            val countShow = when (countCheck) {
                COUNT_SHOW_DIALOG -> 1
                else -> (countCheck + 1)
            }
            userRepository.saveCountShowAnnualOffer(countShow)
            val startDateMillis = purchase.purchaseTime
            val startDate = Instant
                .ofEpochMilli(startDateMillis)
                .atZone(ZoneId.systemDefault())
                .toLocalDate()
            // Measured from today to the purchase date, so a purchase made six months ago gives
            // -6.
            val duration = ChronoUnit.MONTHS.between(
                LocalDate.now(),
                startDate
            )
            // True for any purchase date no more than three whole months after today.
            val threeMonths = duration <= 3
            // The check uses the counter value read before it was incremented
            if (!isPaymentPending &&
                isYearly &&
                countCheck.rem(COUNT_SHOW_DIALOG) == 0 &&
                threeMonths
            ) {
                // With the saved cycle, the count condition holds when the read value is 0 or 5.
                return billingRepository.getSubscriptionDetails("com.lorbetra.welvolor.iap.subscription.yearly")
            }
        }
        return null
    }

    companion object {
        /**
         * Length of the offer cycle, and the read value at which the stored counter restarts at 1.
         */
        const val COUNT_SHOW_DIALOG = 5
    }
}
