package com.lorbetra.welvolor.core.extentions

/**
 * Performs an [action] on an item with provided [position] from the list.
 * Returns null in case of an empty list, a null item or position out of range else returns the result from [action].
 */
inline fun <T, R> List<T>.performActionOnItemIfPresent(position: Int, action: (T) -> R): R? {
    // getOrNull covers negative and too-large positions; a null element also skips the action.
    return getOrNull(position)?.let {
        // A non-local return from the inline function; a null result from action also yields null.
        return action(it)
    }
}

/**
 * Performs an [action] on an item with provided [position] from the array.
 * Returns null in case of an empty array, a null item or position out of range else returns the result from [action].
 */
inline fun <T, R> Array<T>.performActionOnItemIfPresent(position: Int, action: (T) -> R): R? {
    return getOrNull(position)?.let {
        return action(it)
    }
}
