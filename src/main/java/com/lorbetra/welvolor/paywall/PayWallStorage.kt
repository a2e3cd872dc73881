/*
 * Writes and reads back the open flag that PayWall reports.
 */
package com.lorbetra.welvolor.paywall

interface PayWallStorage {

    fun storePayWallIsOpen(isOpen: Boolean)

    fun retrievePayWallIsOpen(): Boolean
}
