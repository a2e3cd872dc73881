/*
 * Bus contract: subscribers get a channel of LibraryBusEvent, and send posts a like change for one
 * item.
 */
package com.lorbetra.welvolor.favoriteslibrary

import com.lorbetra.welvolor.core.net.Result
import kotlinx.coroutines.channels.ReceiveChannel

interface LibraryBus {
    fun subscribe(): ReceiveChannel<LibraryBusEvent>
    suspend fun send(libraryListType: LibraryListType, itemId: Long, isLiked: Boolean): Result<Int>
    val latestEventId: Int
}
