/*
 * A single shared instance, so identity checks against it always match.
 */
package com.lorbetra.welvolor.core.net

object NoNetworkException : Exception()
