/*
 * Loads the glasses added today from the repository on the IO dispatcher and returns them as a
 * Result, with any thrown exception caught by runCatching.
 */
package com.lorbetra.welvolor.ui.dailytracking.water.domain

import com.lorbetra.welvolor.ui.dailytracking.DailyRoutineRepository
import com.lorbetra.welvolor.ui.dailytracking.water.domain.entity.GlassType
import com.lorbetra.welvolor.ui.dailytracking.water.domain.entity.GlassesHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.time.LocalDate
import javax.inject.Inject

class GetSavedGlassesUseCase @Inject constructor(
    private val dailyRoutineRepository: DailyRoutineRepository
) {
    suspend operator fun invoke(): Result<List<GlassType>> = runCatching {
        withContext(Dispatchers.IO) {
            val savedAddedGlasses: GlassesHolder? =
                dailyRoutineRepository.getSavedAddedGlasses()
            // Saved glasses only count for the current day
            val glasses = if (savedAddedGlasses != null && savedAddedGlasses.localDate == LocalDate.now())
                savedAddedGlasses.addedGlasses
            else
                emptyList()
            glasses
        }
    }
}
