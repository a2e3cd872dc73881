/*
 * Retrofit call that posts a GuestUserRequest body and returns a deferred GuestUserResponseModel.
 */
package com.lorbetra.welvolor.usercore.guestUser

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface GuestUserService {

    @POST("api/v2/guest_users/")
    fun fetchGuestUser(
        @Body guestRequest: GuestUserRequest
    ): Call<GuestUserResponseModel>
}
