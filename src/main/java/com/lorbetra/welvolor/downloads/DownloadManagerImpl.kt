package com.lorbetra.welvolor.downloads

import android.content.Context
import com.tonyodev.fetch2.NetworkType
import com.tonyodev.fetch2.Request
import com.tonyodev.fetch2rx.RxFetch
import io.reactivex.Single
import java.io.File
import javax.inject.Inject
import timber.log.Timber

/**
 * Implementation of [DownloadManager] which wraps a [RxFetch] instance.
 *
 * The [RxFetch] instance is only ever created once.
 *
 *
 * @property context Android context is required in [RxFetch.Builder] constructor.
 * @property saveDir The destination directory of the downloaded file.
 */
class DownloadManagerImpl @Inject constructor(
    private val context: Context,
    @SaveDir private val saveDir: File
) : DownloadManager {

    /**
     * One Fetch instance, namespace "Main", built per DownloadManagerImpl. At most two downloads
     * run at once.
     */
    private val rxFetch = RxFetch.Builder(context, "Main")
        .setDownloadConcurrentLimit(2)
        .enableLogging(false)
        .build()

    /**
     * Downloads a file.
     *
     * @param url The url of the file to be downloaded.
     * @param file The name with which file would be saved. (.mp4 would be appended)
     * @return A [Single] returning the path of downloaded file.
     */
    override fun download(url: String, file: String): Single<String> {
        // For example, file "42" is saved as "<saveDir>/42.mp4".
        val destinationPath = saveDir.absolutePath + "/" + file + ".mp4"
        Timber.d("Downloading $url to $destinationPath")
        val request = Request(url, destinationPath)
        // The request waits until the device is on Wi-Fi.
        request.networkType = NetworkType.WIFI_ONLY

        // An existing file at the path is returned without enqueuing a request.
        return if (File(destinationPath).exists()) {
            Single.just(destinationPath)
        } else {
            // Emits the path on the first item from enqueue. If that stream completes empty, the
            // Single fails with NoSuchElementException.
            rxFetch
                .enqueue(request)
                .asObservable()
                .doOnNext { download ->
                    Timber.d("Downloaded $file on ${download.created}")
                }
                .map { destinationPath }
                .firstOrError()
                .doOnError {
                    Timber.e(it, "Error downloading $url")
                }
        }
    }
}
