/*
 * Loads the favorite lists by passing the coroutine continuation straight to
 * LibraryListsRepository.loadFavoriteLists, adding no logic of its own.
 */
package com.lorbetra.welvolor.favoriteslibrary;

import com.lorbetra.welvolor.core.net.Result;

import java.util.List;

import javax.inject.Inject;

import kotlin.coroutines.Continuation;

import nj.j_2;

public final class LoadListsUseCase {
    private final LibraryListsRepository libraryListsRepository;

    @Inject
    public LoadListsUseCase(LibraryListsRepository libraryListsRepository) {
        j_2.f(libraryListsRepository, "libraryListsRepository");
        this.libraryListsRepository = libraryListsRepository;
    }

    /**
     * Returns whatever the repository returns, including a suspension marker while the request is
     * pending.
     */
    public final Object loadLists(Continuation<? super Result<? extends List<FavoriteList>>> continuation) {
        return libraryListsRepository.loadFavoriteLists(continuation);
    }
}
