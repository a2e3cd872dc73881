/*
 * Turns Retrofit's callbacks for a purchase-creation call into a resumed coroutine carrying
 * Success or Failure. On a response, onResult sees the outcome first and the continuation is
 * resumed after it with a separately built result of the same kind, while onFailure resumes the
 * continuation alone.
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

class RegisterPurchaseCallback(
    private val continuation: Continuation<Result<PurchaseCreationResponse>>,
    private val onResult: (Result<PurchaseCreationResponse>) -> Unit
) : Callback<PurchaseCreationResponse> {

    override fun onFailure(call: Call<PurchaseCreationResponse>, t: Throwable) {
        // Transport or parsing errors bypass onResult.
        continuation.resume(Failure(t))
    }

    override fun onResponse(call: Call<PurchaseCreationResponse>, response: Response<PurchaseCreationResponse>?) {

        if (response == null) {

            onResult(Failure(Throwable("Response is null")))
            continuation.resume(Failure(Throwable("Response is null")))
            return
        }

        // For example, a 4xx reply has no body but an error body, so it becomes an HttpException.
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
