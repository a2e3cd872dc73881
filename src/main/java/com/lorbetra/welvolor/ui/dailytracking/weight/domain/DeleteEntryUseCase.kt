/*
 * Deletes the weight entry stored for a date; runCatching turns any exception thrown by the
 * repository into a failed Result for the caller.
 */
package com.lorbetra.welvolor.ui.dailytracking.weight.domain

import com.lorbetra.welvolor.ui.dailytracking.DailyRoutineRepository
import java.time.LocalDate
import javax.inject.Inject

class DeleteEntryUseCase @Inject constructor(
   private val dailyRoutineRepository: DailyRoutineRepository
) {
    suspend operator fun invoke(date: LocalDate) = runCatching {
        dailyRoutineRepository.deleteWeight(date)
    }
}
