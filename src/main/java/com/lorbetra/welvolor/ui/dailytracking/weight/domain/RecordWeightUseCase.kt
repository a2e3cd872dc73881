/*
 * Records a body weight entry and, for entries dated today, also pushes the new weight to the user
 * profile. Invoke converts the input to kilograms for the repository and runs its work on the IO
 * dispatcher. Any thrown exception becomes a failed Result instead of reaching the caller.
 */
package com.lorbetra.welvolor.ui.dailytracking.weight.domain

import com.lorbetra.welvolor.core.MathUtils
import com.lorbetra.welvolor.profile.apiclient.ProfileManager
import com.lorbetra.welvolor.profile.apiclient.UserProfileDomainModel
import com.lorbetra.welvolor.ui.dailytracking.DailyRoutineRepository
import com.lorbetra.welvolor.ui.dailytracking.entity.WeightType
import com.lorbetra.welvolor.ui.dailytracking.entity.WeightValue
import java.time.LocalDateTime
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RecordWeightUseCase @Inject constructor(
    private val dailyRoutineRepository: DailyRoutineRepository,
    private val profileManager: ProfileManager,
) {
    suspend operator fun invoke(
        weight: Float,
        weightGoal: WeightValue,
        date: LocalDateTime = LocalDateTime.now(),
        user: UserProfileDomainModel? = null,
    ): Result<Unit> = runCatching {
        withContext(Dispatchers.IO) {
            // Only LBS is converted. Any other unit passes through unchanged and is treated as
            // kilograms.
            val weightInKg =
                when {
                    weightGoal.weightType == WeightType.LBS ->
                        MathUtils.transformLbsToKg(weight)
                    else ->
                        weight
                }
            // The repository write comes first, so if it throws, the profile update is skipped as
            // well.
            dailyRoutineRepository.recordWeight(weightInKg, date)
            // The profile is only synced when the entry is recorded for the current day
            if (user != null && date.toLocalDate() == LocalDateTime.now().toLocalDate()) {
                // The profile gets the weight as entered, not the kilogram value, along with the
                // lowercased unit name. A null language is sent as "en".
                profileManager.updateUserProfile(
                    user.id,
                    user.firstName,
                    user.lastName,
                    user.gender,
                    user.language ?: "en",
                    user.dateOfBirth,
                    listOf(user.goal),
                    user.height,
                    user.heightType,
                    weight,
                    weightGoal.weightType.name.lowercase(),
                    weightGoal.value,
                    user.email,
                )
            }
        }
    }
}
