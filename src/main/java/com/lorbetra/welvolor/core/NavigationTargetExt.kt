package com.lorbetra.welvolor.core

/** The extension form of NavigationTargetKt.getTarget for Kotlin callers. */
fun String.getTarget(): NavigationTarget = NavigationTargetKt.getTarget(this)
