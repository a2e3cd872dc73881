package com.lorbetra.welvolor.user.domain

enum class Platform {
    WEB, IOS, ANDROID;

    companion object {
        /**
         * Matching is case-insensitive; any other string, including empty, maps to WEB.
         */
        fun of(platform: String): Platform =
            when {
                platform.equals("android", ignoreCase = true) -> ANDROID
                platform.equals("ios", ignoreCase = true) -> IOS
                // anything else defaults to web
                else -> WEB
            }
    }
}

/**
 * Where the user cancels one of the active subscriptions listed here: on Android (in the Play
 * store) when one of them is an Android one, else on iOS, else on the web.
 */
fun List<Platform>.isCancelAndroid(): Boolean = contains(Platform.ANDROID)

fun List<Platform>.isCancelIos(): Boolean = !isCancelAndroid() && contains(Platform.IOS)

fun List<Platform>.isCancelWeb(): Boolean = !isCancelAndroid() && !isCancelIos() && contains(Platform.WEB)
