/*
 * Bundles one portrait's image URL, first frame, playlist URL and three MP4 quality URLs.
 */
package com.lorbetra.welvolor.profile.apiclient.model

data class Portrait(
    val url: String,
    val firstFrame: FirstFrame,
    val playlistUrl: String,
    val lowQualityMp4Url: String,
    val highQualityMp4Url: String,
    val high2QualityMp4Url: String
)
