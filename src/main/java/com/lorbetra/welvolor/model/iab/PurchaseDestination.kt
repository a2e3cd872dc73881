/*
 * Names where a purchase is sent, each constant carrying a lowercase string value.
 */
package com.lorbetra.welvolor.model.iab

enum class PurchaseDestination(val destination: String){
    PLAYSTORE("store"),
    BACKEND("backend"),
}
