package com.lorbetra.welvolor.tokenprovider

/**
 * Throwable whose message is the given text; used when loading a token fails.
 */
class InvalidTokenException(token: String) : Throwable(token)
