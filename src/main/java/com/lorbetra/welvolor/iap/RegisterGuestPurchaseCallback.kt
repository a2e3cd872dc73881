/*
 * Adapts a Retrofit callback for purchase creation into a suspended coroutine by resuming its
 * continuation with a Success or Failure. Each onResponse path calls onResult before resuming, so
 * that hook always runs first, while onFailure skips onResult entirely.
 */
package com.lorbetra.welvolor.iap

import com.lorbetra.welvolor.core.net.Failure
import com.lorbetra.welvolor.core.net.Result
import com.lorbetra.welvolor.core.net.Success
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response

class RegisterGuestPurchaseCallback(
  private val continuation: Continuation<Result<PurchaseCreationResponse>>,
  private val onResult: (Result<PurchaseCreationResponse>) -> Unit
) : Callback<PurchaseCreationResponse> {

  override fun onFailure(call: Call<PurchaseCreationResponse>, t: Throwable) {
    // Network or conversion errors reach only the continuation, never onResult.
    continuation.resume(Failure(t))
  }

  override fun onResponse(
    call: Call<PurchaseCreationResponse>,
    response: Response<PurchaseCreationResponse>?
  ) {

    if (response == null) {

      onResult(Failure(Throwable("Response is null")))
      continuation.resume(Failure(Throwable("Response is null")))
      return
    }

    // An HTTP error needs a missing body plus an error body; when both are null the fallback below
    // reports a missing body instead.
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
