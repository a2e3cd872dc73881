/*
 * Failed Result case, holding the error that caused it, which may be null.
 */
package com.lorbetra.welvolor.core.net

data class Failure(val error: Throwable?) : Result<Nothing>()
