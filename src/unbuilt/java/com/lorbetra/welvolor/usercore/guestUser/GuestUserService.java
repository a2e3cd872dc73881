/*
 * Retrofit service that posts a guest user request to the guest users endpoint and returns the
 * parsed response model.
 */
package com.lorbetra.welvolor.usercore.guestUser;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface GuestUserService {
    @POST("api/v2/guest_users/")
    Call<GuestUserResponseModel> fetchGuestUser(@Body GuestUserRequest guestUserRequest);
}
