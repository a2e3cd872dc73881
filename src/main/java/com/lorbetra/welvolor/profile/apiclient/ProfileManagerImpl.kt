/*
 * Manages the signed-in user's profile by combining a local key-value store with the remote
 * profile API. Onboarding flags, goals, the challenge id and reminder data are kept in storage,
 * some as Gson JSON strings. Each network method loads an access token, calls the service and
 * turns any exception into a Failure. Calls that get a profile back hand it to cacheUser, which
 * refreshes the in-memory cache and pushes the domain model to observers of getProfileUpdates.
 * convertLocalUserDataToBackend uploads locally saved weekly goals and activity level and removes
 * each local key only after its upload returns Success.
 */
package com.lorbetra.welvolor.profile.apiclient

import com.lorbetra.welvolor.core.DaysOfWeekEnum
import com.lorbetra.welvolor.core.FitnessLevel
import com.lorbetra.welvolor.core.OnboardingActivityLevel
import com.lorbetra.welvolor.core.TypeOfReminders
import com.lorbetra.welvolor.core.net.Failure
import com.lorbetra.welvolor.core.net.Result
import com.lorbetra.welvolor.core.net.Success
import com.lorbetra.welvolor.core.net.dataOrNull
import com.lorbetra.welvolor.core.net.dataOrThrow
import com.lorbetra.welvolor.core.OnboardingActivityLevelKt
import com.lorbetra.welvolor.keyvaluestorage.KeyValueStorage
import com.lorbetra.welvolor.profile.apiclient.model.CollectionsProgramReminderData
import com.lorbetra.welvolor.profile.apiclient.model.ProfileWeeklyGoalActivityModel
import com.lorbetra.welvolor.profile.apiclient.model.toDomainModel
import com.lorbetra.welvolor.tokenprovider.TokenProvider
import com.google.gson.Gson
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import retrofit2.HttpException
import retrofit2.await
import retrofit2.awaitResponse
import timber.log.Timber
import java.util.Date
import java.util.Locale

/**
 * The cache lives in this instance's plain fields. cacheUser writes it and invalidateCache clears
 * it, so cached reads last only as long as this object.
 */
