/*
 * Turns the callback-based Retrofit calls of SandwichPagesService into suspend functions that
 * return Result. Each call first loads an access token. It then enqueues the request with that
 * token and the page name, and resumes the suspended caller from the Retrofit callback with
 * Success(body) or Failure. The token is loaded inside a GlobalScope coroutine because the block
 * given to suspendCoroutine cannot suspend. That coroutine is not cancelled when the caller is.
 */
package com.lorbetra.welvolor.sandwichpages

import com.lorbetra.welvolor.core.models.SandwichPage
import com.lorbetra.welvolor.core.net.Failure
import com.lorbetra.welvolor.core.net.Result
import com.lorbetra.welvolor.core.net.Success
import com.lorbetra.welvolor.sandwichpages.service.FiltersResponseApiModel
import com.lorbetra.welvolor.sandwichpages.service.SandwichPageResponseApiModel
import com.lorbetra.welvolor.sandwichpages.service.SandwichPagesService
import com.lorbetra.welvolor.tokenprovider.TokenProvider
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response

class SandwichPagesRepositoryImpl(
    private val tokenProvider: TokenProvider,
    private val restService: SandwichPagesService,
) : SandwichPagesRepository {

    /**
     * The caller stays suspended until cont.resume runs on one of the paths below. The filter may
     * be null and is passed to the service unchanged.
     */
    override suspend fun getSandwichPageContent(page: SandwichPage, filter: String?): Result<SandwichPageResponseApiModel> = suspendCoroutine { cont ->

        GlobalScope.launch {
            val tokenResult = tokenProvider.loadToken()
            if (tokenResult is Success) {

                // The let block returns the Unit result of enqueue, so the elvis branch runs only
                // when get() yields null. In that case the caller gets a "No access token" Failure
                // and no request is made.
                tokenResult.data.get()?.let {
                    restService.fetchSandwichPage(it, page.name, filter).enqueue(object : Callback<SandwichPageResponseApiModel> {
                        override fun onFailure(call: Call<SandwichPageResponseApiModel>, t: Throwable) {
                            // Transport errors, such as a failed connection, arrive here rather
                            // than in onResponse, and their Throwable is passed on unchanged.
                            cont.resume(Failure(t))
                        }

                        override fun onResponse(
                            call: Call<SandwichPageResponseApiModel>,
                            response: Response<SandwichPageResponseApiModel>,
                        ) {
                            val body = response.body()
                            // A missing body means a non-2xx or empty reply; it becomes
                            // an HttpException that keeps the response.
                            if (body == null) {
                                cont.resume(Failure(HttpException(response)))
                            } else body?.let {
                                cont.resume(Success(it))
                            }
                        }
                    })
                } ?: cont.resume(Failure(IllegalStateException("No access token")))

            }

            // A Failure from token loading is forwarded with its own error object rather than
            // being wrapped.
            if (tokenResult is Failure) {
                tokenResult.error?.let { cont.resume(Failure(it)) }
            }
        }
    }

    /**
     * Follows the same token, enqueue and resume flow as getSandwichPageContent, but for the
     * filters endpoint, which takes only the token and the page name.
     */
    override suspend fun getSandwichPageFilters(page: SandwichPage): Result<FiltersResponseApiModel> = suspendCoroutine { cont ->
        GlobalScope.launch {
            val tokenResult = tokenProvider.loadToken()
            if (tokenResult is Success) {
                tokenResult.data.get()?.let {
                    restService.fetchFilters(it, page.name).enqueue(object : Callback<FiltersResponseApiModel> {
                        override fun onFailure(call: Call<FiltersResponseApiModel>, t: Throwable) {
                            cont.resume(Failure(t))
                        }

                        override fun onResponse(
                            call: Call<FiltersResponseApiModel>,
                            response: Response<FiltersResponseApiModel>,
                        ) {
                            val body = response.body()
                            if (body == null) {
                                // As in the content call, a null body becomes an HttpException
                                // that keeps the whole response for the caller to inspect.
                                cont.resume(Failure(HttpException(response)))
                            } else body?.let {
                                cont.resume(Success(it))
                            }
                        }
                    })
                } ?: cont.resume(Failure(IllegalStateException("No access token")))
            }

            if (tokenResult is Failure) {
                tokenResult.error?.let { cont.resume(Failure(it)) }
            }
        }
    }
}
