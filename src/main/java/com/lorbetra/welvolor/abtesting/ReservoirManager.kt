/*
 * Exposes A/B-test and debug settings as properties whose getters return constants, so a value
 * written is never read back, and baseURL yields an empty string rather than null. No state is
 * shared and calls need no set order, clear() included.
 */
package com.lorbetra.welvolor.abtesting

import com.lorbetra.welvolor.keyvaluestorage.KeyValueStorage
import com.google.gson.reflect.TypeToken

import java.lang.reflect.Type

/**
 * Debug settings holder; every accessor is a no-op that returns a default value.
 */
class ReservoirManager(private val storage: KeyValueStorage) {
    // Base URL
    private val BASE_URL = "a"
    private val VARIATION = "b"
    private val MENU_OPENED_FLAG = "c"
    private val DEBUG_AB_TESTS = "d"
    private val OVERRIDE_AB_TESTS = "e"
    /**
     * The anonymous TypeToken subclass keeps Map<String, String> past generic erasure, giving Gson
     * a concrete type for string maps.
     */
    private var testMapType: Type = object : TypeToken<Map<String, String>>() {}.type

    fun clear() {
    }

    var debugABTests: Map<String, String>
        get() = emptyMap()
        set(tests) {
        }

    var baseURL: String?
        get() = ""
        set(url) {
        }

    var isProForced: Boolean
        get() = false
        set(isPro) {
        }

    var menuOpened: Boolean
        get() = false
        set(isOpened) {
        }

    var variation: Int
        get() = 0
        set(variation) {
        }

    var versionNr: String
        get() = ""
        set(version) {
        }
    var overrideABTests: Boolean
        get() = false
        set(overrideABTests) {
        }
}
