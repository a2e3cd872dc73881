/*
 * Holds standalone helpers with no shared state. Some convert dates and weekdays through java.time
 * and the locale's first day of week. Others launch a URL or the Play subscription page, absorbing
 * ActivityNotFoundException, or build a notification-settings Intent for the caller to start. One
 * takes a capped sublist.
 */
package com.lorbetra.welvolor.util

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Build
import android.provider.Settings
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import com.lorbetra.welvolor.R
import com.lorbetra.welvolor.core.DaysOfWeekEnum
import com.lorbetra.welvolor.settings.toast
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.ZoneId
import java.time.temporal.WeekFields
import java.util.Date
import java.util.Locale

/**
 * Returns Monday to Sunday when the locale's week starts on Monday, and Sunday followed by Monday
 * to Saturday for any other start day. For example, Locale.US puts SUNDAY first and Locale.FRANCE
 * puts MONDAY first.
 */
fun getWeekDays(locale: Locale = Locale.getDefault()): Array<DayOfWeek> {
    val firstDayOfWeek = WeekFields.of(locale).firstDayOfWeek
    val dow = DayOfWeek.values().copyOfRange(0, 6)
    val result = arrayOf(DayOfWeek.SUNDAY) + dow
    return if (firstDayOfWeek == DayOfWeek.values()[0]) DayOfWeek.values() else result
}

fun Context.openUrl(url: String) {
    val builder = CustomTabsIntent.Builder()
    val myIcon =
        BitmapFactory.decodeResource(resources, R.drawable.ic_button_back_icon)
    builder.setCloseButtonIcon(myIcon)
    val color = ContextCompat.getColor(applicationContext, android.R.color.black)

    // setToolbarColor forces the colour to be opaque
    val params = CustomTabColorSchemeParams.Builder()
        .setToolbarColor(color)
        .build()

    builder.setDefaultColorSchemeParams(params)
    builder.setShowTitle(true)
    builder.setStartAnimations(
        this,
        android.R.anim.fade_in,
        android.R.anim.slide_out_right
    )

    builder.setExitAnimations(this, android.R.anim.slide_in_left, android.R.anim.fade_out)

    val customTabsIntent = builder.build()

    // If no app can handle the Custom Tab intent, a short message is shown instead of the
    // exception propagating.
    try {
        customTabsIntent.intent.data = url.toUri()
        startActivity(customTabsIntent.intent, customTabsIntent.startAnimationBundle)
    } catch (e: ActivityNotFoundException) {
        toast(this, "Invalid url")
    }
}

fun Date.convertToLocalDate(): LocalDate {
    // Uses the device's current zone, so the same Date can map to different days in different
    // zones.
    return this.toInstant().atZone(ZoneId.systemDefault()).toLocalDate()
}

fun LocalDate.dayOfWeekConvert(): DaysOfWeekEnum {
    return when (DayOfWeek.from(this)) {
        DayOfWeek.TUESDAY -> DaysOfWeekEnum.TUESDAY
        DayOfWeek.WEDNESDAY -> DaysOfWeekEnum.WEDNESDAY
        DayOfWeek.THURSDAY -> DaysOfWeekEnum.THURSDAY
        DayOfWeek.FRIDAY -> DaysOfWeekEnum.FRIDAY
        DayOfWeek.SATURDAY -> DaysOfWeekEnum.SATURDAY
        DayOfWeek.SUNDAY -> DaysOfWeekEnum.SUNDAY
        else -> DaysOfWeekEnum.MONDAY
    }
}

fun LocalDate.firstWeekDay(locale: Locale = Locale.getDefault()): LocalDate {
    // Setting the locale's day-of-week field to 1 moves back to the start of the same week. For
    // example, a Wednesday becomes the previous Sunday for Locale.US and the previous Monday for
    // Locale.FRANCE.
    return this.with(WeekFields.of(locale).dayOfWeek(), 1)
}

fun Context.getCurrentLocale(): Locale {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        resources.configuration.locales[0]
    } else {
        resources.configuration.locale
    }
}

fun Locale.getWeekStartEndDay(): Pair<DayOfWeek, DayOfWeek> {
    val firstDayOfWeek = WeekFields.of(this).firstDayOfWeek
    // Any start day other than Sunday pairs with Sunday as the last day.
    val lastDayOfWeek = if (firstDayOfWeek == DayOfWeek.SUNDAY) DayOfWeek.SATURDAY else DayOfWeek.SUNDAY
    return Pair(firstDayOfWeek, lastDayOfWeek)
}

fun LocalDate.inRange(startDate: LocalDate, endDate: LocalDate): Boolean {
    // Both bounds are inclusive, so a date equal to startDate or endDate counts as in range.
    return (this.isAfter(startDate) || this.isEqual(startDate)) && (this.isBefore(endDate) || this.isEqual(endDate))
}

fun Context.openNotificationSettingsIntent(): Intent {
    val localIntent: Intent
    // From API 26 the app's own notification page is opened by package; older versions get the
    // general settings screen with package and uid extras.
    if (Build.VERSION.SDK_INT >= 26) {
        localIntent = Intent()
        localIntent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
        localIntent.putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
    } else {
        localIntent = Intent(Settings.ACTION_SETTINGS)
        localIntent.putExtra("app_package", packageName)
        localIntent.putExtra("app_uid", applicationInfo?.uid)
    }
    return localIntent
}

fun Context.openPlayStoreSubscription(productId: String) {
    val uriBuilder = "https://play.google.com/store/account/subscriptions".toUri().buildUpon()
    // With an empty productId the link opens the general subscriptions list.
    if (productId.isNotEmpty()) {
        uriBuilder.appendQueryParameter("sku", productId)
            .appendQueryParameter("package", "com.lorbetra.welvolor")
    }
    val uri = uriBuilder.build()
    val intent = Intent(Intent.ACTION_VIEW, uri)
    intent.addFlags(
        Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_NEW_DOCUMENT or Intent.FLAG_ACTIVITY_MULTIPLE_TASK
    )
    try {
        startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        // The retry drops the flags and starts only if some activity resolves it, so a device
        // without a handler gets no error.
        val fallbackIntent = Intent(Intent.ACTION_VIEW, uri)
        if (fallbackIntent.resolveActivity(packageManager) != null) {
            startActivity(fallbackIntent)
        }
    }
}

/**
 * size acts as the end index, not a count from from: on five elements, sublistSize(1, 10) returns
 * the elements at indices 1 through 4.
 */
fun <E> List<E>.sublistSize(from: Int, size: Int): List<E> {
    // The end index is exclusive, so it is capped at the list size
    val end = if (size > this.size) this.size else size
    return subList(from, end)
}
