package com.lorbetra.welvolor.splashscreen

/**
 * The push-notification state sent with the "pushStatus" event; statusName is the value sent.
 */
enum class NotificationsStatus(val statusName: String) {
    ALLOWED("allowed"),
    DENIED("denied"),
    ONLY_BRAZE("only_braze"),
    ONLY_REMINDERS("only_reminders")
}
