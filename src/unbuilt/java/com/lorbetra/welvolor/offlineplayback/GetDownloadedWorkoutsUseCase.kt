/*
 * Keeps a live list of workout database rows for downloads the player's DownloadManager holds as
 * completed. subscribe first reads completed downloads from the download index, decodes each
 * request payload to a workout id, and loads the matching rows from WorkoutsDao in a coroutine. It
 * then registers a listener that adds a row when a download completes and drops it when the
 * download starts removing. Every change hands a copy of the shared results list to the caller on
 * the main dispatcher. unsubscribe clears that list and detaches the listener, so it should follow
 * a subscribe.
 */
package com.lorbetra.welvolor.offlineplayback

import com.lorbetra.welvolor.core.net.Failure
import com.lorbetra.welvolor.core.net.Result
import com.lorbetra.welvolor.core.net.Success
import com.lorbetra.welvolor.offlineplayback.db.WorkoutDetailDatabaseEntity
import com.lorbetra.welvolor.offlineplayback.db.WorkoutsDao
import com.lorbetra.welvolor.offlineplayback.model.DownloadPayload
import com.google.android.exoplayer2.offline.Download
import com.google.android.exoplayer2.offline.DownloadManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.IOException
import javax.inject.Inject

/**
 * The results list and the listener live across calls, so one instance serves one subscription at
 * a time.
 */
class GetDownloadedWorkoutsUseCase @Inject constructor(
    private val downloadManager: DownloadManager,
    private val workoutsDao: WorkoutsDao
) {

    private var listener: DownloadManager.Listener? = null
    private val results: MutableList<WorkoutDetailDatabaseEntity> = mutableListOf()

    fun subscribe(scope: CoroutineScope, resultListener: (result: Result<List<WorkoutDetailDatabaseEntity>>) -> Unit) {
        try {
            fetchInitialData(scope, resultListener)
            listener = object : DownloadManager.Listener {
                override fun onDownloadChanged(downloadManager: DownloadManager, download: Download) {
                    // A download with empty request data has no payload to decode, so its state
                    // changes are ignored.
                    if (download.request.data.isNotEmpty()) {
                        val workout = DownloadPayload.convertFromBytes(download.request.data)
                        when (download.state) {
                            Download.STATE_COMPLETED -> {
                                addItemToList(workout.id, scope, resultListener)
                            }
                            Download.STATE_REMOVING -> {
                                removeItemFromList(workout.id, scope, resultListener)
                            }
                        }
                    }
                }
            }
            downloadManager.addListener(listener)
        } catch (e: Exception) {
            // This catches errors from the initial index read, including the IOException
            // fetchInitialData declares, and reports them as a Failure instead of throwing.
            resultListener.invoke(Failure(e))
        }
    }

    private fun addItemToList(
        workoutId: Long,
        scope: CoroutineScope,
        resultListener: (result: Result<List<WorkoutDetailDatabaseEntity>>) -> Unit
    ) {
        if (scope.isActive) {
            val existingItem = results.firstOrNull { it.id == workoutId }
            // For example, if id 7 is already in results, a second completion event for 7 emits
            // nothing.
            if (existingItem == null) {
                // only proceed if the item has not already been added
                scope.launch {
                    val workout = workoutsDao.findWithId(workoutId)
                    // If the DAO has no row for the id, nothing is added, but the unchanged list
                    // is still emitted.
                    workout?.let {
                        results.add(it)
                    }
                    withContext(Dispatchers.Main) {
                        resultListener.invoke(Success(results.toList()))
                    }
                }
            }
        } else {
            resultListener.invoke(Failure(RuntimeException("Coroutine scope is not active.")))
        }
    }

    private fun removeItemFromList(
        workoutId: Long,
        scope: CoroutineScope,
        resultListener: (result: Result<List<WorkoutDetailDatabaseEntity>>) -> Unit
    ) {
        if (scope.isActive) {
            val existingItem = results.firstOrNull { it.id == workoutId }
            if (existingItem != null) {
                // only proceed if the item is in the list
                scope.launch {
                    // The list can change between the check above and the moment this coroutine
                    // runs, so the index is looked up again. An index of -1 means the row is
                    // already gone, and nothing is emitted.
                    val index = results.indexOfFirst { it.id == workoutId }
                    if (index == -1) {
                        return@launch
                    }
                    results.removeAt(index)
                    withContext(Dispatchers.Main) {
                        resultListener.invoke(Success(results.toList()))
                    }
                }
            }
        } else {
            resultListener.invoke(Failure(RuntimeException("Coroutine scope is not active.")))
        }
    }

    @Throws(IOException::class)
    private fun fetchInitialData(
        scope: CoroutineScope,
        resultListener: (result: Result<List<WorkoutDetailDatabaseEntity>>) -> Unit
    ) {
        if (!scope.isActive) {
            resultListener.invoke(Failure(RuntimeException("Coroutine scope is not active.")))
            // Returning here still lets subscribe register its listener afterwards.
            return
        }
        val ids = mutableListOf<Long>()
        val cursor = downloadManager.downloadIndex.getDownloads(Download.STATE_COMPLETED)
        // The cursor is read on the calling thread before any coroutine starts. Only the DAO
        // lookups run inside the launched coroutine.
        cursor.moveToFirst()
        while (!cursor.isAfterLast) {
            val data = cursor.download.request.data
            if (data.isNotEmpty()) {
                val workoutDetail = DownloadPayload.convertFromBytes(data)
                ids.add(workoutDetail.id)
            }
            cursor.moveToNext()
        }

        // With completed downloads for ids 3 and 7 and only 7 stored in the DAO, the caller
        // receives a single-item list holding row 7.
        scope.launch {
            ids.forEach { id ->
                val workout = workoutsDao.findWithId(id)
                workout?.let {
                    results.add(it)
                }
            }
            withContext(Dispatchers.Main) {
                resultListener.invoke(Success(results.toList()))
            }
        }
    }

    fun unsubscribe() {
        // Clearing the list lets a later subscribe rebuild it from the index without duplicates.
        results.clear()
        downloadManager.removeListener(listener)
    }
}
