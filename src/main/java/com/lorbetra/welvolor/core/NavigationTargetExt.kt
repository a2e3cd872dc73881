package com.lorbetra.welvolor.core

/** The extension form of getTarget for Kotlin callers. */
fun String.getTarget(): NavigationTarget = getTarget(this)
