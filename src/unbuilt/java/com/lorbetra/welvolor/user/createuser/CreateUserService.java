/*
 * Retrofit service that posts a User as the JSON body to the users path.
 */
package com.lorbetra.welvolor.user.createuser;

import com.lorbetra.welvolor.user.User;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface CreateUserService {
    @POST("mobile_api/v3/users/")
    Single<User> createNewUser(@Body User user);
}
