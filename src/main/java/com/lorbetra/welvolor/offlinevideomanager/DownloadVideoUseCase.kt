/*
 * Hands a video download to the app's DownloadManager and passes back its Single result unchanged.
 */
package com.lorbetra.welvolor.offlinevideomanager

import android.net.Uri
import com.lorbetra.welvolor.downloads.DownloadManager
import io.reactivex.Single
import javax.inject.Inject

class DownloadVideoUseCase @Inject constructor(private val downloadManager: DownloadManager) {
    fun download(id: Long, uri: Uri): Single<String> {
        // The URI goes first and the id second, both as strings.
        return downloadManager.download(uri.toString(), id.toString())
    }
}
