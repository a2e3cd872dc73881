package com.lorbetra.welvolor.profile.apiclient

import com.lorbetra.welvolor.core.FitnessLevel
import com.lorbetra.welvolor.core.OnboardingActivityLevel
import com.lorbetra.welvolor.core.TypeOfReminders
import com.lorbetra.welvolor.core.net.Result
import com.lorbetra.welvolor.profile.apiclient.model.CollectionsProgramReminderData
import com.lorbetra.welvolor.profile.apiclient.model.ProfileWeeklyGoalActivityModel
import kotlinx.coroutines.flow.Flow

/**
 * The Kotlin form of ProfileManager.java (its suspend members can only be implemented and called
 * from Kotlin in this form), with the members that ProfileManagerImpl implements.
 */
interface ProfileManager : CanLoadUserProfile, CanProvideCachedUserProfile, CanUpdateUserProfile,
    CanUpdateUserSurveyAnswer {

    fun getProfileUpdates(): Flow<UserProfileDomainModel?>

    suspend fun updatePassword(userId: Long, password: String): Result<Boolean>

    suspend fun updateProfileImageInBackend(userId: Long, keyPrefix: String, imageFileName: String): Result<Boolean>

    fun getGoalWaterValue(): Int

    fun saveGoalWater(goalHealthWater: Int, goalHealthWaterType: Int)

    fun getGoalWaterValueType(): Int

    fun getGoalSteps(): Int

    fun saveGoalSteps(goalSteps: Int)

    suspend fun getTypeProgram(userId: Long): TypeOfReminders

    suspend fun getActivityLevel(userId: Long): Result<OnboardingActivityLevel?>

    suspend fun getWeeklyGoalData(userId: Long): Result<ProfileWeeklyGoalActivityModel>

    suspend fun updateUserWeeklyGoals(userId: Long, daysOfWeek: List<Int>): Result<Unit>

    fun getAcceptChallenge(): Boolean

    fun acceptChallenge(value: Boolean)

    suspend fun convertLocalUserDataToBackend(userId: Long)

    suspend fun updateFitnessLevel(userId: Long, fitnessLevel: FitnessLevel): Result<Unit>

    suspend fun fetchUserProfile(userId: Long): Result<Unit>

    fun addCollectionsProgramDataToStorage(dataTime: CollectionsProgramReminderData)

    fun getCollectionsProgramDataFromStorage(): CollectionsProgramReminderData

    fun getAcceptChallengeFromOnboarding(): Boolean

    fun addWorkoutChallengeIdToStorage(id: String)

    fun getWorkoutChallengeId(): String

    fun acceptChallengeFromOnboarding(value: Boolean)

    fun addCollectionsProgramStartNowFromOnboarding(value: Boolean)

    fun getCollectionsProgramStartNowFromOnboarding(): Boolean

    fun getActivityLevelFromStorage(): OnboardingActivityLevel

    fun reset()
}
