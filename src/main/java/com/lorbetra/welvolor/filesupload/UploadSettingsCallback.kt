/*
 * Turns the upload-settings HTTP call into a Result for a waiting coroutine, resuming its
 * continuation once per call.
 */
package com.lorbetra.welvolor.filesupload

import com.lorbetra.welvolor.core.net.Result
import com.lorbetra.welvolor.core.net.Success
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import com.lorbetra.welvolor.core.net.Failure
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class UploadSettingsCallback(
    private val continuation: Continuation<Result<UploadSettings>>
) : Callback<UploadSettingsResponse> {
    override fun onFailure(call: Call<UploadSettingsResponse>, t: Throwable) {
        continuation.resume(Failure(t))
    }

    override fun onResponse(
        call: Call<UploadSettingsResponse>,
        response: Response<UploadSettingsResponse>
    ) {
        // Any response with a body resumes with Success, whatever its status. A missing body,
        // which Retrofit gives for error statuses, becomes a Failure, and maxSize is not copied.
        response.body()?.let {
            val uploadSettings = UploadSettings(
                it.url, it.headers, it.keyPrefix
            )
            continuation.resume(Success(uploadSettings))
        } ?: continuation.resume(Failure(IllegalStateException("Upload settings are empty")))
    }
}
