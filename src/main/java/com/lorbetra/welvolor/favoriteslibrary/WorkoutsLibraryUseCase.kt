/*
 * Resolves the id of the workouts list and loads its favorite workouts from
 * LibraryListsRepository. The id is looked up once, kept in cachedWorkoutsListId and reused on
 * later loads.
 */
package com.lorbetra.welvolor.favoriteslibrary

import com.lorbetra.welvolor.core.net.Failure
import com.lorbetra.welvolor.core.net.Result
import com.lorbetra.welvolor.core.net.Success
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import javax.inject.Inject

class WorkoutsLibraryUseCase @Inject constructor(private val libraryListsRepository: LibraryListsRepository) {

    /**
     * This stays null until a lookup finds an id, so a failed lookup is tried again on the next
     * load.
     */
    var cachedWorkoutsListId: Long? = null

    suspend fun loadWorkoutsLists(): Result<FavoriteWorkoutList> {

        if (cachedWorkoutsListId == null)
            GlobalScope.async { cachedWorkoutsListId = getWorkoutsListId() }.await()

        // A Failure if neither lookup found an id.
        return libraryListsRepository.loadFavoriteWorkouts(cachedWorkoutsListId ?: return Failure(Throwable("No workouts list")))
    }

    /**
     * The stored id is checked first. If it is missing, every favorite list is loaded and matched
     * by the Workouts name. A Failure from that load gives null.
     */
    suspend fun getWorkoutsListId(): Long? = libraryListsRepository.getListId(LibraryListType.Workouts)
            ?: ((libraryListsRepository.loadFavoriteLists() as? Success)?.data?.find { it.name == LibraryListType.Workouts.name }?.id)
}
