/*
 * Keeps one paywall-open flag in SharedPreferences under a fixed key; a read returns false until
 * something is stored.
 */
package com.lorbetra.welvolor.paywall

import android.content.SharedPreferences

class PayWallStorageImpl(
    private val sharedPreferences: SharedPreferences,
) : PayWallStorage {

    override fun storePayWallIsOpen(isOpen: Boolean) {
        // apply() writes to disk in the background, but a read right after already sees the new
        // value.
        sharedPreferences.edit().putBoolean(PAY_WALL_IS_OPEN_KEY, isOpen).apply()
    }

    override fun retrievePayWallIsOpen(): Boolean {
        return sharedPreferences.getBoolean(PAY_WALL_IS_OPEN_KEY, false)
    }

    companion object {
        private const val PAY_WALL_IS_OPEN_KEY = "pay_wall_is_open"
    }
}
