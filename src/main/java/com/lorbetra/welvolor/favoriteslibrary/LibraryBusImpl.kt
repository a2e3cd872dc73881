/*
 * Turns a like or unlike of a library item into a server add or remove through
 * GenericLibraryUseCase, then broadcasts a typed favorite event to subscribers. When send
 * succeeds, it takes the next id from the companion counter, which every instance shares. It
 * returns that id to the caller and then sends the event that createEvent builds on the conflated
 * bus. Each subscribe call gives a listener its own channel on that bus.
 */
package com.lorbetra.welvolor.favoriteslibrary

import com.lorbetra.welvolor.core.net.Failure
import com.lorbetra.welvolor.core.net.Result
import com.lorbetra.welvolor.core.net.Success

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.channels.BroadcastChannel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.launch

class LibraryBusImpl(internal val genericLibraryUseCase: GenericLibraryUseCase) : LibraryBus {

    // this bus is a `hot` stream, no more than CONFLATED capacity is needed
    val bus = BroadcastChannel<LibraryBusEvent>(Channel.CONFLATED)

    /**
     * Reads the shared counter, which starts at EVENT_ID_INIT_VALUE and grows by one on each
     * nextEventId call.
     */
    override val latestEventId: Int get() = EVENT_ID

    // The caller is resumed with the new event id before the event is sent on the bus.
    override suspend fun send(
        type: LibraryListType,
        itemId: Long,
        isLiked: Boolean
    ): Result<Int> = suspendCoroutine { continuation ->
        GlobalScope.launch {
            val result = when (isLiked) {
                true -> genericLibraryUseCase.addItemToList(itemId, type)
                false -> genericLibraryUseCase.removeItemFromList(itemId, type)
            }
            // Only Success yields an event; on Failure the caller gets the error and the bus gets
            // nothing.
            when (result) {
                is Success -> {
                    // Counting up from 0, the first successful send gets id 1 and the second gets
                    // 2.
                    val newEventId = nextEventId()
                    continuation.resume(Success(newEventId))
                    // Because the bus is conflated, a slow subscriber may miss earlier events and
                    // see only the latest one.
                    bus.send(createEvent(type, itemId, isLiked, newEventId))
                }
                is Failure -> result.error?.let { continuation.resume(Failure(it)) }
            }
        }
    }

    override fun subscribe(): ReceiveChannel<LibraryBusEvent> {
        return bus.openSubscription()
    }

    internal fun createEvent(
        type: LibraryListType,
        itemId: Long,
        isLiked: Boolean,
        eventId: Int
    ): LibraryBusEvent {
        // Nutrition maps to RecipeFavorited, and any type not listed here becomes an Unknown
        // event.
        return when (type) {
            is LibraryListType.Workouts -> LibraryBusEvent.WorkoutFavorited(
                eventId,
                itemId,
                isLiked
            )
            is LibraryListType.Song -> LibraryBusEvent.SongFavorited(eventId, itemId, isLiked)
            is LibraryListType.WorkoutCollection -> {
                LibraryBusEvent.WorkoutCollectionFavorited(
                    eventId,
                    itemId,
                    isLiked
                )
            }
            is LibraryListType.SongCollection -> {
                LibraryBusEvent.SongCollectionFavorited(
                    eventId,
                    itemId,
                    isLiked
                )
            }
            is LibraryListType.Nutrition -> LibraryBusEvent.RecipeFavorited(
                eventId,
                itemId,
                isLiked
            )
            else -> LibraryBusEvent.Unknown()
        }
    }

    companion object {
        const val EVENT_ID_INIT_VALUE = 0
        /**
         * Volatile, together with Synchronized on nextEventId, makes each increment atomic and
         * visible to latestEventId readers on other threads.
         */
        @Volatile
        private var EVENT_ID = EVENT_ID_INIT_VALUE
        @Synchronized
        fun nextEventId(): Int = ++EVENT_ID
    }
}
