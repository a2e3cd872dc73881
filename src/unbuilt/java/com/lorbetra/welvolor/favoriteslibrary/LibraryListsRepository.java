/*
 * Declares the data source for favorite lists: loading all lists and one list's workouts, adding
 * or removing a list item, and mapping a LibraryListType to a list id.
 */
package com.lorbetra.welvolor.favoriteslibrary;

import com.lorbetra.welvolor.core.net.Result;

import java.util.List;

import kotlin.coroutines.Continuation;

public interface LibraryListsRepository {
    
    Object loadFavoriteLists(Continuation<? super Result<? extends List<FavoriteList>>> continuation);
    
    Object loadFavoriteWorkouts(
            long listId,
            Continuation<? super Result<FavoriteWorkoutList>> continuation
    );
    
    Object addItemToList(
            long listId,
            ListItemRequest listItemRequest,
            Continuation<? super Result<Boolean>> continuation
    );

    Object removeItemFromList(
            long listId,
            long listableId,
            ListableType listableType,
            Continuation<? super Result<Boolean>> continuation
    );
    
    /**
     * Returns a boxed Long, which can be null, so callers should check it before unboxing.
     */
    Long getListId(LibraryListType libraryListType);
}
