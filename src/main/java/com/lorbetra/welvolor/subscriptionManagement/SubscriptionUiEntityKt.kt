/*
 * Turns a domain Subscription into the text shown on the subscription screen. toUiEntity joins a
 * platform title, the plan string and a renews-on or valid-until line, and it uses the date
 * reformatter and title lookup defined here.
 */
@file:JvmName("SubscriptionUiEntityKt")

package com.lorbetra.welvolor.subscriptionManagement

import com.lorbetra.welvolor.R
import com.lorbetra.welvolor.core.utils.resourceprovider.ResourceProvider
import com.lorbetra.welvolor.sales.resolveProduct
import com.lorbetra.welvolor.sales.toPlanString
import com.lorbetra.welvolor.user.domain.Platform
import com.lorbetra.welvolor.user.domain.Subscription

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Expects a timestamp with milliseconds in the parse pattern shown and returns day, short month
 * name and year, or null when parsing throws.
 */
fun String.convertISOTimeToDate(): String? {
    val formatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.US)

    return try {
        val date = formatter.parse(this)
        date?.let {
            SimpleDateFormat("dd. MMM yyyy", Locale.US).format(it)
        }
    } catch (e: ParseException) {
        e.printStackTrace()
        null
    }
}

/**
 * The when has no else branch, so a new Platform value needs a branch here before this compiles.
 */
fun Platform.subscriptionTitle(resourceProvider: ResourceProvider): String {
    val title = when (this) {
        Platform.IOS -> R.string.review_subscriptions_ios
        Platform.ANDROID -> R.string.review_subscriptions_android
        Platform.WEB -> R.string.web_subscription
    }
    return resourceProvider.getString(title)
}

fun Subscription.toUiEntity(resourceProvider: ResourceProvider): SubscriptionUiEntity {
    val plan = resolveProduct(productId).toPlanString(durationInWeeks, resourceProvider)
    // An unparseable date becomes an empty string, so the description still formats, only without
    // a date.
    val date = this.expiresDate.convertISOTimeToDate() ?: ""
    val expiredDate = this.expiresDate.run {
        if (isAutoRenewing) {
            R.string.renews_on
        } else {
            R.string.a_subscription_valid_until
        }
    }

    val planName = platform.subscriptionTitle(resourceProvider) +
        "\n" +
        plan
    val description = resourceProvider.getString(expiredDate, date)
    return SubscriptionUiEntity("$planName\n$description")
}
