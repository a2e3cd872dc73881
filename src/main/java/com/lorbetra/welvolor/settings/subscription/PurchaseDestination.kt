/*
 * Maps each purchase destination to its lowercase string value; this enum is private to this file.
 */
package com.lorbetra.welvolor.settings.subscription

private enum class PurchaseDestination(val destination: String) {
  PLAYSTORE("store"),
  BACKEND("backend")
}
