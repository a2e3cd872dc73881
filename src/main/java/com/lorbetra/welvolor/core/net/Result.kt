/*
 * Sealed and covariant, so a Result<Int> is usable as a Result<Any>.
 */
package com.lorbetra.welvolor.core.net

sealed class Result<out T>
