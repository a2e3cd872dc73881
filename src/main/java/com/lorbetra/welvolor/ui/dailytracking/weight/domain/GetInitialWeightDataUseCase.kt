/*
 * Gathers the weight screen's starting data on the IO dispatcher: the user's profile, stored
 * weight entries keyed by period, the goal weight and the start weight. A missing user id or
 * profile makes requireNotNull throw, and runCatching returns that as a failed Result.
 */
package com.lorbetra.welvolor.ui.dailytracking.weight.domain

import com.lorbetra.welvolor.core.net.dataOrNull
import com.lorbetra.welvolor.profile.apiclient.ProfileManager
import com.lorbetra.welvolor.ui.dailytracking.DailyRoutineRepository
import com.lorbetra.welvolor.ui.dailytracking.entity.WeightType
import com.lorbetra.welvolor.ui.dailytracking.entity.WeightValue
import com.lorbetra.welvolor.ui.dailytracking.weight.entity.InitialData
import com.lorbetra.welvolor.user.UserRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import javax.inject.Inject

class GetInitialWeightDataUseCase @Inject constructor(
    private val dailyRoutineRepository: DailyRoutineRepository,
    private val userRepository: UserRepository,
    private val profileManager: ProfileManager,
) {
    suspend operator fun invoke() = runCatching {
        withContext(Dispatchers.IO) {
            val userId = requireNotNull(userRepository.getUserId().dataOrNull())
            val profile = requireNotNull(profileManager.getUserProfile(userId).dataOrNull())

            val weightValue = WeightValue(WeightType.of(profile.weightType), profile.goalWeight)
            // Each entry's own goal is replaced by the profile's goal; where period types repeat,
            // associateBy keeps the last entry.
            val entries = dailyRoutineRepository.readWeightEntries().map { it.copy(goalWeight = weightValue) }.associateBy { it.periodType }
            // Uses the profile weight only when the repository holds no start weight.
            val startWeight = dailyRoutineRepository.startWeight ?: profile.weight

            InitialData(entries, weightValue, startWeight, profile)
        }
    }
}
