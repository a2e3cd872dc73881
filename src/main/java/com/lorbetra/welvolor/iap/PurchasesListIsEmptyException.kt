/*
 * A singleton Throwable, so every throw reuses one instance and its stack trace.
 */
package com.lorbetra.welvolor.iap

object PurchasesListIsEmptyException : Throwable()
