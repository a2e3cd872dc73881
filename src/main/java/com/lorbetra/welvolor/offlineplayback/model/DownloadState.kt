/*
 * Three states of a download: finished, absent, or in progress.
 */
package com.lorbetra.welvolor.offlineplayback.model

enum class DownloadState {
    DOWNLOADED,
    NOT_DOWNLOADED,
    DOWNLOADING
}
