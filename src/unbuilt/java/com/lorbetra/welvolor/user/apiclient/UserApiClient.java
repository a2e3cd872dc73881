/*
 * Retrofit client with one GET to a fixed user path, authorized by a caller-supplied header.
 */
package com.lorbetra.welvolor.user.apiclient;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;

public interface UserApiClient {

    @GET("mobile_api/v3/users/1")
    Call<UserApiModel> fetchUser(
            @Header("Authorization") String authorization
    );
}
