/*
 * Abstracts fetching an AID string through a suspending call, so callers need a coroutine.
 */
package com.lorbetra.welvolor.aidprovider

interface AidProvider {
    suspend fun getAID(): String
}
