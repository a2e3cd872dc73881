/*
 * Declares a typed key-value store contract. Getters take a fallback value, and most setters
 * return a Boolean. putStringSet and removeKey return nothing. Listeners are attached and detached
 * per key and value class.
 */
package com.lorbetra.welvolor.keyvaluestorage

import kotlin.reflect.KClass

/**
 * Named key-value store (KeyValueStorageFactory.create makes one over a SharedPreferences file).
 */
interface KeyValueStorage {
    /**
     * The listener receives an untyped value, so callers must cast it to the class given as type.
     */
    fun observeValue(key: String, type: KClass<*>, listener: (Any?) -> Unit)
    /**
     * Takes the same key and type pair that was passed to observeValue.
     */
    fun stopObservingValue(key: String, type: KClass<*>)
    fun clearValues()
    fun <T> getAll(): Map<String, T>
    fun getBoolean(key: String, defaultValue: Boolean): Boolean
    fun getFloat(key: String, defaultValue: Float): Float
    fun getInt(key: String, defaultValue: Int): Int
    fun getLong(key: String, defaultValue: Long): Long
    fun getString(key: String, defaultValue: String?): String?
    fun getStringSet(key: String): Set<String>
    fun putBoolean(key: String, value: Boolean): Boolean
    fun putFloat(key: String, value: Float): Boolean
    fun putInt(key: String, value: Int): Boolean
    fun putString(key: String, value: String): Boolean
    fun putStringSet(key: String, set: Set<String>)
    fun removeKey(key: String)
}
