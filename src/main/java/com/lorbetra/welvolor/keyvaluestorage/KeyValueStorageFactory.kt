/*
 * Builds a KeyValueStorage backed by a private SharedPreferences file with the given name. The
 * returned anonymous object both reads and writes that file and listens to it for changes. An
 * observer is registered for a key and a value type. It gets the current value at once and again
 * each time that key changes. The observer map belongs to each created object, so two calls with
 * the same name give two objects that share one file but keep separate observers.
 */
package com.lorbetra.welvolor.keyvaluestorage

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import kotlin.reflect.KClass

class KeyValueStorageFactory {
    companion object {
        fun create(
            name: String,
            context: Context
        ): KeyValueStorage {
            val sp = context.getSharedPreferences(name, Context.MODE_PRIVATE)
            return object : KeyValueStorage, SharedPreferences.OnSharedPreferenceChangeListener {

                init {
                    // Registering in init means writes from any editor of this file, including
                    // this object's own put methods, reach onSharedPreferenceChanged.
                    sp.registerOnSharedPreferenceChangeListener(this)
                }

                // Holds one listener per key and type pair, so observing the same pair again
                // replaces the earlier listener.
                private val listeners =
                    mutableMapOf<Pair<String, KClass<*>>, ((Any?) -> Unit)>()

                override fun observeValue(
                    key: String,
                    type: KClass<*>,
                    listener: (Any?) -> Unit
                ) {
                    listeners[Pair(key, type)] = listener
                    // The immediate call hands the observer the current stored value, or the
                    // type's default, before any change happens.
                    notifyListener(Pair(key, type))
                }

                override fun stopObservingValue(key: String, type: KClass<*>) {
                    listeners.remove(Pair(key, type))
                }

                override fun onSharedPreferenceChanged(preferences: SharedPreferences?, key: String?) {
                    // Only the first pair whose key matches is notified. If one key is observed
                    // under two types, only one of them hears the change. A null key matches no
                    // entry.
                    val pair = listeners.keys.firstOrNull { it.first == key }
                    pair?.let { notifyListener(it) }
                }

                // Reads the value with the getter for the registered type and passes it to the
                // listener. Missing keys give false, -1, -1f, -1L, an empty string or an empty
                // set. For example, observing "count" as Int::class with nothing stored delivers
                // -1. An unsupported type is only logged, and the listener is not called.
                private fun notifyListener(pair: Pair<String, KClass<*>>): Any? {
                    val key = pair.first
                    return when (pair.second) {
                        Boolean::class -> listeners[pair]?.invoke(getBoolean(key, false))
                        Float::class -> listeners[pair]?.invoke(getFloat(key, -1f))
                        Int::class -> listeners[pair]?.invoke(getInt(key, -1))
                        Long::class -> listeners[pair]?.invoke(getLong(key, -1))
                        // A stored null string is handed over as an empty string.
                        String::class -> listeners[pair]?.invoke(getString(key, "") ?: "")
                        (Set::class) -> listeners[pair]?.invoke(getStringSet(key))
                        else -> Log.e(
                            "KeyValueStorage",
                            "Wrong type passed as parameter: ${pair.second}"
                        )
                    }
                }

                override fun clearValues() {
                    sp.edit().clear().apply()
                }

                @Suppress("UNCHECKED_CAST")
                override fun <T> getAll(): Map<String, T> {
                    val result = mutableMapOf<String, T>()
                    sp.all.forEach {
                        result[it.key] = it.value  as T
                    }
                    return result
                }

                override fun getBoolean(key: String, defaultValue: Boolean): Boolean {
                    return sp.getBoolean(key, defaultValue)
                }

                override fun getFloat(key: String, defaultValue: Float): Float {
                    return sp.getFloat(key, defaultValue)
                }

                override fun getInt(key: String, defaultValue: Int): Int {
                    return sp.getInt(key, defaultValue)
                }

                override fun getLong(key: String, defaultValue: Long): Long {
                    return sp.getLong(key, defaultValue)
                }

                override fun getString(key: String, defaultValue: String?): String? {
                    return sp.getString(key, defaultValue)
                }

                override fun getStringSet(key: String): Set<String> {
                    // The result is a copy, so the caller never holds the set owned by the
                    // preferences. A null result becomes an empty set.
                    return sp.getStringSet(key, HashSet<String>())?.toSet() ?: setOf()
                }

                @SuppressLint("ApplySharedPref")
                override fun putBoolean(key: String, value: Boolean): Boolean {
                    // commit writes synchronously and returns whether the write succeeded. The
                    // float, int and string puts work the same way.
                    return sp.edit().putBoolean(key, value).commit()
                }

                override fun putFloat(key: String, value: Float): Boolean {
                    return sp.edit().putFloat(key, value).commit()
                }

                @SuppressLint("ApplySharedPref")
                override fun putInt(key: String, value: Int): Boolean {
                    return sp.edit().putInt(key, value).commit()
                }

                @SuppressLint("ApplySharedPref")
                override fun putString(key: String, value: String): Boolean {
                    return sp.edit().putString(key, value).commit()
                }

                @SuppressLint("ApplySharedPref")
                override fun putStringSet(key: String, set: Set<String>) {
                    // apply queues the write in the background and returns nothing, so callers get
                    // no success flag for sets. removeKey and clearValues behave the same way.
                    sp.edit().putStringSet(key, set).apply()
                }

                override fun removeKey(key: String) {
                    sp.edit().remove(key).apply()
                }
            }
        }
    }
}
