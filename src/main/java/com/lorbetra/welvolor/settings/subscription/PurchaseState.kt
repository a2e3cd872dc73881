/*
 * Maps each purchase stage to its lowercase string value; this enum is private to this file.
 */
package com.lorbetra.welvolor.settings.subscription

private enum class PurchaseState(val state: String) {
  STARTED("started"),
  SUCCESS("success"),
  FAILED("failed")
}
