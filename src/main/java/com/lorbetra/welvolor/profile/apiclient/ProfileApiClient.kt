/*
 * Declares the Retrofit HTTP calls for one user record under mobile_api/v3/users/{id}, each
 * sending the caller's token unchanged as the Authorization header. The Call-returning methods do
 * nothing until the caller executes or enqueues them. The two suspend methods run when called and
 * return the parsed body. Every PATCH targets the same URL, so only the body type decides which
 * fields the request changes.
 */
package com.lorbetra.welvolor.profile.apiclient

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path

interface ProfileApiClient {
    /**
     * The new password goes as a URL-encoded form field named password, not as a JSON body like
     * the other requests.
     */
    @FormUrlEncoded
    @POST("mobile_api/v3/users/{id}/set_password")
    fun changeUserPassword(
        @Header("Authorization") token: String,
        @Path("id") userId: Long,
        @Field("password") newPassword: String
    ): Call<Void>

    @POST("mobile_api/v3/users/{id}/image")
    fun uploadNewProfileImageData(
        @Header("Authorization") token: String,
        @Path("id") id: Long,
        @Body imageRequest: CreateUserImageRequest
    ): Call<Void>

    @GET("mobile_api/v3/users/{id}")
    fun getUserProfile(
        @Path("id") id: Long,
        @Header("Authorization") token: String
    ): Call<UserProfileApiModel>

    @PATCH("mobile_api/v3/users/{id}")
    fun updateUserProfile(
        @Path("id") id: Long,
        @Header("Authorization") token: String,
        @Body profile: UpdateProfileApiModel
    ): Call<UpdateProfileApiModel>

    /**
     * Call<Void> discards the response body, so callers only see the status through the Response.
     */
    @PATCH("mobile_api/v3/users/{id}")
    fun updateUserSurveyAnswer(
        @Path("id") id: Long,
        @Header("Authorization") token: String,
        @Body answer: UpdateUserSurveyAnswer
    ): Call<Void>

    @PATCH("mobile_api/v3/users/{id}")
    fun updateUserGDPRStatus(
        @Path("id") id: Long,
        @Header("Authorization") token: String,
        @Body gdpr: GDPRInfoApiModel
    ): Call<Void>

    @PATCH("mobile_api/v3/users/{id}")
    fun updateMissingOnboardingInfo(
        @Path("id") id: Long,
        @Header("Authorization") token: String,
        @Body answer: OnboardingInfoApiModel
    ): Call<Void>

    /**
     * Unlike the Call-based methods, Retrofit throws HttpException here on a non-2xx status
     * instead of returning a response to inspect.
     */
    @PATCH("mobile_api/v3/users/{id}")
    suspend fun updateUserFitnessLevel(
        @Path("id") id: Long,
        @Header("Authorization") token: String,
        @Body fitnessLevel: UpdateFitnessLevel
    ): UserProfileApiModel

    @PATCH("mobile_api/v3/users/{id}")
    suspend fun updateUserWeeklyGoals(
        @Path("id") id: Long,
        @Header("Authorization") token: String,
        @Body weeklyGoals: UpdateWeeklyGoalsModel
    ): UserProfileApiModel
}
