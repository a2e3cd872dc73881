/*
 * Throwable data class whose only state is its message.
 */
package com.lorbetra.welvolor.iap

internal data class PurchaseRegistrationFailed(override val message: String) : Throwable(message)
