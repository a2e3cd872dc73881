package com.lorbetra.welvolor.favoriteslibrary

import com.lorbetra.welvolor.core.net.Failure
import com.lorbetra.welvolor.core.net.Result
import com.lorbetra.welvolor.core.net.Success

import javax.inject.Inject

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class GenericLibraryUseCase @Inject constructor(
    private val libraryListsRepository: LibraryListsRepository
) {
    // The request runs in GlobalScope; the caller is resumed with its outcome.
    suspend fun addItemToList(itemId: Long, type: LibraryListType): Result<Boolean> {
        // The request carries the type's key string, not the LibraryListType itself.
        val itemRequest = ListItemRequest(itemId, type.key)
        return suspendCoroutine { continuation ->
            GlobalScope.launch {
                // The type's list id once the lists are loaded, else the default list id.
                val result = libraryListsRepository.addItemToList(libraryListsRepository.getListId(type) ?: 9999, itemRequest)
                if (result is Success) {
                    // The repository's payload is dropped; callers only learn that the add
                    // succeeded.
                    continuation.resume(Success(true))
                }
                // Success and Failure are checked separately, and each resumes the continuation
                // once.
                if (result is Failure) {
                    result.error?.let { continuation.resume(Failure(it)) }
                }
            }
        }
    }

    // The request runs in GlobalScope; the caller is resumed with its outcome.
    suspend fun removeItemFromList(itemId: Long, type: LibraryListType): Result<Boolean> {
        // Removal wraps the type key in ListableType, while the add request wraps it in
        // ListItemRequest.
        val listableType = ListableType(type.key)
        return suspendCoroutine { continuation ->
            GlobalScope.launch {
                val result =
                    libraryListsRepository.removeItemFromList(libraryListsRepository.getListId(type) ?: 9999, itemId, listableType)
                if (result is Success) {
                    continuation.resume(Success(true))
                }
                if (result is Failure) {
                    result.error?.let { continuation.resume(Failure(it)) }
                }
            }
        }
    }
}
