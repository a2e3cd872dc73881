/*
 * Map helpers for dropping null values and toggling whether a key is present.
 */
package com.lorbetra.welvolor.core.extentions

fun <K: Any, V: Any> Map<out K, V?>.filterNotNullValues(): Map<K, V> {
    val map = LinkedHashMap<K, V>()
    this.forEach {
        val value = it.value
        if (value != null) map[it.key] = value
    }
    return map
}

fun <K, V> MutableMap<K, V>.removeOrPutIfAbsent(key: K, value: V) {
    // remove also returns null for a key mapped to null, so that key gets the new value instead of
    // being removed.
    if(this.remove(key) == null) this[key] = value
}