class ProfileManagerImpl(
    private val tokenProvider: TokenProvider,
    private val service: ProfileApiClient,
    private val gson: Gson,
    private val storage: KeyValueStorage
) : ProfileManager {

    /**
     * The workout challenge id, collections program data, weekly goal and activity level are kept
     * as JSON strings. The remaining keys hold plain Int or Boolean values.
     */
    companion object {
        const val USER_ACTIVITY_LEVEL = "user_activity_level"
        const val WEEKLY_GOAL_KEY_STORAGE = "weekly_goal"
        const val IS_NEW_USER = "is_new_user"
        const val GOAL_WATER_VALUE = "goal_water_value"
        const val GOAL_WATER_VALUE_TYPE = "goal_water_value_type"
        const val GOAL_STEPS = "goal_steps"
        const val WORKOUT_CHALLENGE_ID = "workout_challenge_id"
        const val ACCEPT_CHALLENGE = "accept_challenge"
        const val ACCEPT_CHALLENGE_ONBOARDING = "accept_challenge_onboarding"
        const val COLLECTIONS_PROGRAM_START_NOW_ONBOARDING = "collections_program_start_now_onboarding"
        const val COLLECTIONS_PROGRAM_DATA = "collections_program_data"
    }

    /**
     * Both cache fields are set together by cacheUser and cleared together by invalidateCache.
     * getCachedUserProfile exposes only the domain model.
     */
    private var cachedUserProfileApiModel: UserProfileApiModel? = null
    private var cachedUserProfileDomainModel: UserProfileDomainModel? = null

    /**
     * Starts as null, so collectors see null until the first cacheUser call. As a StateFlow it
     * skips a new value that equals the current one.
     */
    private val _profileUpdates = MutableStateFlow<UserProfileDomainModel?>(null)
    override fun getProfileUpdates(): Flow<UserProfileDomainModel?> = _profileUpdates.asStateFlow()

    /**
     * The weekly-goal step runs first, so an exception thrown there also skips the fitness-level
     * step. Exceptions are only logged and never reach the caller.
     */
    override suspend fun convertLocalUserDataToBackend(userId: Long) {
        try {
            convertLocalWeeklyGoalsDataToBackend(userId)
            convertLocalFitnessLevelToBackend(userId)
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    /**
     * The source of the goal is chosen in order: the locally stored JSON, then the backend
     * profile, then the default. For example, with no local value and a backend profile listing 3
     * days, size is 3 and the method returns without uploading anything.
     */
    private suspend fun convertLocalWeeklyGoalsDataToBackend(userId: Long) {

        val profileWeeklyGoalActivityModel = getLocalWeeklyGoalData()
            ?: getWeeklyGoalData(userId).dataOrThrow().let { result ->
                val size = result.weeklyGoalDaysOfWeek
                if (size > 0) {
                    // the user already has weekly goal data in the backend
                    return
                }
                // if the user has neither backend nor local value,
                // fall back to the default weekly goal
                ProfileWeeklyGoalActivityModel.default()
            }

        // Only days whose flag is true are kept, mapped to their day values, in the map's
        // iteration order. A null map gives an empty list, and that empty list is still uploaded.
        val list = profileWeeklyGoalActivityModel.enabledDaysOfWeek.orEmpty()
            .filter { entry -> entry.value }
            .keys.map { dayOfWeekEnum -> dayOfWeekEnum.day }

        if (updateUserWeeklyGoals(userId, list) is Failure) return
        // updateUserWeeklyGoals reports failure through its Result and does not throw, so the
        // local goal is kept when that call returns a Failure.
        storage.removeKey(WEEKLY_GOAL_KEY_STORAGE)
    }

    private suspend fun convertLocalFitnessLevelToBackend(userId: Long) {

        // A null conversion ends the step early and leaves USER_ACTIVITY_LEVEL in storage.
        val fitnessLevel = OnboardingActivityLevelKt.toFitnessLevel(getActivityLevelFromStorage()) ?: return

        if (updateFitnessLevel(userId, fitnessLevel) is Failure) return
        // The local value is removed only after updateFitnessLevel returns. Because that call
        // reports errors as a Failure, the key is kept when it returns one.
        storage.removeKey(USER_ACTIVITY_LEVEL)
    }

    /**
     * The profile flow keeps its last value. Only the next cache-first reads, such as
     * getActivityLevel and getWeeklyGoalData, go back to the network.
     */
    override fun invalidateCache() {
        cachedUserProfileDomainModel = null
        cachedUserProfileApiModel = null
    }

    /**
     * Only the new-user flag is cleared. Cached profile data and the other storage keys are left
     * as they are.
     */
    override fun reset() {
        storage.putBoolean(IS_NEW_USER, false)
    }

    override fun getAcceptChallengeFromOnboarding(): Boolean
        = storage.getBoolean(ACCEPT_CHALLENGE_ONBOARDING, false)

    override fun acceptChallengeFromOnboarding(value: Boolean) {
        storage.putBoolean(ACCEPT_CHALLENGE_ONBOARDING, value)
    }

    override fun getCollectionsProgramStartNowFromOnboarding(): Boolean
        = storage.getBoolean(COLLECTIONS_PROGRAM_START_NOW_ONBOARDING, false)

    override fun addCollectionsProgramStartNowFromOnboarding(value: Boolean) {
        storage.putBoolean(COLLECTIONS_PROGRAM_START_NOW_ONBOARDING, value)
    }

    /**
     * A missing key gives a null string, Gson returns null for it, and the initial value is used
     * instead. Malformed JSON makes Gson throw to the caller.
     */
    override fun getCollectionsProgramDataFromStorage(): CollectionsProgramReminderData
        = gson.fromJson(
            storage.getString(COLLECTIONS_PROGRAM_DATA, null),
            CollectionsProgramReminderData::class.java
        ) ?: CollectionsProgramReminderData.initial()

    override fun addCollectionsProgramDataToStorage(dataTime: CollectionsProgramReminderData) {
        val uidString = gson.toJson(dataTime)
        storage.putString(COLLECTIONS_PROGRAM_DATA, uidString)
    }

    /**
     * The id is JSON-encoded, so it is stored in quotes, and getWorkoutChallengeId decodes it with
     * Gson.
     */
    override fun addWorkoutChallengeIdToStorage(id: String) {
        val uidString = gson.toJson(id)
        storage.putString(WORKOUT_CHALLENGE_ID, uidString)
    }

    override fun getWorkoutChallengeId(): String {
        val fromJson = storage.getString(WORKOUT_CHALLENGE_ID, OnboardingActivityLevel.NON_LEVEL.id)
        return if (fromJson != null) {
            gson.fromJson(fromJson, String::class.java)
        } else {
            // Reached only when storage returns null even though a default was passed.
            OnboardingActivityLevel.NON_LEVEL.id
        }
    }

    override fun getAcceptChallenge(): Boolean
        = storage.getBoolean(ACCEPT_CHALLENGE, false)

    override fun acceptChallenge(value: Boolean) {
        storage.putBoolean(ACCEPT_CHALLENGE, value)
    }

    override fun getGoalWaterValue(): Int {
        // -1 means no value has been saved yet. The same holds for the water type and steps
        // getters below.
        return storage.getInt(GOAL_WATER_VALUE, -1)
    }

    override fun getGoalWaterValueType(): Int {
        return storage.getInt(GOAL_WATER_VALUE_TYPE, -1)
    }

    override fun getGoalSteps(): Int {
        return storage.getInt(GOAL_STEPS, -1)
    }

    override fun saveGoalSteps(goalSteps: Int) {
        storage.putInt(GOAL_STEPS, goalSteps)
    }

    /**
     * The value and its type are saved under separate keys, which the two water getters read back
     * individually.
     */
    override fun saveGoalWater(
        goalHealthWater: Int,
        goalHealthWaterType: Int
    ) {
        storage.putInt(GOAL_WATER_VALUE, goalHealthWater)
        storage.putInt(GOAL_WATER_VALUE_TYPE, goalHealthWaterType)
    }

    override fun getCachedUserProfile(): UserProfileDomainModel? {
        return cachedUserProfileDomainModel
    }

    /**
     * Any level other than BEGINNER, a null level or a failed lookup all lead to the introduction
     * program.
     */
    override suspend fun getTypeProgram(userId: Long): TypeOfReminders {
        return if (getActivityLevel(userId).dataOrNull() == OnboardingActivityLevel.BEGINNER) {
            TypeOfReminders.SCHEDULE_COLLECTIONS_BEGINNER_PROGRAM
        } else {
            TypeOfReminders.SCHEDULE_COLLECTIONS_INTRODUCTION_PROGRAM
        }
    }

    override fun getActivityLevelFromStorage(): OnboardingActivityLevel
        {
            val fromJson = storage.getString(USER_ACTIVITY_LEVEL, null)
            // With the key absent, fromJson is given null, returns null, and the value falls back
            // to NON_LEVEL.
            return gson.fromJson<OnboardingActivityLevel>(fromJson, OnboardingActivityLevel::class.java)
                ?: OnboardingActivityLevel.NON_LEVEL
        }

    /**
     * Only a cached profile whose activityLevel is non-null counts as a hit. A cached profile with
     * a null level still causes a network fetch.
     */
    override suspend fun getActivityLevel(userId: Long): Result<OnboardingActivityLevel?> {

        getCachedUserProfile()?.activityLevel?.let {
            return Success(it)
        }

        // A Failure is returned as is, so the caller gets the original exception from the fetch.
        return when (val cachedResult = getUserProfile(userId)) {
            is Success -> Success(cachedResult.data.activityLevel)
            is Failure -> cachedResult
        }
    }

    override suspend fun updateFitnessLevel(
        userId: Long,
        fitnessLevel: FitnessLevel
    ): Result<Unit> {
        return try {
            // The same token steps appear in every network method. A Failure is rethrown with its
            // own error, or an IllegalStateException if it has none, and a success that holds no
            // token also throws. The catch below turns both into a Failure.
            val tokenResult = tokenProvider.loadToken()
            if (tokenResult is Failure) {
                throw tokenResult.error ?: IllegalStateException("No user token")
            }
            val accessToken = tokenResult.dataOrNull()?.get()
                ?: throw IllegalStateException("No user token")

            // This service call returns the updated profile directly, so it is cached without a
            // second fetch.
            val result =
                service.updateUserFitnessLevel(userId, accessToken, UpdateFitnessLevel(fitnessLevel))
            cacheUser(result)

            return Success(Unit)
        } catch (e: Exception) {
            Failure(e)
        }
    }

    /**
     * Same steps as getUserProfile, but the model is dropped. Callers read it through
     * getCachedUserProfile or the profile flow.
     */
    override suspend fun fetchUserProfile(userId: Long): Result<Unit> {
        return try {
            val tokenResult = tokenProvider.loadToken()
            if (tokenResult is Failure) {
                throw tokenResult.error ?: IllegalStateException("No user token")
            }
            val accessToken = tokenResult.dataOrNull()?.get()
                ?: throw IllegalStateException("No user token")
            val result = service.getUserProfile(userId, accessToken).await()
            cacheUser(result)
            Success(Unit)
        } catch (e: Exception) {
            Failure(e)
        }
    }

    /**
     * Always goes to the network and never reads the cache. Cache-first callers such as
     * getActivityLevel check getCachedUserProfile before calling this.
     */
    override suspend fun getUserProfile(userId: Long): Result<UserProfileDomainModel> {
        return try {
            val tokenResult = tokenProvider.loadToken()
            if (tokenResult is Failure) {
                throw tokenResult.error ?: IllegalStateException("No user token")
            }
            val accessToken = tokenResult.dataOrNull()?.get()
                ?: throw IllegalStateException("No user token")
            val result = service.getUserProfile(userId, accessToken).await()
            cacheUser(result)

            return Success(result.toDomainModel())
        } catch (e: Exception) {
            Failure(e)
        }
    }

    /**
     * Makes two requests: the update, then a profile fetch to refresh the cache. If the fetch
     * fails after the update succeeded, the result is still a Failure.
     */
    override suspend fun updateUserSurveyAnswer(
        userId: Long,
        answer: String
    ): Result<Boolean> {
        return try {
            val tokenResult = tokenProvider.loadToken()
            if (tokenResult is Failure) {
                throw tokenResult.error ?: IllegalStateException("No user token")
            }
            val accessToken = tokenResult.dataOrNull()?.get()
                ?: throw IllegalStateException("No user token")
            val model = UpdateUserSurveyAnswer(answer)
            // awaitResponse hands back non-2xx responses instead of throwing, so the explicit
            // isSuccessful check turns them into an HttpException. By contrast, await throws for
            // them itself.
            service.updateUserSurveyAnswer(userId, accessToken, model).awaitResponse()
                .let { if (!it.isSuccessful) throw HttpException(it) }
            cacheUser(service.getUserProfile(userId, accessToken).await())

            Success(true)
        } catch (e: Exception) {
            Failure(e)
        }
    }

    /**
     * timeNow is sent exactly as given. On success the profile is fetched again so the cache
     * reflects the new consent flags.
     */
    override suspend fun updateUserGDPRInfo(
        userId: Long,
        privacyPolicy: Boolean,
        termsOfService: Boolean,
        timeNow: String
    ): Result<Boolean> {
        return try {
            val tokenResult = tokenProvider.loadToken()
            if (tokenResult is Failure) {
                throw tokenResult.error ?: IllegalStateException("No user token")
            }
            val accessToken = tokenResult.dataOrNull()?.get()
                ?: throw IllegalStateException("No user token")
            val model = GDPRInfoApiModel(
                privacyPolicy,
                termsOfService,
                timeNow
            )
            service.updateUserGDPRStatus(userId, accessToken, model).awaitResponse()
                .let { if (!it.isSuccessful) throw HttpException(it) }
            cacheUser(service.getUserProfile(userId, accessToken).await())

            Success(true)
        } catch (e: Exception) {
            Failure(e)
        }
    }

    override suspend fun updateProfileImageInBackend(
        userId: Long,
        keyPrefix: String,
        imageFileName: String
    ): Result<Boolean> {

        // Uses the same update-then-refetch pattern as the survey and GDPR updates, with token and
        // user id passed to the service in the other order.
        return try {
            val tokenResult = tokenProvider.loadToken()
            if (tokenResult is Failure) {
                throw tokenResult.error ?: IllegalStateException("No user token")
            }
            val accessToken = tokenResult.dataOrNull()?.get()
                ?: throw IllegalStateException("No user token")
            val model = CreateUserImageRequest(
                keyPrefix = keyPrefix,
                fileName = imageFileName
            )
            service.uploadNewProfileImageData(accessToken, userId, model).awaitResponse()
                .let { if (!it.isSuccessful) throw HttpException(it) }

            // The profile is fetched again, so the cache and its observers get the new image.
            cacheUser(service.getUserProfile(userId, accessToken).await())
            Success(true)
        } catch (e: Exception) {
            Failure(e)
        }
    }

    /**
     * The password is sent as given, and the cache and profile flow are not refreshed.
     * Success(true) is returned only for a 2xx response.
     */
    override suspend fun updatePassword(
        userId: Long,
        password: String
    ): Result<Boolean> {
        return try {
            val tokenResult = tokenProvider.loadToken()
            if (tokenResult is Failure) {
                throw tokenResult.error ?: IllegalStateException("No user token")
            }
            val accessToken = tokenResult.dataOrNull()?.get()
                ?: throw IllegalStateException("No user token")
            val response = service.changeUserPassword(accessToken, userId, password).awaitResponse()
            if (!response.isSuccessful) {
                throw HttpException(response)
            }
            Success(true)
        } catch (e: Exception) {
            Failure(e)
        }
    }

    override suspend fun updateMissingOnboardingInfo(
        userId: Long,
        gender: String,
        goal: String,
        dateOfBirth: Date,
        heightValue: Int,
        heightUnit: String,
        weightValue: Float,
        weightUnit: String,
        goalWeightValue: Float?,
    ): Result<Boolean> {
        return try {
            val tokenResult = tokenProvider.loadToken()
            if (tokenResult is Failure) {
                throw tokenResult.error ?: IllegalStateException("No user token")
            }
            val accessToken = tokenResult.dataOrNull()?.get()
                ?: throw IllegalStateException("No user token")
            // The single goal is wrapped in a one-element list. A null goal weight is passed
            // through unchanged.
            val model = OnboardingInfoApiModel(
                gender = gender,
                goal = arrayListOf(goal),
                birthday = dateOfBirth,
                height = heightValue,
                heightType = heightUnit,
                weight = weightValue,
                weightType = weightUnit,
                weightGoal = goalWeightValue
            )
            service.updateMissingOnboardingInfo(userId, accessToken, model).awaitResponse()
                .let { if (!it.isSuccessful) throw HttpException(it) }
            cacheUser(service.getUserProfile(userId, accessToken).await())

            Success(true)
        } catch (e: Exception) {
            Failure(e)
        }
    }

    override suspend fun updateUserProfile(
        userId: Long,
        firstName: String,
        lastName: String,
        gender: String,
        language: String,
        dateOfBirth: Date?,
        goals: List<String>,
        heightValue: Int,
        heightUnit: String,
        weightValue: Float,
        weightUnit: String,
        weightGoal: Float,
        email: String?
    ): Result<UpdateProfileResponseDomainModel> {

        // The result comes from the update response, while the cache is refreshed from a separate
        // fetch, so the two can differ if the server changes them.
        return try {
            val tokenResult = tokenProvider.loadToken()
            if (tokenResult is Failure) {
                throw tokenResult.error ?: IllegalStateException("No user token")
            }
            val accessToken = tokenResult.dataOrNull()?.get()
                ?: throw IllegalStateException("No user token")
            val model = UpdateProfileApiModel(
                firstName = firstName,
                lastName = lastName,
                gender = gender,
                language = language,
                dateOfBirth = dateOfBirth,
                goals = goals,
                height = heightValue,
                heightType = heightUnit,
                weight = weightValue,
                weightType = weightUnit,
                goalWeight = weightGoal,
                email = email?.lowercase(Locale.ROOT)
            )
            val updateUserProfile = service.updateUserProfile(userId, accessToken, model).await()
            cacheUser(service.getUserProfile(userId, accessToken).await())
            // Nulls become empty strings or zero. Goals are joined with the default ", "
            // separator, so ["a", "b"] becomes "a, b" and a null list becomes "".
            Success(
                UpdateProfileResponseDomainModel(
                    firstName = updateUserProfile.firstName.orEmpty(),
                    lastName = updateUserProfile.lastName.orEmpty(),
                    gender = updateUserProfile.gender.orEmpty(),
                    language = updateUserProfile.language.orEmpty(),
                    dateOfBirth = updateUserProfile.dateOfBirth,
                    goal = updateUserProfile.goals?.joinToString().orEmpty(),
                    height = updateUserProfile.height ?: 0,
                    heightType = updateUserProfile.heightType.orEmpty(),
                    weight = updateUserProfile.weight ?: 0.0f,
                    weightType = updateUserProfile.weightType.orEmpty(),
                    goalWeight = updateUserProfile.goalWeight ?: 0.0f,
                    email = updateUserProfile.email
                )
            )
        } catch (e: Exception) {
            Failure(e)
        }
    }

    /**
     * Returns null only when the key is absent. Stored JSON that cannot be parsed makes Gson
     * throw.
     */
    private fun getLocalWeeklyGoalData(): ProfileWeeklyGoalActivityModel? {
        val fromJson = storage.getString(WEEKLY_GOAL_KEY_STORAGE, null)

        return if (fromJson != null) {
            gson.fromJson(fromJson, ProfileWeeklyGoalActivityModel::class.java)
        } else {
            null
        }
    }

    override suspend fun getWeeklyGoalData(userId: Long): Result<ProfileWeeklyGoalActivityModel> {

        // Cache first, network second. Only the fallback can return a Failure.
        val result = getCachedUserProfile()?.let { Success(it) } ?: getUserProfile(userId)

        return when (result) {
            is Success -> {
                val weekDays = result.data.weeklyGoalWeekDays
                // We convert the list of days of the week in an enabled days of week map
                val enableDaysOfWeek = DaysOfWeekEnum.values().associateWith { dayOfWeekEnum ->
                    weekDays.contains(dayOfWeekEnum.day)
                }
                val model = ProfileWeeklyGoalActivityModel(
                    enabledDaysOfWeek = enableDaysOfWeek,
                    weeklyGoalDaysOfWeek = weekDays.size
                )
                Success(model)
            }
            is Failure -> result
        }
    }

    /**
     * The service returns the updated profile, which is cached directly.
     * convertLocalWeeklyGoalsDataToBackend depends on the Failure result here before it deletes
     * the local goal.
     */
    override suspend fun updateUserWeeklyGoals(userId: Long, daysOfWeek: List<Int>): Result<Unit> {
        return try {

            val tokenResult = tokenProvider.loadToken()
            if (tokenResult is Failure) {
                throw tokenResult.error ?: IllegalStateException("No user token")
            }
            val accessToken = tokenResult.dataOrNull()?.get()
                ?: throw IllegalStateException("No user token")

            val model = UpdateWeeklyGoalsModel(daysOfWeek)
            val result = service.updateUserWeeklyGoals(userId, accessToken, model)
            cacheUser(result)
            Success(Unit)
        } catch (e: Exception) {
            Failure(e)
        }
    }

    /**
     * Both fields are set before the flow is updated, so a collector that calls
     * getCachedUserProfile gets the same model it was sent.
     */
    private fun cacheUser(apiModel: UserProfileApiModel) {
        cachedUserProfileApiModel = apiModel
        cachedUserProfileDomainModel = apiModel.toDomainModel()
        cachedUserProfileDomainModel?.let {
            _profileUpdates.value = it
        }
    }
}
