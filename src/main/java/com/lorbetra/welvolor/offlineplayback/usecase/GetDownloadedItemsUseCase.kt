/*
 * Keeps an in-memory list of completed offline downloads, split into workouts and songs, and
 * pushes a flattened UI list to a callback whenever that list changes. subscribe reads the
 * completed downloads from the DownloadManager index and decodes each request's payload bytes. It
 * then looks up the matching database rows in a coroutine on the caller's scope. It also registers
 * a DownloadManager listener that adds or removes single entries as downloads complete or begin
 * removing. Every successful path ends by building a fresh list with generateResultsList and
 * delivering it on the main dispatcher, while unsubscribe clears both shared lists and detaches
 * the stored listener.
 */
package com.lorbetra.welvolor.offlineplayback.usecase

import com.lorbetra.welvolor.core.net.Failure
import com.lorbetra.welvolor.core.net.Result
import com.lorbetra.welvolor.core.net.Success
import com.lorbetra.welvolor.core.utils.resourceprovider.ResourceProvider
import com.lorbetra.welvolor.offlineplayback.R
import com.lorbetra.welvolor.offlineplayback.db.song.SongDetailsDao
import com.lorbetra.welvolor.offlineplayback.db.song.SongDetailsDatabaseEntity
import com.lorbetra.welvolor.offlineplayback.db.workouts.WorkoutDetailDatabaseEntity
import com.lorbetra.welvolor.offlineplayback.db.workouts.WorkoutsDao
import com.lorbetra.welvolor.offlineplayback.model.DisplayableInDownloads
import com.lorbetra.welvolor.offlineplayback.model.DownloadPayload
import com.lorbetra.welvolor.offlineplayback.model.DownloadedSongUiModel
import com.lorbetra.welvolor.offlineplayback.model.DownloadedWorkoutUiModel
import com.lorbetra.welvolor.offlineplayback.model.SectionTitleUiModel
import com.lorbetra.welvolor.offlineplayback.utils.ImagePersistUtils
import com.google.android.exoplayer2.offline.Download
import com.google.android.exoplayer2.offline.DownloadManager
import com.google.android.exoplayer2.scheduler.Requirements
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import javax.inject.Inject

