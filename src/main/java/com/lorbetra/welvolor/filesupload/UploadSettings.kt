/*
 * Holds the URL, request headers and key prefix for one upload.
 */
package com.lorbetra.welvolor.filesupload

data class UploadSettings(
    var url: String,
    var headers: Map<String, String>,
    var keyPrefix: String
)
