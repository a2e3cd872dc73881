package com.lorbetra.welvolor.downloads

import io.reactivex.Single

/**
 * Manages file downloads from a given url.
 */
interface DownloadManager {
    /**
     * The Single emits the local path of the saved file.
     */
    fun download(url: String, file: String): Single<String>
}
