/*
 * Singleton Throwable, so every use shares one instance and one stack trace.
 */
package com.lorbetra.welvolor.iap

object BillingUnavailable : Throwable()
