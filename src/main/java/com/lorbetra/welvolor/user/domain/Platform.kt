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
