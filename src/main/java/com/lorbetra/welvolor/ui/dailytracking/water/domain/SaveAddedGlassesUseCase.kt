/*
 * Stores the chosen glass types under today's date by wrapping them in a GlassesHolder and saving
 * it through the repository on the IO dispatcher, and any thrown error comes back as a failed
 * Result.
 */
package com.lorbetra.welvolor.ui.dailytracking.water.domain

import com.lorbetra.welvolor.ui.dailytracking.DailyRoutineRepository
import com.lorbetra.welvolor.ui.dailytracking.water.domain.entity.GlassType
import com.lorbetra.welvolor.ui.dailytracking.water.domain.entity.GlassesHolder
import java.time.LocalDate
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SaveAddedGlassesUseCase @Inject constructor(
    private val dailyRoutineRepository: DailyRoutineRepository
) {

    suspend operator fun invoke(addedGlasses: List<GlassType>): Result<Unit> = runCatching {
        withContext(Dispatchers.IO) {
            // The date is read on each call, so a save made after midnight is filed under the new
            // day.
            val todayDate = LocalDate.now()

            dailyRoutineRepository.saveAddedGlasses(GlassesHolder(todayDate, addedGlasses))
        }
    }
}
