/*
 * Reports the offline download state of one id, first from ExoPlayer's stored download index and
 * then from live download changes. Each download is matched by decoding its request's custom data
 * into a DownloadPayload and comparing its id. The listener that subscribe registers is kept in a
 * field so unsubscribe can later remove it from the DownloadManager.
 */
package com.lorbetra.welvolor.offlineplayback.usecase.workout

import com.lorbetra.welvolor.offlineplayback.model.DownloadPayload
import com.lorbetra.welvolor.offlineplayback.model.DownloadState
import com.google.android.exoplayer2.offline.Download
import com.google.android.exoplayer2.offline.DownloadManager
import javax.inject.Inject

class ObserveDownloadStateUseCase @Inject constructor(
    private val downloadManager: DownloadManager
) {
    private var listener: DownloadManager.Listener? = null

    /**
     * Queued and restarting downloads count as in progress; failed, stopped, removing and any
     * other state map to NOT_DOWNLOADED.
     */
    private fun mapState(state: Int): DownloadState {
        return when (state) {
            Download.STATE_DOWNLOADING,
            Download.STATE_QUEUED,
            Download.STATE_RESTARTING ->
                DownloadState.DOWNLOADING
            Download.STATE_COMPLETED ->
                DownloadState.DOWNLOADED
            else ->
                DownloadState.NOT_DOWNLOADED

        }
    }

    fun subscribe(id: Long, updatesListener: (DownloadState) -> Unit) {
        val mDownloadCursor = downloadManager.downloadIndex.getDownloads()
        mDownloadCursor.moveToFirst()
        while (!mDownloadCursor.isAfterLast) {
            val payload = mDownloadCursor.download.request.data
            // Requests with empty custom data carry no payload id, so they are skipped.
            if (payload.isNotEmpty()) {
                val downloadPayload = DownloadPayload.convertFromBytes(payload)
                if (downloadPayload.id == id) {
                    val mappedState =
                        mapState(mDownloadCursor.download.state)
                    updatesListener.invoke(mappedState)

                    // Only the first match is reported; with no match, the callback waits for a
                    // live change.
                    break
                }
            }
            mDownloadCursor.moveToNext()
        }
        mDownloadCursor.close()
        listener = object: DownloadManager.Listener {
            override fun onDownloadChanged(downloadManager: DownloadManager, download: Download, finalException: Exception?) {
                val payload = download.request.data
                if (payload.isNotEmpty())
                    if (DownloadPayload.convertFromBytes(payload).id == id) {
                        updatesListener.invoke(mapState(download.state))
                    }
            }
        }
        listener?.let { downloadManager.addListener(it) }
    }

    fun unsubscribe() {
        listener?.let { downloadManager.removeListener(it) }
    }
}
