/*
 * Forwards a few app analytics events to the Facebook App Events SDK through one AppEventsLogger
 * built from the injected context. A successful signup, the start of checkout, completed purchases
 * and the user's profile data are sent to the SDK, and every other Tracker callback does nothing.
 * setUserData fetches the profile on a background coroutine owned by this singleton, so the hashed
 * user data is stored after the call returns.
 */
package com.lorbetra.welvolor.util.tracking

import android.content.Context
import android.os.Bundle
import android.text.format.DateFormat
import androidx.core.os.bundleOf
import com.lorbetra.welvolor.analytics.multitracker.Tracker
import com.lorbetra.welvolor.core.net.dataOrNull
import com.lorbetra.welvolor.profile.apiclient.ProfileManager
import com.facebook.appevents.AppEventsLogger
import com.facebook.appevents.UserDataStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.math.BigDecimal
import java.util.Currency
import java.util.Date
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class FacebookTracker @Inject constructor(
    private val profileManager: ProfileManager,
    context: Context?
) : Tracker {
    /**
     * Launched work runs on the Default dispatcher, off the main thread, and nothing in this class
     * cancels the Job, so the scope lives as long as the singleton.
     */
    private val facebookTrackerScope: CoroutineScope =
        CoroutineScope(Job() + Dispatchers.Default)
    private val logger: AppEventsLogger = AppEventsLogger.newLogger(context!!)

    override fun logInternal(event: String, vararg attrs: String) {
        //no op
    }

    override fun logInvite(event: String, channel: String) {
        //no op
    }

    override fun logException(throwable: Throwable) {
        //no op
    }

    override fun logLogin(method: String, success: Boolean) {
        //no op
    }

    override fun logSignup(method: String, success: Boolean) {
        //App events
        if (success) {
            // A failed signup logs nothing, and the method argument is never sent.
            logger.logEvent("fb_mobile_complete_registration")
        }
    }

    override fun logShare(event: String, channel: String, vararg attrs: String) {
        //no op
    }

    override fun logError(error: String) {
        //no op
    }

    override fun setConfiguration(namespace: String, key: String, value: String) {
        //no op
    }

    override fun logEvent(eventName: String, vararg attrs: String) {
        //no op
    }

    override fun customLogSignup(
        gender: String,
        userId: String,
        dateOfBirth: Date,
        goal: String,
        method: String
    ) {
        //no op
    }

    /**
     * Always true, no matter which callbacks are implemented.
     */
    override fun isLogging(): Boolean {
        return true
    }

    override fun setUserData(userId: Long?) {
        // The id is unwrapped before the coroutine starts, so a null userId throws on the caller's
        // thread instead of inside the scope.
        val id = userId!!
        facebookTrackerScope.launch {
            // An id of 0 counts as no user: nothing is fetched and the stored user data is left
            // unchanged.
            if (id == 0L) return@launch
            // When this yields null, every field below is null and an empty Bundle is passed on.
            val data = profileManager.getUserProfile(id).dataOrNull()
            // A missing profile or birth date leaves "db" unset.
            val dob = data?.dateOfBirth?.time
            // Formats the millisecond timestamp with the yyyy-MM-dd pattern: a four-digit year,
            // then a two-digit month and day.
            val finalDob = dob?.let { DateFormat.format("yyyy-MM-dd", it).toString() }
            val email = data?.email
            val firstName = data?.firstName
            val lastName = data?.lastName
            val birthDate = finalDob
            val gender = data?.gender
            // Only the known fields are passed on to the SDK
            val userData = Bundle()
            if (email != null) {
                userData.putString("em", email)
            }
            if (firstName != null) {
                userData.putString("fn", firstName)
            }
            if (lastName != null) {
                userData.putString("ln", lastName)
            }
            if (birthDate != null) {
                userData.putString("db", birthDate)
            }
            if (gender != null) {
                userData.putString("ge", gender)
            }
            // The SDK hashes these values before storing them; em, fn, ln, db and ge are its keys
            // for email, first name, last name, birth date and gender.
            UserDataStore.setUserDataAndHash(userData)
        }
    }

    override fun logInitiatedPurchase(
        price: Double,
        sku: String,
        screen: String,
        currencyCode: String
    ) {
        // Only the event name is sent; price, sku, screen and currency code are not attached.
        logger.logEvent("fb_mobile_initiated_checkout")
    }

    override fun logPurchase(
        orderId: String,
        name: String,
        title: String,
        description: String,
        price: Double,
        billingPeriod: String,
        transactionDate: String,
        quantity: Int,
        sku: String,
        currency: Currency,
        screen: String
    ) {
        // fb_iap_is_start_trial is always 0 and the product type is always subs, whatever the sku,
        // and _valueToSum repeats the price.
        val paramsLog = bundleOf(
            "fb_content_id" to name,
            "fb_content_title" to title,
            "fb_description" to description,
            "fb_num_items" to quantity,
            "fb_transaction_date" to transactionDate,
            "fb_iap_is_start_trial" to 0,
            "_ui" to screen,
            "fb_iap_subs_period" to billingPeriod,
            "_valueToSum" to price,
            "fb_transaction_id" to orderId,
            "fb_iap_product_type" to "subs"
        )

        // BigDecimal(Double) keeps the exact binary value, so a price of 9.99 becomes a decimal
        // with many more digits than 9.99.
        this.logger.logPurchase(BigDecimal(price), currency, paramsLog)
    }

    companion object {
        private val TRIAL_SKU = arrayListOf(
            "com.lorbetra.welvolor.iap.subscription.yearly_5",
            "com.lorbetra.welvolor.iap.subscription.yearly_6",
            "com.lorbetra.welvolor.iap.subscription.yearly_8"
        )
    }
}
