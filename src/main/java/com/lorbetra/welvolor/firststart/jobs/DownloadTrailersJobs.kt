/*
 * Loads the trailer list, picks the first entry tagged sales_page_trailer and downloads it by its
 * URL and tag, logging the result or the error. The Disposable from subscribe is discarded, so
 * nothing here can cancel the download.
 */
package com.lorbetra.welvolor.firststart.jobs

import com.lorbetra.welvolor.core.extentions.oui
import com.lorbetra.welvolor.core.extentions.sio
import com.lorbetra.welvolor.downloads.DownloadManager
import com.lorbetra.welvolor.firststart.Job
import com.lorbetra.welvolor.trailers.TrailerManager

import timber.log.Timber

import javax.inject.Inject

class DownloadTrailersJobs @Inject constructor(
    private val trailerManager: TrailerManager,
    private val downloadManager: DownloadManager
) : Job {

    override fun run() {
        trailerManager.loadTrailers()
            .map {
                // first throws NoSuchElementException when no trailer has the tag, and that error
                // reaches the error callback below.
                it.first { item ->
                    item.tag == "sales_page_trailer"
                }
            }
            .flatMap {
                downloadManager.download(it.url, it.tag)
            }
            .sio()
            .oui()
            .subscribe({
                Timber.d("$it is now available")
            }, {
                Timber.e(it)
            })
    }
}
