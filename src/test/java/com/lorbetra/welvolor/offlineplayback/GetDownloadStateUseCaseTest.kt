/*
 * Fills ExoPlayer's download index with four workout downloads, in the completed, queued, failed
 * and stopped states. It then builds a DownloadManager over that index and asks
 * GetDownloadStateUseCase for each workout's state. The workout id travels in each request's data
 * as a serialized DownloadPayload. Asking for a workout with no record gives no state at all.
 */
package com.lorbetra.welvolor.offlineplayback

import android.net.Uri
import com.google.android.exoplayer2.database.StandaloneDatabaseProvider
import com.google.android.exoplayer2.offline.DefaultDownloadIndex
import com.google.android.exoplayer2.offline.DefaultDownloaderFactory
import com.google.android.exoplayer2.offline.Download
import com.google.android.exoplayer2.offline.DownloadManager
import com.google.android.exoplayer2.offline.DownloadRequest
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.upstream.cache.NoOpCacheEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import com.lorbetra.welvolor.offlineplayback.model.DownloadPayload
import com.lorbetra.welvolor.offlineplayback.model.DownloadState
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

/** A workout's offline state, as the detail and music screens show it, comes from the download index. */
@RunWith(RobolectricTestRunner::class)
class GetDownloadStateUseCaseTest {

    @Test
    fun downloadStatesMapToTheOfflineStates() {
        val app = RuntimeEnvironment.getApplication()
        val database = StandaloneDatabaseProvider(app)
        val index = DefaultDownloadIndex(database)
        // put writes one Download record straight into the index, with zero times and sizes.
        fun put(workoutId: Long, state: Int) {
            // The payload carries the workout id, a title and the WORKOUT type, turned into the
            // bytes the request holds.
            val payload = DownloadPayload.convertToBytes(DownloadPayload(workoutId, "Workout $workoutId", DownloadPayload.Type.WORKOUT))
            val request = DownloadRequest.Builder("video-$workoutId", Uri.parse("https://media.example/$workoutId.m3u8")).setData(payload).build()
            // The stop reason is 1 only for the stopped state, and a failure reason is set only
            // for the failed state; every other case gets 0 and FAILURE_REASON_NONE.
            index.putDownload(Download(request, state, 0, 0, 0, if (state == Download.STATE_STOPPED) 1 else 0,
                if (state == Download.STATE_FAILED) Download.FAILURE_REASON_UNKNOWN else Download.FAILURE_REASON_NONE))
        }
        put(1, Download.STATE_COMPLETED)
        put(2, Download.STATE_QUEUED)
        put(3, Download.STATE_FAILED)
        put(4, Download.STATE_STOPPED)
        val cache = SimpleCache(File(app.cacheDir, "downloads"), NoOpCacheEvictor(), database)
        val manager = DownloadManager(app, index,
            DefaultDownloaderFactory(CacheDataSource.Factory().setCache(cache).setUpstreamDataSourceFactory(DefaultHttpDataSource.Factory())) { it.run() })
        // The state is read right after subscribe returns; null means the callback did not run
        // before that.
        fun stateOf(workoutId: Long): DownloadState? {
            var seen: DownloadState? = null
            GetDownloadStateUseCase(manager).subscribe(workoutId) { seen = it }
            return seen
        }
        // Completed maps to DOWNLOADED and queued to DOWNLOADING.
        assertEquals(DownloadState.DOWNLOADED, stateOf(1))
        assertEquals(DownloadState.DOWNLOADING, stateOf(2))
        // A failed download counts as not downloaded, as does the stopped one.
        assertEquals(DownloadState.NOT_DOWNLOADED, stateOf(3))
        assertEquals(DownloadState.NOT_DOWNLOADED, stateOf(4))
        // Workout 5 has no record, so no callback fires and seen stays null.
        assertEquals(null, stateOf(5))
        // Releasing the cache frees its folder, since one folder serves one SimpleCache at a time.
        cache.release()
    }
}
