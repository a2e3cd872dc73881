/*
 * Nests the View contract for the music screen: showing a song, download and removal dialogs,
 * download-button state, looping, sharing and error toasts.
 */
package com.lorbetra.welvolor.music

import com.lorbetra.welvolor.music.models.SongDetails
import com.lorbetra.welvolor.offlineplayback.model.DownloadState

interface MusicScreen {

    interface View {
        fun updateUi(songDetails: SongDetails)
        fun showDownloadDialog()
        fun putDownloadButtonInState(state: DownloadState)
        fun setLoopButtonActive(isActive: Boolean)
        /**
         * Only duration may be null; the other share arguments are required.
         */
        fun share(songId: Long, title: String, duration: String?, picture: String,  shareText: String, url: String)

        fun showRemoveDialog()

        fun showErrorToast(errorMessage: String)
    }

}
