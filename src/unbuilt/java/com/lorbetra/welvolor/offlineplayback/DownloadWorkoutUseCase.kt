/*
 * Saves a workout for offline use: its thumbnail is stored, its details row is inserted through
 * the DAO, and then two downloads are queued with the download service. The trailer is fetched as
 * a progressive file with an empty payload. The HLS video is queued with a payload holding the
 * workout's id and title, which is what lookups by id match on. Each DownloadHelper prepares
 * asynchronously and is released in both its success and its error callback.
 */
package com.lorbetra.welvolor.offlineplayback

import android.content.Context
import android.net.Uri
import com.lorbetra.welvolor.offlineplayback.db.WorkoutDetailDatabaseEntity
import com.lorbetra.welvolor.offlineplayback.db.WorkoutsDao
import com.lorbetra.welvolor.offlineplayback.model.DownloadPayload
import com.lorbetra.welvolor.offlineplayback.utils.ImagePersistUtils
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.offline.DownloadHelper
import com.google.android.exoplayer2.offline.DownloadService
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import timber.log.Timber

class DownloadWorkoutUseCase @Inject constructor(
    private val context: Context,
    private val workoutsDao: WorkoutsDao,
    private val dataSourceFactory: DefaultHttpDataSourceFactory
) {
    /**
     * Image and database writes run in the caller's coroutine before download returns; the two
     * prepare calls start on the main dispatcher in a scope not tied to the caller, so download
     * neither waits for them nor sees their errors.
     */
    suspend fun download(workoutDetail: WorkoutDetailDatabaseEntity) {
        ImagePersistUtils.saveImageToStorage(
            context,
            workoutDetail.image?.thumb ?: "",
            ImagePersistUtils.generateName(workoutDetail)
        )
        workoutsDao.insertAll(workoutDetail)
        GlobalScope.launch(Dispatchers.Main) {
            downloadTrailer(workoutDetail)
            downloadVideo(workoutDetail)
        }
    }

    private fun downloadTrailer(workoutDetail: WorkoutDetailDatabaseEntity) {
        // Without a high-quality portrait trailer URL no trailer is queued, but the video download
        // still goes ahead.
        val trailerUrl = workoutDetail.trailer?.portrait?.highQuality2Url ?: return
        DownloadHelper.forProgressive(
            Uri.parse(trailerUrl)
        ).prepare(object : DownloadHelper.Callback {
            override fun onPrepared(helper: DownloadHelper) {
                // Empty request data means no payload-decoding lookup ever matches the trailer;
                // the last argument asks the service to run in the foreground.
                DownloadService.sendAddDownload(
                    context,
                    DownloadWorkoutService::class.java,
                    helper.getDownloadRequest(ByteArray(0)),
                    true
                )
                helper.release()
            }

            override fun onPrepareError(helper: DownloadHelper, e: IOException) {
                helper.release()
                onError(e)
            }
        })
    }

    private fun downloadVideo(workoutDetail: WorkoutDetailDatabaseEntity) {
        DownloadHelper.forHls(
            Uri.parse(workoutDetail.video?.playlistUrl),
            dataSourceFactory,
            DefaultRenderersFactory(context)
        ).prepare(object : DownloadHelper.Callback {
            override fun onPrepared(helper: DownloadHelper) {
                val payload = DownloadPayload(
                    id = workoutDetail.id,
                    title = workoutDetail.title
                )
                DownloadService.sendAddDownload(
                    context,
                    DownloadWorkoutService::class.java,
                    helper.getDownloadRequest(DownloadPayload.convertToBytes(payload)),
                    true
                )
                helper.release()
            }

            override fun onPrepareError(helper: DownloadHelper, e: IOException) {
                helper.release()
                onError(e)
            }
        })
    }

    /**
     * Prepare failures are only logged; nothing is reported back to the caller.
     */
    private fun onError(e: IOException) {
        e.printStackTrace()
        Timber.e(e)
    }
}
