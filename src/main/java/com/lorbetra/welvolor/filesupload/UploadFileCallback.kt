package com.lorbetra.welvolor.filesupload

import com.lorbetra.welvolor.core.net.Result
import com.lorbetra.welvolor.core.net.Success
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response
import com.lorbetra.welvolor.core.net.Failure
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class UploadFileCallback(
    private val continuation: Continuation<Result<Boolean>>
) : Callback<Void> {
    override fun onFailure(call: Call<Void>, t: Throwable) {
        continuation.resume(Failure(t))
    }

    /**
     * A successful HTTP response resumes with Success(true) and an error status with Failure.
     * Only transport errors reach onFailure.
     */
    override fun onResponse(call: Call<Void>, response: Response<Void>) {
        continuation.resume(if (response.isSuccessful) Success(true) else Failure(HttpException(response)))
    }
}
