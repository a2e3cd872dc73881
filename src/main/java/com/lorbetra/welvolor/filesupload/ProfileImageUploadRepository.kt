/*
 * Suspending contract for fetching upload settings and uploading a bitmap to a given URL, each
 * wrapped in Result.
 */
package com.lorbetra.welvolor.filesupload

import android.graphics.Bitmap
import com.lorbetra.welvolor.core.net.Result

interface ProfileImageUploadRepository {
    suspend fun getUploadSettings(): Result<UploadSettings>
    suspend fun uploadFileToStorage(file: Bitmap, uploadUrl: String, headers: Map<String, String>): Result<Boolean>
}
