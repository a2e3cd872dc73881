/*
 * Declares the favorites list operations; every suspend call wraps its outcome in a Result, while
 * getListId returns at once and may give null.
 */
package com.lorbetra.welvolor.favoriteslibrary

import com.lorbetra.welvolor.core.net.Result

@Deprecated("unification project")
interface LibraryListsRepository {
    fun getListId(type: LibraryListType): Long?
    suspend fun loadFavoriteLists(): Result<List<FavoriteList>>
    suspend fun loadFavoriteWorkouts(listId: Long): Result<FavoriteWorkoutList>
    suspend fun addItemToList(listId: Long, listItemRequest: ListItemRequest): Result<Boolean>
    /**
     * Removal needs the listable type as well as the list and item ids.
     */
    suspend fun removeItemFromList(
        listId: Long,
        itemId: Long,
        listableType: ListableType
    ): Result<Boolean>
}
