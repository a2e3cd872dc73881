/*
 * Retrofit endpoints for the billing backend. Each method returns an unexecuted Call, and the
 * Authorization value is sent exactly as the caller passes it.
 */
package com.lorbetra.welvolor.iap

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

interface BillingApiService {

    @FormUrlEncoded
    @POST("/api/v1/restore_android_subscriptions")
    fun restoreSubscription(
        @Header("Authorization") token: String,
        @Field("receipt") receipt: String,
    ): Call<ResponseBody>

    /**
     * This path has no leading slash, so it resolves under the base URL's path, while the restore
     * path starts at the host root.
     */
    @POST("api/v1/guest_users/subscriptions")
    fun createGuestSubscription(
        @Header("Authorization") token: String,
        @Body purchase: PurchaseCreationRequest
    ): Call<PurchaseCreationResponse>

    @POST("mobile_api/v3/users/{id}/subscriptions")
    fun createSubscription(
        @Header("Authorization") token: String,
        @Path("id") userId: Long,
        @Body purchase: PurchaseCreationRequest
    ): Call<PurchaseCreationResponse>

}
