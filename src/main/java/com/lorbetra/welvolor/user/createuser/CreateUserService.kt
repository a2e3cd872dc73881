/*
 * Declares the Retrofit call that POSTs a User as the request body to mobile_api/v3/users/ and
 * emits the User in the response.
 */
package com.lorbetra.welvolor.user.createuser

import com.lorbetra.welvolor.user.User
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.POST

interface CreateUserService{

    @POST("mobile_api/v3/users/")
    fun createNewUser(@Body user: User) : Single<User>
}
