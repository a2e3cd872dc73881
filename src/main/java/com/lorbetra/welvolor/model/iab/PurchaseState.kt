/*
 * Lists three purchase stages, each carrying a lowercase string label.
 */
package com.lorbetra.welvolor.model.iab

enum class PurchaseState(val state: String){
    STARTED("started"),
    SUCCESS("success"),
    FAILED("failed")
}
