package com.lorbetra.welvolor.iap;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * Retrofit endpoints that register store purchases with the backend. Each call sends the token
 * parameter unchanged as the Authorization header.
 */
public interface BillingApiService {
    /**
     * Add a purchase for logged in user
     *
     * @param id      user id
     * @param request request data
     */
    @POST("mobile_api/v3/users/{id}/subscriptions")
    Call<PurchaseCreationResponse> createSubscription(
            @Header("Authorization") String token,
            @Path("id") long id, @Body PurchaseCreationRequest request
    );

    /**
     * The receipt is sent as a form field, not as a JSON body. The leading slash makes Retrofit
     * resolve this path from the host root, so any path part of the base URL is dropped.
     */
    @FormUrlEncoded
    @POST("/api/v1/restore_android_subscriptions")
    Call<ResponseBody> restoreSubscription(@Header("Authorization") String token, @Field("receipt") String receipt);

    /**
     * @param token   guest authorization token
     * @param request request data
     * @return created purchase
     */
    @POST("api/v1/guest_users/subscriptions")
    Call<PurchaseCreationResponse> createGuestSubscription(
            @Header("Authorization") String token, @Body PurchaseCreationRequest request
    );
}
