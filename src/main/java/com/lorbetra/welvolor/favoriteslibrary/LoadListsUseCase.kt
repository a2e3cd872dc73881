/*
 * Exposes loading of favorite lists as a suspending call that hands back the repository's Result
 * unchanged, including a possibly null list.
 */
package com.lorbetra.welvolor.favoriteslibrary

import com.lorbetra.welvolor.core.net.Result
import javax.inject.Inject

class LoadListsUseCase  @Inject constructor(private val libraryListsRepository: LibraryListsRepository) {

    /**
     * returns all user's lists
     */
    suspend fun loadLists(): Result<List<FavoriteList>?> {
        return libraryListsRepository.loadFavoriteLists()
    }
}