class GetDownloadedItemsUseCase @Inject constructor(
    private val downloadManager: DownloadManager,
    private val workoutsDao: WorkoutsDao,
    private val songDetailsDao: SongDetailsDao,
    private val resourceProvider: ResourceProvider
) {

    /**
     * Holds the listener registered by subscribe so unsubscribe can detach it; it stays null if
     * subscribe fails before the listener is created, and a second subscribe overwrites it.
     */
    private var listener: DownloadManager.Listener? = null

    /**
     * These two lists are the shared state read by generateResultsList and changed by coroutines
     * launched on the caller's scope; insertion order is display order, and being internal they
     * can be read or filled from elsewhere in the module.
     */
    internal val workoutResults = arrayListOf<WorkoutDetailDatabaseEntity>()
    internal val songsResults = arrayListOf<SongDetailsDatabaseEntity>()

    /**
     * Works in two phases: the cursor is read synchronously on the calling thread, then the
     * database lookups run in a launched coroutine, which reports Success exactly once after all
     * payloads are processed.
     */
    private fun fetchInitialData(
        scope: CoroutineScope,
        resultListener: (result: Result<List<DisplayableInDownloads>>) -> Unit
    ) {

        // Launching on a cancelled scope would never run the body, so the callback would otherwise
        // never hear back; here it gets a Failure at once instead.
        if(!scope.isActive) {
            resultListener(Failure(RuntimeException("Coroutine scope is not active.")))
            return
        }

        // Payloads are collected eagerly so the cursor can be closed before the coroutine starts
        // using them.
        val workoutPayloadList = arrayListOf<DownloadPayload>()

        // Only finished downloads are returned; queued or in-progress ones are picked up later by
        // the listener when they reach STATE_COMPLETED.
        val downloadItemCursor = downloadManager
            .downloadIndex
            .getDownloads(Download.STATE_COMPLETED)

        // use closes the cursor even if decoding throws; such an exception leaves this method and
        // is turned into a Failure by the catch in subscribe.
        downloadItemCursor.use { downloadCursor ->
            downloadCursor.moveToPosition(0)
            // For an empty index the cursor is already after the last row, so the loop body never
            // runs and the callback receives an empty list.
            while (!downloadCursor.isAfterLast) {
                val payload = downloadCursor.download.request.data
                // Requests with an empty data array carry no payload to decode and are skipped, so
                // those downloads never appear in the list.
                if(payload.isNotEmpty()) {
                    workoutPayloadList.add(DownloadPayload.convertFromBytes(payload))
                }
                downloadCursor.moveToNext()
            }
        }

        // A null row from either DAO is dropped silently, so a completed download without a
        // matching database entry is left out of the result.
        scope.launch {
            for(payload in workoutPayloadList) {
                try {
                    when(payload.type) {
                        DownloadPayload.Type.WORKOUT -> {
                            workoutsDao.findWithId(payload.id)?.let {
                                workoutResults.add(it)
                            }
                        }
                        DownloadPayload.Type.SONG -> {
                            songDetailsDao.findWithId(payload.id)?.let {
                                songsResults.add(it)
                            }
                        }
                        else -> {}
                    }
                } catch (e: Exception) {
                    // On failure, fall back to looking the payload up as a workout
                    workoutsDao.findWithId(payload.id)?.let {
                        workoutResults.add(it)
                    }
                }
            }

            // The callback always runs on Main, whatever dispatcher the caller's scope uses, so it
            // may update UI directly.
            withContext(Dispatchers.Main) {
                resultListener(
                    Success(generateResultsList())
                )
            }
        }

    }

    /**
     * Only exceptions thrown synchronously, from the cursor read, payload decoding or addListener,
     * are reported as Failure here; work inside the launched coroutines is not covered by this
     * catch.
     */
    fun subscribe(
        scope: CoroutineScope,
        resultListener: (result: Result<List<DisplayableInDownloads>>) -> Unit
    ) {
        try {
            // The initial load starts before the listener is attached; addItemToList skips ids
            // already present, so a COMPLETED event for an item the initial load has already added
            // does not duplicate it.
            fetchInitialData(scope, resultListener)

            val downLoadListener: DownloadManager.Listener =
                object : DownloadManager.Listener {
                    override fun onDownloadChanged(
                        downloadManager: DownloadManager,
                        download: Download,
                        finalException: java.lang.Exception?
                    ) {
                        // Uses the same payload encoding as the initial load, and events whose
                        // request has empty data are ignored.
                        val payload = download.request.data
                        if(payload.isNotEmpty()) {
                            val downloadPayload = DownloadPayload.convertFromBytes(payload)
                            // Removal is applied as soon as a download enters STATE_REMOVING, so
                            // onDownloadRemoved below is left empty; every other state change is
                            // ignored.
                            when (download.state) {
                                Download.STATE_COMPLETED -> {
                                    addItemToList(downloadPayload, scope, resultListener)
                                }
                                Download.STATE_REMOVING -> {
                                    removeItemFromList(downloadPayload, scope, resultListener)
                                }
                                else -> {}
                            }
                        }
                    }

                    // None of the remaining callbacks affect the list.
                    override fun onDownloadsPausedChanged(
                        downloadManager: DownloadManager,
                        downloadsPaused: Boolean
                    ) {}

                    override fun onIdle(downloadManager: DownloadManager) {}

                    override fun onInitialized(downloadManager: DownloadManager) {}

                    override fun onDownloadRemoved(
                        downloadManager: DownloadManager,
                        download: Download
                    ) {}

                    override fun onRequirementsStateChanged(
                        downloadManager: DownloadManager,
                        requirements: Requirements,
                        notMetRequirements: Int
                    ) {}

                    override fun onWaitingForRequirementsChanged(
                        downloadManager: DownloadManager,
                        waitingForRequirements: Boolean
                    ) {}

                }

            listener = downLoadListener
            downloadManager.addListener(downLoadListener)
        } catch (e: Exception) {
            resultListener(Failure(e))
        }
    }

    /**
     * Clearing the lists means the next subscribe rebuilds everything from the download index
     * rather than appending to stale entries.
     */
    fun unsubscribe() {
        workoutResults.clear()
        songsResults.clear()
        // If subscribe never got as far as storing a listener, there is nothing to remove.
        listener?.let {
            downloadManager.removeListener(it)
        }
    }

    /**
     * Adds one item per COMPLETED event and republishes the list, but only when the id is new. For
     * example, if a workout with the same id is already in workoutResults, neither the DAO query
     * nor the callback runs. If the id is new but the row is missing, the callback still fires
     * with the unchanged list.
     */
    private fun addItemToList(
        payload: DownloadPayload,
        scope: CoroutineScope,
        resultListener: (result: Result<List<DisplayableInDownloads>>) -> Unit
    ) {

        // This guard runs on whatever thread delivered the download event, so this Failure is not
        // switched to Main.
        if(!scope.isActive) {
            resultListener(Failure(RuntimeException("Coroutine scope is not active.")))
            return
        }

        scope.launch {
            try {
                when(payload.type) {
                    DownloadPayload.Type.WORKOUT -> {
                        // The id check happens inside the coroutine, before the lookup, so it sees
                        // whatever the initial load has added by then.
                        if(workoutResults.none { it.id ==  payload.id }) {
                            workoutsDao.findWithId(payload.id)?.let {
                                workoutResults.add(it)
                            }

                            withContext(Dispatchers.Main) {
                                resultListener(
                                    Success(generateResultsList())
                                )
                            }
                        }
                    }
                    DownloadPayload.Type.SONG -> {
                        if(songsResults.none { it.id ==  payload.id }) {
                            songDetailsDao.findWithId(payload.id)?.let {
                                songsResults.add(it)
                            }

                            withContext(Dispatchers.Main) {
                                resultListener(
                                    Success(generateResultsList())
                                )
                            }
                        }
                    }
                    else -> {}
                }
            } catch (e: Exception) {
                // On failure, fall back to treating the payload as a workout
                if(workoutResults.none { it.id ==  payload.id }) {
                    workoutsDao.findWithId(payload.id)?.let {
                        workoutResults.add(it)
                    }

                    withContext(Dispatchers.Main) {
                        resultListener(
                            Success(generateResultsList())
                        )
                    }
                }
            }
        }
    }

    /**
     * Removes the entry matching the payload id and republishes the list; an id that is not in the
     * matching list produces no callback.
     */
    private fun removeItemFromList(
        payload: DownloadPayload,
        scope: CoroutineScope,
        resultListener: (result: Result<List<DisplayableInDownloads>>) -> Unit
    ) {

        if(!scope.isActive) {
            resultListener(Failure(RuntimeException("Coroutine scope is not active.")))
            return
        }

        scope.launch {
            try {
                when(payload.type) {
                    DownloadPayload.Type.WORKOUT -> {
                        if(workoutResults.any { it.id ==  payload.id }) {
                            val index = workoutResults.indexOfFirst {
                                it.id == payload.id
                            }
                            if (index == -1) return@launch
                            // Only the first entry with this id is removed.
                            workoutResults.removeAt(index)

                            withContext(Dispatchers.Main) {
                                resultListener(
                                    Success(generateResultsList())
                                )
                            }
                        }
                    }
                    DownloadPayload.Type.SONG -> {
                        if(songsResults.any { it.id ==  payload.id }) {
                            val index = songsResults.indexOfFirst {
                                it.id == payload.id
                            }
                            if (index == -1) return@launch
                            // Only the first song entry with this id is removed.
                            songsResults.removeAt(index)

                            withContext(Dispatchers.Main) {
                                resultListener(
                                    Success(generateResultsList())
                                )
                            }
                        }
                    }
                    else -> {}
                }
            } catch (e: Exception) {
                // On failure, fall back to treating the payload as a workout
                if(workoutResults.any { it.id ==  payload.id }) {
                    val index = workoutResults.indexOfFirst {
                        it.id == payload.id
                    }
                    if (index == -1) return@launch
                    workoutResults.removeAt(index)


                    withContext(Dispatchers.Main) {
                        resultListener(
                            Success(generateResultsList())
                        )
                    }
                }
            }
        }
    }

    /**
     * Maps rows in list order; a workout without an image or thumbnail gets an empty imageUrl,
     * while cachedImage is the name produced by ImagePersistUtils.generateName.
     */
    private fun toUiWorkout(
        workouts: List<WorkoutDetailDatabaseEntity>
    ) : List<DownloadedWorkoutUiModel> {
        return workouts.map {
            DownloadedWorkoutUiModel(
                id = it.id,
                title = it.title,
                description = it.description,
                duration = it.duration,
                imageUrl = it.image?.thumb ?: "",
                cachedImage = ImagePersistUtils.generateName(it)
            )
        }
    }

    /**
     * Unlike workouts, the song's picture is used directly as imageUrl, and resourceType becomes
     * contentType.
     */
    private fun toUiSong(
        songs: List<SongDetailsDatabaseEntity>
    ) : List<DownloadedSongUiModel> {
        return songs.map {
            DownloadedSongUiModel(
                id = it.id,
                title = it.title,
                description = it.description,
                duration = it.duration,
                contentType = it.resourceType,
                imageUrl = it.picture,
                cachedImage = ImagePersistUtils.generateName(it)
            )
        }
    }

    /**
     * Builds a new flat list each call, with a section title followed by that group's items,
     * workouts first. For example, two workouts and no songs give [title, workout, workout], and
     * with both lists empty the result is an empty list with no titles.
     */
    internal fun generateResultsList() : List<DisplayableInDownloads> {
        val result = mutableListOf<DisplayableInDownloads>()

        if(workoutResults.isNotEmpty()) {
            result.add(
                SectionTitleUiModel(
                    resourceProvider.getString(R.string.workouts)
                )
            )
            result.addAll(toUiWorkout(workoutResults))
        }

        // The songs section uses its own string resource for the title and comes after the
        // workouts section whenever both are present.
        if(songsResults.isNotEmpty()) {
            result.add(
                SectionTitleUiModel(
                    resourceProvider.getString(R.string.a_downloads_MusicAndMeditation)
                )
            )
            result.addAll(toUiSong(songsResults))
        }

        return result
    }

}
