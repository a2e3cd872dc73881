/*
 * Reports the offline download state of one workout, matched by the id decoded from each download
 * request's payload bytes. subscribe first scans the download index and reports a stored match
 * once, then registers a DownloadManager listener that reports every later change for that id
 * until unsubscribe removes it. Both paths map the library's integer states to the three app
 * states through mapState.
 */
package com.lorbetra.welvolor.offlineplayback

import com.lorbetra.welvolor.offlineplayback.model.DownloadPayload
import com.lorbetra.welvolor.offlineplayback.model.DownloadState
import com.google.android.exoplayer2.offline.Download
import com.google.android.exoplayer2.offline.DownloadManager
import javax.inject.Inject

class GetDownloadStateUseCase @Inject constructor(
    private val downloadManager: DownloadManager
) {

    private var listener: DownloadManager.Listener? = null

    /**
     * Requests with empty data are skipped before decoding, since only payload-carrying requests
     * can match; the first matching row ends the scan, so at most one initial update is sent
     * before the listener takes over.
     */
    fun subscribe(id: Long, updatesListener: (DownloadState) -> Unit) {
        downloadManager.downloadIndex.getDownloads().use { cursor -> cursor.run {
            moveToFirst()
            while (!isAfterLast) {
                val data = download.request.data
                if (data.isNotEmpty() && DownloadPayload.convertFromBytes(data).id == id) {
                    updatesListener(mapState(download.state))
                    return@run
                }
                moveToNext()
            }
        } }

        listener = object : DownloadManager.Listener {
            override fun onDownloadChanged(downloadManager: DownloadManager, download: Download, finalException: Exception?) {
                val data = download.request.data
                if (data.isNotEmpty() && DownloadPayload.convertFromBytes(data).id == id) {
                    updatesListener(mapState(download.state))
                }
            }
        }.also {
            downloadManager.addListener(it)
        }

    }

    fun unsubscribe() {
        listener?.let { downloadManager.removeListener(it) }
    }

    /**
     * Queued and restarting count as downloading; every other state, such as failed, stopped or
     * removing, falls to NOT_DOWNLOADED.
     */
    private fun mapState(state: Int): DownloadState {
        return when (state) {
            Download.STATE_COMPLETED -> DownloadState.DOWNLOADED
            Download.STATE_QUEUED,
            Download.STATE_RESTARTING,
            Download.STATE_DOWNLOADING -> DownloadState.DOWNLOADING
            else -> DownloadState.NOT_DOWNLOADED
        }
    }
}
