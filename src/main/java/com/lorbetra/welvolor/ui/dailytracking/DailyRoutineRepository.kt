/*
 * Collects the daily tracking data (weight, steps and water) from GoogleFitManager and reads and
 * saves the goals kept by ProfileManager and KeyValueStorage. Each read method builds a day window
 * in the system time zone, from a midnight up to the end of a day, and passes its bounds to the
 * fit manager as epoch seconds, even where the variable or parameter names say millis. Results
 * come back as fit records that the mapper functions turn into domain entries. The steps goal
 * falls back to a recommended value when nothing is saved, while the saved water goal getter
 * returns null instead. readWeightEntries also sets startWeight, the one piece of mutable state
 * here.
 */
package com.lorbetra.welvolor.ui.dailytracking

import com.lorbetra.welvolor.core.OnboardingActivityLevel
import com.lorbetra.welvolor.core.net.dataOrNull
import com.lorbetra.welvolor.googlefit.GoogleFitManager
import com.lorbetra.welvolor.keyvaluestorage.KeyValueStorage
import com.lorbetra.welvolor.profile.apiclient.ProfileManager
import com.lorbetra.welvolor.ui.dailytracking.water.domain.entity.GlassesHolder
import com.lorbetra.welvolor.ui.dailytracking.water.domain.entity.LiquidValue
import com.lorbetra.welvolor.ui.dailytracking.water.domain.entity.LiquidVolumeType
import com.lorbetra.welvolor.ui.dailytracking.weight.entity.EntryDomainEntity
import com.lorbetra.welvolor.ui.dailytracking.weight.entity.PeriodType
import com.lorbetra.welvolor.ui.dailytracking.weight.entity.WeightGraphEntity
import com.lorbetra.welvolor.ui.dailytracking.weight.entity.MapperKt.toStepsEntry
import com.lorbetra.welvolor.ui.dailytracking.weight.entity.MapperKt.toWaterEntry
import com.lorbetra.welvolor.ui.dailytracking.weight.entity.MapperKt.toWeightAverageEntry
import com.lorbetra.welvolor.ui.dailytracking.weight.entity.MapperKt.toWeightEntry
import com.lorbetra.welvolor.user.UserRepository
import com.lorbetra.welvolor.util.firstWeekDay
import com.google.gson.Gson
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.math.roundToInt

/**
 * Singleton, so startWeight is shared by every caller that gets this repository injected.
 */
