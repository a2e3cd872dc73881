/*
 * Groups a landscape video's URL, playlist URL, three MP4 URLs and its FirstFrame.
 */
package com.lorbetra.welvolor.profile.apiclient.model

data class Landscape(
    val url: String,
    val firstFrame: FirstFrame,
    val playlistUrl: String,
    val lowQualityMp4Url: String,
    val highQualityMp4Url: String,
    val high2QualityMp4Url: String
)
