/*
 * Defines the events for toggling a favorite on a workout, song, workout or song collection, or
 * recipe. Each subclass hands its own event number, item id and checked flag to the shared
 * eventId, id and isLiked fields, so a receiver can read them without knowing the subclass.
 */
package com.lorbetra.welvolor.favoriteslibrary

sealed class LibraryBusEvent(
    val eventId: Int,
    val id: Long,
    val isLiked: Boolean
) {

    class WorkoutFavorited(val eventid: Int, val itemId: Long, val checked: Boolean) : LibraryBusEvent(eventid, itemId, checked)
    class SongFavorited(val eventid: Int, val itemId: Long, val checked: Boolean) : LibraryBusEvent(eventid, itemId, checked)
    class WorkoutCollectionFavorited(
        val eventid: Int,
        val itemId: Long,
        val checked: Boolean
    ) : LibraryBusEvent(eventid, itemId, checked)

    class SongCollectionFavorited(
        val eventid: Int,
        val itemId: Long,
        val checked: Boolean
    ) : LibraryBusEvent(eventid, itemId, checked)

    class RecipeFavorited(val eventid: Int, val itemId: Long, val checked: Boolean) : LibraryBusEvent(eventid, itemId, checked)
    /**
     * Unknown sets the shared fields to -1, -1 and false and takes no arguments.
     */
    class Unknown : LibraryBusEvent(-1, -1, false)
}