@Singleton
class DailyRoutineRepository @Inject constructor(
    private val googleFitManager: GoogleFitManager,
    private val profileManager: ProfileManager,
    private val userRepository: UserRepository,
    private val gson: Gson,
    private val storage: KeyValueStorage
) {
    companion object {
        /**
         * Water goal used when the profile can't be loaded or the weight-based formula yields 0.
         */
        const val DEFAULT_RECOMMENDED_GOAL_WATER = 2200
        /**
         * Storage key under which saveAddedGlasses writes the GlassesHolder JSON and
         * getSavedAddedGlasses reads it back.
         */
        const val ADDED_GLASSES_KEY = "saved_glasses"
    }

    /**
     * Set only by readWeightEntries to the value of the latest-dated entry in the week window;
     * stays null before that call, and becomes null when the week has no entries.
     */
    var startWeight: Float? = null
        private set

    fun isConnectedToGoogleFit() = googleFitManager.isConnected()

    suspend fun readWeightEntries(): List<WeightGraphEntity> {
        val currentEndDate =
            LocalDate.now().atStartOfDay(ZoneId.systemDefault())
        // 23:59:59.999999999 today. The minus-zero calls change nothing, and toEpochSecond
        // truncates the result to 23:59:59.
        val dayRangeMillis =
            currentEndDate.plusHours(24).minusHours(0).minusMinutes(0).minusSeconds(0).minusNanos(1)

        // Midnight six days back, so together with today the window spans seven calendar days; for
        // example, a Wednesday gives the previous Thursday at 00:00.
        val oneWeekAgo = currentEndDate.minusWeeks(1).plusDays(1)
        // Derived from the end of today rather than from midnight, so the month window starts at
        // 23:59:59 one month back.
        val oneMonthAgo = dayRangeMillis.minusMonths(1)
        // The three-month window starts at midnight, unlike the month window above.
        val threeMonthAgo = currentEndDate.minusMonths(3)


        val weekEntries =
            googleFitManager.readWeightData(oneWeekAgo.toEpochSecond(), dayRangeMillis.toEpochSecond(), period = 7)
                .map { toWeightEntry(it) }
        // Picks the entry with the greatest date, that is, the most recent weight in the week.
        startWeight = weekEntries.maxByOrNull { it.date }?.value


        // For the week, records hold at most the last seven single entries and lastRecords hold
        // all of them. The month and three-month results below use averaged entries as records
        // instead.
        val weekResult = WeightGraphEntity.DEFAULT.copy(
            periodType = PeriodType.WEEK,
            lastRecords = weekEntries,
            records = (weekEntries).toList().takeLast(7)
        )

        val monthBulkAverageEntries = googleFitManager.readMonthWeightData(
            oneMonthAgo.toEpochSecond(),
            dayRangeMillis.toEpochSecond()
        ).map { toWeightAverageEntry(it) }
        val monthSingleUnitEntries =
            googleFitManager.readWeightData(oneMonthAgo.toEpochSecond(), dayRangeMillis.toEpochSecond(), period = 7)
                .map { toWeightEntry(it) }
        // Records hold the averaged entries for the month, and lastRecords hold the last seven
        // single readings.
        val monthResult = WeightGraphEntity.DEFAULT.copy(
            periodType = PeriodType.MONTH,
            records = monthBulkAverageEntries,
            lastRecords = (monthSingleUnitEntries).toList().takeLast(7)
        )


        val monthAverageBulkEntries = googleFitManager.readThreeMonthWeightData(
            threeMonthAgo.toEpochSecond(), dayRangeMillis.toEpochSecond()
        ).map { toWeightAverageEntry(it) }
        val threeMonthSingleUnitEntries = googleFitManager.readWeightData(
            threeMonthAgo.toEpochSecond(),
            dayRangeMillis.toEpochSecond(),
            period = 7
        ).map { toWeightEntry(it) }
        val threeMonthResult = WeightGraphEntity.DEFAULT.copy(
            periodType = PeriodType.THREE_MONTH,
            records = monthAverageBulkEntries,
            lastRecords = (threeMonthSingleUnitEntries).toList().takeLast(7)
        )
        // Callers receive the results in a fixed order: week, month, then three months.
        return listOf(weekResult, monthResult, threeMonthResult)
    }

    /**
     * Writes the weight stamped at selectedDate and also passes the whole calendar day of that
     * date as the start and end window.
     */
    suspend fun recordWeight(newWeightValue: Float, selectedDate: LocalDateTime = LocalDateTime.now()) {
        val currentEndDate = selectedDate.toLocalDate().atStartOfDay(ZoneId.systemDefault())
        // Epoch seconds of the selected moment, in the system zone.
        val dateTimeInMillis =
            selectedDate.atZone(ZoneId.systemDefault()).toEpochSecond()
        val dayRangeMillis =
            currentEndDate.plusHours(24).minusHours(0).minusMinutes(0).minusSeconds(0).minusNanos(1)

        googleFitManager.updateWeight(
            weightKg = newWeightValue,
            timeSeconds = dateTimeInMillis,
            packageSource = "com.lorbetra.welvolor",
            startTimeSeconds = currentEndDate.toEpochSecond(),
            endTimeSeconds = dayRangeMillis.toEpochSecond()
        )
    }

    suspend fun addWaterValue(newWaterValue: Int) {
        googleFitManager.addWaterValue(newWaterValue, "com.lorbetra.welvolor")
    }

    /**
     * Removes this package's weight data across the whole calendar day of date, from midnight to
     * 23:59:59 in the system zone.
     */
    suspend fun deleteWeight(date: LocalDate) {
        val currentDate = date.atStartOfDay()
        val startTimeMillis = currentDate.atZone(ZoneId.systemDefault())
        val endTimeMillis = startTimeMillis.plusHours(24).minusHours(0).minusMinutes(0)
            .minusSeconds(0).minusNanos(1)
        googleFitManager.deleteWeightData(
            startTime = startTimeMillis.toEpochSecond(),
            endTimeMillis.toEpochSecond(),
            "com.lorbetra.welvolor"
        )
    }

    /**
     * NON_LEVEL shares the intermediate goal. Beginner gets 7,500 steps and advanced gets 12,500.
     */
    fun getRecommendedStepsGoal(): Int {
        return when (profileManager.getActivityLevelFromStorage()) {
            OnboardingActivityLevel.NON_LEVEL,
            OnboardingActivityLevel.INTERMEDIATE -> 10_000
            OnboardingActivityLevel.BEGINNER -> 7_500
            OnboardingActivityLevel.ADVANCED -> 12_500
        }
    }

    /**
     * Uses the cached profile first and otherwise fetches it by user id. A missing id or profile
     * makes requireNotNull throw, and the outer catch then returns the default. A profile with
     * gender "m" and weight 70 gives 70*35 = 2450. Any other gender gives 70*30 = 2100.
     */
    suspend fun getRecommendedWaterGoalInMillis(): Int {
        return try {
            val userProfile =
                profileManager.getCachedUserProfile() ?: requireNotNull(
                    profileManager.getUserProfile(
                        requireNotNull(userRepository.getUserId().dataOrNull())
                    ).dataOrNull()
                )
            val recommendedWaterInMillis = try {
                val water = if (userProfile.gender == "m") {
                    (userProfile.weight * 35).roundToInt()
                } else {
                    (userProfile.weight * 30).roundToInt()
                }
                // A weight of 0 yields 0 here, which is replaced by the 2200 default.
                water.takeIf { it != 0 } ?: DEFAULT_RECOMMENDED_GOAL_WATER
            } catch (e: Exception) {
                DEFAULT_RECOMMENDED_GOAL_WATER
            }
            recommendedWaterInMillis
        } catch (e: Exception) { DEFAULT_RECOMMENDED_GOAL_WATER }

    }

    /**
     * Returns null when nothing has been saved. Gson parse errors are not caught here.
     */
    fun getSavedAddedGlasses(): GlassesHolder? {
        val string = storage.getString(ADDED_GLASSES_KEY, null)
        return if (string != null) {
            gson.fromJson(string, GlassesHolder::class.java)
        } else null
    }

    fun getSavedWaterGoalValue(): LiquidValue? {
        val value = profileManager.getGoalWaterValue()
        val type = profileManager.getGoalWaterValueType()
        // -1 in either stored value means no goal is saved. The type is the enum ordinal written
        // by saveWaterGoal and is looked up by index into values().
        return if (type != -1 && value != -1) {
            LiquidValue(LiquidVolumeType.values()[type], value)
        } else {
            null
        }
    }

    fun getStepsGoal(): Int {
        val savedGoal = profileManager.getGoalSteps()
        // -1 means the user never saved a goal, so the recommendation based on activity level is
        // used.
        return if (savedGoal == -1) getRecommendedStepsGoal() else savedGoal
    }

    /**
     * True when any weight record falls between midnight today and 23:59:59 tonight.
     */
    suspend fun hasWeightRecordsToday(): Boolean {
        val currentEndDate = LocalDate.now().atStartOfDay(ZoneId.systemDefault())

        val dayRangeMillis =
            currentEndDate.plusHours(24).minusHours(0).minusMinutes(0).minusSeconds(0)
                .minusNanos(1)
        val oneDayAgo = currentEndDate
        return googleFitManager.readWeightData(
            oneDayAgo.toEpochSecond(),
            dayRangeMillis.toEpochSecond(),
            period = 1
        ).isNotEmpty()
    }

    suspend fun readAllWeightEntities(): List<EntryDomainEntity> {
        val currentEndDate = LocalDate.now().atStartOfDay(ZoneId.systemDefault())

        val dayRangeMillis = currentEndDate.plusHours(24).minusHours(0).minusMinutes(0)
            .minusSeconds(0).minusNanos(1)
        // Midnight three months ago. The fit manager receives period = 90 along with this window.
        val starDate = currentEndDate.minusMonths(3)
        return googleFitManager.readWeightData(
            startTimeMillis = starDate.toEpochSecond(), endTimeMillis = dayRangeMillis.toEpochSecond(),
            period = 90
        ).map { toWeightEntry(it) }
    }

    suspend fun readTodayStepsData(): EntryDomainEntity? {
        val currentDate = LocalDate.now()
        val beginningOfDay = currentDate.atStartOfDay(ZoneId.systemDefault())
        val startDateInMillis = beginningOfDay.toEpochSecond()
        // The window ends now, not at the end of the day, and only the first returned record is
        // mapped.
        val endDateInMillis = LocalDateTime.now().atZone(ZoneId.systemDefault()).toEpochSecond()
        return googleFitManager.readStepsData(
            startTimeMillis = startDateInMillis,
            endTimeMillis = endDateInMillis
        ).firstOrNull()?.let { toStepsEntry(it) }
    }

    suspend fun readTodayWaterData(): EntryDomainEntity? {
        val currentDate = LocalDate.now()
        val beginningOfDay = currentDate.atStartOfDay(ZoneId.systemDefault())
        val startDateInMillis = beginningOfDay.toEpochSecond()
        val endDateInMillis = LocalDateTime.now().atZone(ZoneId.systemDefault()).toEpochSecond()

        return googleFitManager.readWaterData(
            startTimeMillis = startDateInMillis,
            endTimeMillis = endDateInMillis
        ).firstOrNull()?.let { toWaterEntry(it) }
    }

    suspend fun readWeekStepsData(): List<EntryDomainEntity> {

        val beginningOfDay = LocalDate.now().atStartOfDay(ZoneId.systemDefault())
        // Ends at 23:59:59 today and starts at midnight six days back, giving a rolling seven-day
        // window.
        val currentEndDate = beginningOfDay
            .plusHours(24).minusHours(0).minusMinutes(0).minusSeconds(1)
        val currentStartDate = beginningOfDay.minusWeeks(1).plusDays(1)
        return googleFitManager.readStepsData(
            startTimeMillis = currentStartDate.toEpochSecond(),
            endTimeMillis = currentEndDate.toEpochSecond()
        ).map { toStepsEntry(it) }
    }

    suspend fun readWeeklyWaterData(): List<EntryDomainEntity> {

        val currentEndDate = LocalDate.now().atStartOfDay(ZoneId.systemDefault())
            .plusHours(24).minusHours(0).minusMinutes(0).minusSeconds(1)
        // Starts at midnight of LocalDate.now().firstWeekDay(), not at a fixed six days back like
        // the steps window.
        val currentStartDate =
            LocalDate.now().firstWeekDay().atStartOfDay(ZoneId.systemDefault())
        return googleFitManager.readWaterData(
            startTimeMillis = currentStartDate.toEpochSecond(),
            endTimeMillis = currentEndDate.toEpochSecond()
        ).map { toWaterEntry(it) }
    }

    /**
     * Sends the value to updateWaterValue under this app's package name.
     */
    suspend fun removeWaterValue(newWaterValue: Float) {
        googleFitManager.updateWaterValue(newWaterValue, "com.lorbetra.welvolor")
    }

    /**
     * Replaces any earlier glasses JSON stored under the same key.
     */
    fun saveAddedGlasses(glassesHolder: GlassesHolder) {
        val string = gson.toJson(glassesHolder)
        storage.putString(ADDED_GLASSES_KEY, string)
    }

    fun saveStepsGoal(value: Int) {
        profileManager.saveGoalSteps(value)
    }

    /**
     * Saves the enum ordinal, which getSavedWaterGoalValue reads back by index, so reordering
     * LiquidVolumeType changes the meaning of goals already saved.
     */
    fun saveWaterGoal(value: LiquidValue) {
        profileManager.saveGoalWater(
            value.goalValueInMillis,
            value.liquidVolumeType.ordinal
        )
    }
}
