/*
 * Adds a water volume through the repository on the IO dispatcher; runCatching turns any thrown
 * exception into a failed Result rather than letting it propagate.
 */
package com.lorbetra.welvolor.ui.dailytracking.water.domain

import com.lorbetra.welvolor.ui.dailytracking.DailyRoutineRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import javax.inject.Inject

class AddWaterVolumeUseCase @Inject constructor(
    private val dailyRoutineRepository: DailyRoutineRepository
) {
    suspend operator fun invoke(volume: Int): Result<Unit> = runCatching {
        withContext(Dispatchers.IO) {
            dailyRoutineRepository.addWaterValue(volume)
        }
    }
}
