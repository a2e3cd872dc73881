/*
 * Fetches and updates the signed-in user's profile through a Retrofit profile API, turning each
 * asynchronous callback into a suspend call that returns a Success or Failure result. Every
 * network method first loads an access token from the token provider. A failed token load, or a
 * successful load whose token value is null, ends the call with a Failure before any request is
 * sent. Only a successful profile fetch fills the cache, through cacheUser, and
 * getCachedUserProfile reads its domain copy. Each update method clears that cache once the server
 * sends any HTTP reply, so a new getUserProfile call is needed before the cache holds data again.
 */
package com.lorbetra.welvolor.profile.apiclient

import com.lorbetra.welvolor.core.OnboardingActivityLevelKt
import com.lorbetra.welvolor.core.net.Failure
import com.lorbetra.welvolor.core.net.Result
import com.lorbetra.welvolor.core.net.Success
import com.lorbetra.welvolor.tokenprovider.TokenProvider
import java.util.Date
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * One instance keeps the cached profile between calls, so every caller that shares the instance
 * sees the same cache state.
 */
class UserProfileManagerImpl @Inject constructor(
    private val tokenProvider: TokenProvider,
    private val service: ProfileApiClient
) : UserProfileManager {
    /**
     * Domain form of the last fetched profile. It is null until getUserProfile succeeds, and null
     * again after invalidateCache or reset.
     */
    private var cachedUserProfileDomainModel: UserProfileDomainModel? = null
    /**
     * Raw API form kept beside the domain copy; the two fields are set together in cacheUser and
     * cleared together in invalidateCache and reset.
     */
    private var cachedUserProfileApiModel: UserProfileApiModel? = null

    /**
     * In this class it is called only from getUserProfile, after a non-null body arrives. The API
     * field is assigned before the mapping runs.
     */
    internal fun cacheUser(userProfileApiModel: UserProfileApiModel) {
        cachedUserProfileApiModel = userProfileApiModel
        cachedUserProfileDomainModel =
                domainUserProfileFromApiModel(userProfileApiModel)
    }

    /**
     * Missing fields get defaults: weight and goalWeight 0f, weightType "kg", names and gender "",
     * height 0, heightType "cm", dateOfBirth the current time. Only the first entry of goals is
     * kept, and an empty or null list gives "".
     */
    internal fun domainUserProfileFromApiModel(
            userProfileApiModel: UserProfileApiModel
    ): UserProfileDomainModel =
            userProfileApiModel.run {
                // The id must be non-null, because the !! throws NullPointerException otherwise.
                // userImage contributes its largeUrl when present, a null weeklyGoalWeekDays
                // becomes an empty list, fitnessLevel goes through toActivityLevel, and the last
                // argument is always null. A missing dateOfBirth becomes a fresh Date() on each
                // call, so two mappings of one model can hold different dates.
                UserProfileDomainModel(
                        id!!, totalWorkoutTime, latest3Workouts, completedWorkouts,
                        workoutsCount,
                        playbacks,
                        weight ?: 0f, weightType ?: "kg",
                        firstName ?: "", lastName ?: "", gender ?: "",
                        dateOfBirth ?: Date(),
                        if (!goals.isNullOrEmpty()) goals?.first() ?: "" else "",
                        height ?: 0,
                        heightType ?: "cm",
                        goalWeight ?: 0f,
                        email,
                        userImage?.largeUrl,
                        language, registrationDate, signedUpAt, weeklyGoalWeekDays ?: emptyList(),
                        OnboardingActivityLevelKt.toActivityLevel(fitnessLevel), null
                )
            }


    /**
     * Returns the domain copy without any network call. It gives null before the first successful
     * fetch and after any update reply has cleared the cache.
     */
    override fun getCachedUserProfile() = cachedUserProfileDomainModel

    /**
     * Suspends until one of the branches below resumes the continuation, either from the request
     * callback or directly when the token load did not give a usable token.
     */
    override suspend fun getUserProfile(userId: Long): Result<UserProfileDomainModel> {
        // The token is loaded before suspending, so the continuation block only branches on a
        // result that is already known.
        val token = tokenProvider.loadToken()
        return suspendCoroutine {
            // Success and Failure are handled in two separate when blocks, and a given token
            // matches at most one of them, so each of these paths resumes the continuation once.
            when (token) {
                is Success -> {
                    // A successful load can still give null from data.get(); the elvis at the end
                    // of this block turns that into a "No access token" Failure without sending a
                    // request.
                    token.data.get()?.let { accessToken ->
                        service.getUserProfile(userId, accessToken)
                                .enqueue(object : Callback<UserProfileApiModel> {
                                    // Transport errors, and errors while building the request or
                                    // reading the response, arrive here. The throwable is returned
                                    // unchanged inside the Failure.
                                    override fun onFailure(call: Call<UserProfileApiModel>, t: Throwable) {
                                        it.resume(Failure(t))
                                    }

                                    override fun onResponse(
                                            call: Call<UserProfileApiModel>,
                                            response: Response<UserProfileApiModel>?
                                    ) {
                                        // A null response and a response with a null body both end
                                        // in "Empty profile response". When body() is null, the
                                        // let yields null, so run yields null and the elvis fires.
                                        // Retrofit gives a null body for non-2xx replies, so an
                                        // HTTP 404 also lands here.
                                        response?.run {
                                            // The cache is filled before resuming. The returned
                                            // model is a second mapping of the same API model, not
                                            // the cached instance.
                                            body()?.let { userProfileApiModel ->
                                                cacheUser(userProfileApiModel)
                                                it.resume(
                                                        Success(
                                                                domainUserProfileFromApiModel(
                                                                        userProfileApiModel
                                                                )
                                                        )
                                                )
                                            }
                                        } ?: it.resume(Failure(IllegalStateException("Empty profile response")))
                                    }
                                })
                    } ?: it.resume(Failure(IllegalStateException("No access token")))
                }
                else -> {}
            }
            // Every token reaches this block as well, but only a Failure matches. Its error is
            // passed on, or a generic throwable when error is null.
            when (token) {
                is Failure -> {
                    (token.error ?: Throwable("Cannot obtain token")).let { error ->
                        it.resume(Failure(error))
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * Clears both cached forms. Each update method calls it after any HTTP reply, but not after a
     * transport failure in onFailure.
     */
    override fun invalidateCache() {
        cachedUserProfileApiModel = null
        cachedUserProfileDomainModel = null
    }

    /**
     * Has the same effect as invalidateCache: both cached fields become null.
     */
    override fun reset() {
        cachedUserProfileApiModel = null
        cachedUserProfileDomainModel = null
    }

    /**
     * Sends the onboarding fields as given. The single goal is wrapped in a one-element list for
     * the request, and weightGoal may be null. The result is Success(true) only for a 2xx reply.
     */
    override suspend fun updateMissingOnboardingInfo(
            userId: Long,
            gender: String,
            goal: String,
            birthday: Date,
            height: Int,
            heightType: String,
            weight: Float,
            weightType: String,
            weightGoal: Float?
    ): Result<Boolean> {
        val token = tokenProvider.loadToken()
        return suspendCoroutine {
            when (token) {
                is Success -> {
                    token.data.get()?.let { accessToken ->
                        service.updateMissingOnboardingInfo(
                                userId,
                                accessToken,
                                OnboardingInfoApiModel(
                                        gender,
                                        listOf(goal),
                                        birthday,
                                        height,
                                        heightType,
                                        weight,
                                        weightType,
                                        weightGoal
                                )
                        )
                                .enqueue(object : Callback<Void> {
                                    // A transport failure leaves the cache untouched, unlike an
                                    // HTTP reply.
                                    override fun onFailure(call: Call<Void>, t: Throwable) {
                                        it.resume(Failure(t))
                                    }

                                    override fun onResponse(
                                            call: Call<Void?>,
                                            response: Response<Void?>?
                                    ) {
                                        // onResponse fires for any HTTP status, so only a 2xx
                                        // reply is a success.
                                        it.resume(
                                                if (response?.isSuccessful == true) Success(true)
                                                else Failure(IllegalStateException("HTTP ${response?.code()}"))
                                        )
                                        // Runs after resume for 2xx and error statuses alike, so
                                        // any reply, even a rejected one, drops the cached
                                        // profile. For example, a 500 reply resumes with
                                        // Failure("HTTP 500") and then clears the cache. A null
                                        // response gives "HTTP null", because code() is reached
                                        // through a safe call.
                                        invalidateCache()
                                    }
                                })
                    } ?: it.resume(Failure(IllegalStateException("No access token")))
                }
                is Failure -> {
                    (token.error ?: Throwable("Cannot obtain token")).let { error ->
                        it.resume(Failure(error))
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * Passes the token first and userId second, an order that differs from the other service calls
     * here. No body is read, so a 2xx status alone decides success.
     */
    override suspend fun updatePassword(userId: Long, newPassword: String): Result<Boolean> {
        val token = tokenProvider.loadToken()
        return suspendCoroutine {
            when (token) {
                is Success -> {
                    token.data.get()?.let { accessToken ->
                        service.changeUserPassword(accessToken, userId, newPassword)
                                .enqueue(object : Callback<Void> {
                                    override fun onFailure(call: Call<Void>, t: Throwable) {
                                        it.resume(Failure(t))
                                    }

                                    override fun onResponse(
                                            call: Call<Void?>,
                                            response: Response<Void?>?
                                    ) {
                                        it.resume(
                                                if (response?.isSuccessful == true) Success(true)
                                                else Failure(IllegalStateException("HTTP ${response?.code()}"))
                                        )
                                        // The cache is cleared here too, although no field that
                                        // domainUserProfileFromApiModel maps takes its value from
                                        // the password.
                                        invalidateCache()
                                    }
                                })
                    } ?: it.resume(Failure(IllegalStateException("No access token")))
                }
                is Failure -> {
                    (token.error ?: Throwable("Cannot obtain token")).let { error ->
                        it.resume(Failure(error))
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * Sends the prefix and name in a CreateUserImageRequest. Success depends only on a 2xx status,
     * because no body is read.
     */
    override suspend fun updateProfileImageInBackend(
            userId: Long,
            imageNamePrefix: String,
            imageName: String
    ): Result<Boolean> {
        val token = tokenProvider.loadToken()
        return suspendCoroutine {
            when (token) {
                is Success -> {
                    token.data.get()?.let { accessToken ->
                        service.uploadNewProfileImageData(
                                accessToken, userId,
                                CreateUserImageRequest(imageNamePrefix, imageName)
                        )
                                .enqueue(object : Callback<Void> {
                                    override fun onFailure(call: Call<Void>, t: Throwable) {
                                        it.resume(Failure(t))
                                    }

                                    override fun onResponse(
                                            call: Call<Void?>,
                                            response: Response<Void?>?
                                    ) {
                                        it.resume(
                                                if (response?.isSuccessful == true) Success(true)
                                                else Failure(IllegalStateException("HTTP ${response?.code()}"))
                                        )
                                        // After this clear, a later getUserProfile is needed
                                        // before the domain model can show a changed userImage
                                        // largeUrl.
                                        invalidateCache()
                                    }
                                })
                    } ?: it.resume(Failure(IllegalStateException("No access token")))
                }
                is Failure -> {
                    (token.error ?: Throwable("Cannot obtain token")).let { error ->
                        it.resume(Failure(error))
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * Sends the two consent flags together with the caller's timeNow string, which this class
     * passes on unchanged without formatting or checking it.
     */
    override suspend fun updateUserGDPRInfo(
            userId: Long,
            privacyPolicy: Boolean,
            termsOfService: Boolean,
            timeNow: String
    ): Result<Boolean> {
        val token = tokenProvider.loadToken()
        return suspendCoroutine {
            when (token) {
                is Success -> {
                    token.data.get()?.let { accessToken ->
                        service.updateUserGDPRStatus(
                                userId,
                                accessToken,
                                GDPRInfoApiModel(privacyPolicy, termsOfService, timeNow)
                        )
                                .enqueue(object : Callback<Void> {
                                    override fun onFailure(call: Call<Void>, t: Throwable) {
                                        it.resume(Failure(t))
                                    }

                                    override fun onResponse(
                                            call: Call<Void?>,
                                            response: Response<Void?>?
                                    ) {
                                        it.resume(
                                                if (response?.isSuccessful == true) Success(true)
                                                else Failure(IllegalStateException("HTTP ${response?.code()}"))
                                        )
                                        // The same clear-after-any-reply rule applies here, so a
                                        // rejected update also empties the cache.
                                        invalidateCache()
                                    }
                                })
                    } ?: it.resume(Failure(IllegalStateException("No access token")))
                }
                is Failure -> {
                    (token.error ?: Throwable("Cannot obtain token")).let { error ->
                        it.resume(Failure(error))
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * Unlike the Boolean updates, this reads the reply body and turns it into an
     * UpdateProfileResponseDomainModel, without fetching the profile again. The email is
     * lowercased before sending, and a null email stays null.
     */
    override suspend fun updateUserProfile(
            userId: Long,
            firstName: String,
            lastName: String,
            gender: String,
            language: String,
            dateOfBirth: Date?,
            goals: List<String>,
            height: Int,
            heightType: String,
            weight: Float,
            weightType: String,
            goalWeight: Float,
            email: String?
    ): Result<UpdateProfileResponseDomainModel> {
        val token = tokenProvider.loadToken()
        return suspendCoroutine {
            when (token) {
                is Success -> {
                    token.data.get()?.let { accessToken ->
                        service.updateUserProfile(
                                userId,
                                accessToken,
                                UpdateProfileApiModel(
                                        firstName, lastName, gender, language,
                                        dateOfBirth,
                                        goals, height, heightType, weight,
                                        weightType, goalWeight, email?.toLowerCase()
                                )
                        )
                                .enqueue(object : Callback<UpdateProfileApiModel> {
                                    override fun onFailure(call: Call<UpdateProfileApiModel>, t: Throwable) {
                                        it.resume(Failure(t))
                                    }

                                    override fun onResponse(
                                            call: Call<UpdateProfileApiModel>,
                                            response: Response<UpdateProfileApiModel>?
                                    ) {
                                        // As in getUserProfile, a null response or a null body,
                                        // which Retrofit gives for non-2xx replies, reaches the
                                        // elvis branch below.
                                        response?.run {
                                            // Only the first goal of the reply is kept, and an
                                            // empty list gives "". For example, goals ["a", "b"]
                                            // give "a". The cache is cleared before resuming.
                                            body()?.let { responseModel ->
                                                invalidateCache()
                                                it.resume(
                                                        Success(
                                                                UpdateProfileResponseDomainModel(
                                                                        responseModel.firstName,
                                                                        responseModel.lastName,
                                                                        responseModel.gender,
                                                                        responseModel.language,
                                                                        responseModel.dateOfBirth,
                                                                        responseModel.goals.firstOrNull() ?: "",
                                                                        responseModel.height,
                                                                        responseModel.heightType,
                                                                        responseModel.weight,
                                                                        responseModel.weightType,
                                                                        responseModel.goalWeight,
                                                                        responseModel.email
                                                                )
                                                        )
                                                )
                                            }
                                        } ?: run {
                                            // The cache is cleared on this path as well, so every
                                            // HTTP reply drops it whether or not a body came back.
                                            invalidateCache()
                                            it.resume(Failure(IllegalStateException("Empty update response")))
                                        }
                                    }
                                })
                    } ?: it.resume(Failure(IllegalStateException("No access token")))
                }
                is Failure -> {
                    (token.error ?: Throwable("Cannot obtain token")).let { error ->
                        it.resume(Failure(error))
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * Posts one survey answer string wrapped in UpdateUserSurveyAnswer. Like the other Boolean
     * updates, it succeeds only on a 2xx reply and clears the cache after any reply.
     */
    override suspend fun updateUserSurveyAnswer(
            userId: Long,
            answer: String
    ): Result<Boolean> {
        val token = tokenProvider.loadToken()
        return suspendCoroutine {
            when (token) {
                is Success -> {
                    token.data.get()?.let { accessToken ->
                        service.updateUserSurveyAnswer(
                                userId, accessToken,
                                UpdateUserSurveyAnswer(answer)
                        )
                                .enqueue(object : Callback<Void> {
                                    // Network errors pass through unchanged and do not clear the
                                    // cache.
                                    override fun onFailure(call: Call<Void>, t: Throwable) {
                                        it.resume(Failure(t))
                                    }

                                    override fun onResponse(
                                            call: Call<Void?>,
                                            response: Response<Void?>?
                                    ) {
                                        it.resume(
                                                if (response?.isSuccessful == true) Success(true)
                                                else Failure(IllegalStateException("HTTP ${response?.code()}"))
                                        )
                                        invalidateCache()
                                    }
                                })
                    } ?: it.resume(Failure(IllegalStateException("No access token")))
                }
                is Failure -> {
                    (token.error ?: Throwable("Cannot obtain token")).let { error ->
                        it.resume(Failure(error))
                    }
                }
                else -> {}
            }
        }
    }
}
