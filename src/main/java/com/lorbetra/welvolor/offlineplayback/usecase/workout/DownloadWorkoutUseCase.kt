/*
 * Stores a workout for offline use. The thumbnail is saved through ImagePersistUtils and the
 * entity is inserted into WorkoutsDao, after which the trailer and the video are each queued with
 * DownloadWorkoutService. Both queue paths prepare a DownloadHelper, build a DownloadRequest in
 * onPrepared, send it to the service and then release the helper. Only the video request carries a
 * DownloadPayload; the trailer request has empty data, and GetDownloadedWorkoutsByIdUseCase relies
 * on that to tell the two apart. Prepare failures are only logged, so a caller of download never
 * learns of them.
 */
package com.lorbetra.welvolor.offlineplayback.usecase.workout

import com.google.android.exoplayer2.DefaultRenderersFactory
import android.content.Context
import android.net.Uri
import com.lorbetra.welvolor.offlineplayback.DownloadWorkoutService
import com.lorbetra.welvolor.offlineplayback.db.workouts.WorkoutDetailDatabaseEntity
import com.lorbetra.welvolor.offlineplayback.db.workouts.WorkoutsDao
import com.lorbetra.welvolor.offlineplayback.model.DownloadPayload
import com.lorbetra.welvolor.offlineplayback.utils.ImagePersistUtils
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.offline.DownloadHelper
import com.google.android.exoplayer2.offline.DownloadService
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import timber.log.Timber

class DownloadWorkoutUseCase @Inject constructor(
    private val context: Context,
    private val workoutsDao: WorkoutsDao,
    private val dataSourceFactory: DefaultHttpDataSource.Factory
) {

    suspend fun download(workout: WorkoutDetailDatabaseEntity) {
        //persist the image
        ImagePersistUtils.saveImageToStorage(
            context,
            workout.image?.thumb.orEmpty(),
            ImagePersistUtils.generateName(workout)
        )

        //persist the workout details
        workoutsDao.insertAll(workout)

        // The launch isn't awaited, so download returns once the image and row are stored, before
        // anything is queued. Running on Main gives DownloadHelper a Looper thread, and prepare
        // delivers its callbacks on that thread.
        GlobalScope.launch(Dispatchers.Main) {
            //download trailer
            downloadTrailer(workout)

            //download video
            downloadVideo(workout)
        }
    }

    private fun downloadTrailer(workout: WorkoutDetailDatabaseEntity) {
        // With no portrait high-quality trailer URL, no trailer is queued, but the video download
        // still goes ahead.
        val trailerUrl = workout.trailer?.portrait?.highQuality2Url ?: return
        DownloadHelper.forMediaItem(
            context,
            MediaItem.fromUri(Uri.parse(trailerUrl))
        ).apply {
            prepare(object : DownloadHelper.Callback {
                override fun onPrepared(helper: DownloadHelper) {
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
    }

    /**
     * The playlist goes through DefaultRenderersFactory and dataSourceFactory, so the helper loads it
     * before the request is built.
     */
    private fun downloadVideo(workout: WorkoutDetailDatabaseEntity) {
            // Without a playlist URL nothing is queued, so GetDownloadedWorkoutsByIdUseCase never
            // finds this workout as downloaded.
            val playlistUrl = workout.video?.playlistUrl ?: return
            DownloadHelper.forMediaItem(
                context,
                MediaItem.fromUri(Uri.parse(playlistUrl)),
                DefaultRenderersFactory(context),
                dataSourceFactory
            ).apply {
                prepare(object : DownloadHelper.Callback {
                    override fun onPrepared(helper: DownloadHelper) {
                        // GetDownloadedWorkoutsByIdUseCase matches against the payload's id; the
                        // title and the WORKOUT type travel with the request as well.
                        DownloadService.sendAddDownload(
                            context,
                            DownloadWorkoutService::class.java,
                            helper.getDownloadRequest(
                                DownloadPayload.convertToBytes(
                                    DownloadPayload(
                                        id = workout.id,
                                        title = workout.title,
                                        type = DownloadPayload.Type.WORKOUT
                                    )
                                )
                            ),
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
    }

    /**
     * Errors are written both to standard error and to Timber; nothing is retried or passed back
     * to the caller.
     */
    private fun onError(e: IOException) {
        e.printStackTrace()
        Timber.e(e)
    }
}
