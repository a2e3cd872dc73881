/*
 * Resumes a suspended coroutine with the outcome of a Retrofit call that returns a raw
 * ResponseBody, wrapping it as Success or Failure. Each response path reports to onResult before
 * resuming, while a failed call resumes the continuation only.
 */
package com.lorbetra.welvolor.iap

import com.lorbetra.welvolor.core.net.Failure
import com.lorbetra.welvolor.core.net.Result
import com.lorbetra.welvolor.core.net.Success
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response

class RestorePurchaseCallback(
  private val continuation: Continuation<Result<ResponseBody>>,
  private val onResult: (Result<ResponseBody>) -> Unit
) : Callback<ResponseBody> {

  override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
    // onResult is not told of this failure.
    continuation.resume(Failure(t))
  }

  override fun onResponse(
    call: Call<ResponseBody>,
    response: Response<ResponseBody>?
  ) {

    if (response == null) {

      onResult(Failure(Throwable("Response is null")))
      continuation.resume(Failure(Throwable("Response is null")))
      return
    }

    // Unsuccessful replies carry only an error body, so they become HttpException; a response with
    // neither body falls to the last branch.
    if (response.body() == null && response.errorBody() != null) {
      onResult(Failure(HttpException(response)))
      continuation.resume(Failure(HttpException(response)))
      return
    }

    response.body()?.let { appSubscription ->
      onResult(Success(appSubscription))
      continuation.resume(Success(appSubscription))
    } ?: run {
      onResult(Failure(Throwable("Response body is null")))
      continuation.resume(Failure(Throwable("Response body is null")))
    }
  }
}
