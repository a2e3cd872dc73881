package com.lorbetra.welvolor.settings.account

/**
 * The loaded profile keeps its goals as one comma-joined text; the profile update takes them as a
 * list again.
 */
internal fun String.fromMutableListToList(): List<String> = split(",").map { it.trim() }.filter { it.isNotEmpty() }
