/*
 * Converts GraphQL query results and the backend account model into the app's domain models.
 * Session-history data flows from the query root into per-song and per-workout mappers. Those
 * mappers replace absent fields with fixed defaults and decode JSON-string fields with a Gson
 * instance that the caller passes down through every call that needs it. The profile query exposes
 * one flat field per category and time range, and the mappers regroup those fields into lists
 * tagged with the raw enum strings. No function keeps state, so they can be called in any order.
 */
package com.lorbetra.welvolor.profile.apiclient.model

import com.welvolor.lorbetra.apolloqraphql.fragment.SmallWorkoutFragment
import com.welvolor.lorbetra.apolloqraphql.query.ProfileQuery
import com.welvolor.lorbetra.apolloqraphql.query.SessionHistoryQuery
import com.welvolor.lorbetra.apolloqraphql.type.CategoriesType
import com.welvolor.lorbetra.apolloqraphql.type.RangeType
import com.google.gson.Gson
import com.lorbetra.welvolor.core.OnboardingActivityLevelKt
import com.lorbetra.welvolor.profile.apiclient.UserProfileApiModel
import com.lorbetra.welvolor.profile.apiclient.UserProfileDomainModel
import java.time.ZoneId
import java.util.Date

/**
 * Absent song or workout lists become empty lists, so the domain model never holds null
 * collections. The two lists are passed positionally, songs first and workouts second.
 */
fun SessionHistoryQuery.Data.toDomainModel(gson: Gson): SessionHistoryDomainModel {
    return this.sessionHistory().let {
        SessionHistoryDomainModel(
            it.songs()?.toDomainModel() ?: emptyList(),
            it.workouts()?.toDomainModel(gson) ?: emptyList(),
        )
    }
}

/**
 * Builds one Song per element in input order, so an empty list yields an empty list. Missing text
 * fields become "", a missing duration becomes -1 and missing flags become false, so callers
 * cannot tell an absent value from a real empty or false one.
 */
fun List<SessionHistoryQuery.Song>.toDomainModel(): List<Song> {
    val list = mutableListOf<Song>()
    for (song in this) {
        // Each item carries its fields through the shared song fragment, so every value is read
        // from there rather than from the item itself.
        val songFragment = song.fragments().songFragment()
        val songDomain =
            Song(
                author = songFragment.author() ?: "",
                description = songFragment.description() ?: "",
                id = songFragment.id() ?: "",
                title = songFragment.title() ?: "",
                duration = songFragment.duration() ?: -1,
                squaredPicture = songFragment.squaredPicture() ?: "",
                portraitPicture = songFragment.portraitPicture() ?: "",
                picture = songFragment.picture() ?: "",
                mp3 = songFragment.mp3() ?: "",
                resourceType = songFragment.resourceType() ?: "",
                name = songFragment.name() ?: "",
                free = songFragment.free() ?: false,
                listed = songFragment.listed() ?: false,
            )
        list.add(songDomain)
    }
    return list
}

/**
 * Uses the same defaults as songs, and -1 also marks a missing intensity. Arguments are
 * positional, so their order must match the SmallWorkout constructor. Image and trailer stay null
 * when absent. Metadata is parsed from JSON with the shared Gson; null or empty input yields an
 * empty Metadata.
 */
fun List<SessionHistoryQuery.Workout>.toDomainModel(gson: Gson): List<SmallWorkout> {
    val list = mutableListOf<SmallWorkout>()
    for (smallWorkout in this) {
        // Workout fields come from the shared small-workout fragment, which is also the type the
        // Image and Trailer mappers below extend.
        val smallFragment = smallWorkout.fragments().smallWorkoutFragment()
        val workoutDomain =
            SmallWorkout(
                smallFragment.id() ?: "",
                smallFragment.completed() ?: false,
                smallFragment.title() ?: "",
                smallFragment.benefit() ?: "",
                smallFragment.duration() ?: -1,
                smallFragment.description() ?: "",
                smallFragment.free() ?: false,
                smallFragment.intensity() ?: -1,
                smallFragment.listed() ?: false,
                smallFragment.resourceType() ?: "",
                smallFragment.new_() ?: false,
                smallFragment.image()?.toDomainModel(),
                smallFragment.trailer()?.toDomainModel(gson),
                gson.fromJson(smallFragment.metadata(), Metadata::class.java)
                    ?: Metadata("", 0, 0, 0),
            )
        list.add(workoutDomain)
    }
    return list
}

/**
 * A missing thumbnail becomes an empty string, so the resulting Image always has a non-null thumb.
 */
fun SmallWorkoutFragment.Image.toDomainModel() =
    Image(
        thumb() ?: "",
    )

/**
 * The landscape and portrait fields arrive as JSON strings and are decoded separately. An absent
 * side is passed as an empty string, and Gson parses an empty string to null rather than throwing.
 */
fun SmallWorkoutFragment.Trailer.toDomainModel(gson: Gson): Trailer {
    return Trailer(
        landscape = gson.fromJson(landscape() ?: "", Landscape::class.java),
        portrait = gson.fromJson(portrait() ?: "", Portrait::class.java),
    )
}

/**
 * Assembles the profile from four sources: weeklyDaysExercise is taken directly from
 * allTimeActivity, and the other three fields come from the regrouping helpers below.
 */
fun ProfileQuery.Data.toDomainModel(): ProfileDomainModel {
    return ProfileDomainModel(
        weeklyDaysExercise = allTimeActivity(),
        calendars = getCalendars(),
        timeSpend = getTimeSpends(),
        totalSessions = getTotalSessions(),
    )
}

/**
 * Always returns five entries in the fixed order ALL, EXERCISE, SLEEP, MUSIC, MEDITATION. Each
 * entry pairs the category's calendar dates with its streak number, and the category is stored as
 * the enum's raw string. Adding a category means adding both a query field pair and an entry here.
 */
fun ProfileQuery.Data.getCalendars(): List<ProfileCalendarDomainModel> {
    return listOf(
        ProfileCalendarDomainModel(
            category = CategoriesType.ALL.rawValue(), calendarDates = allCalendarDates(), streakNumber = allStreakNumber(),
        ),
        ProfileCalendarDomainModel(
            category = CategoriesType.EXERCISE.rawValue(),
            calendarDates = exerciseCalendarDates(),
            streakNumber = exerciseStreakNumber(),
        ),
        ProfileCalendarDomainModel(
            category = CategoriesType.SLEEP.rawValue(), calendarDates = sleepCalendarDates(), streakNumber = sleepStreakNumber(),
        ),
        ProfileCalendarDomainModel(
            category = CategoriesType.MUSIC.rawValue(), calendarDates = musicCalendarDates(), streakNumber = musicStreakNumber(),
        ),
        ProfileCalendarDomainModel(
            category = CategoriesType.MEDITATION.rawValue(),
            calendarDates = meditationCalendarDates(),
            streakNumber = meditationStreakNumber(),
        ),
    )
}

/**
 * Always returns four entries in the order WEEKLY, MONTHLY, QUARTERLY, ALL_TIME, each holding
 * exercise, meditation, sleep and music time. Each value comes from the flat field named after its
 * range and category; for example, monthlyTimeSpendSleep becomes the sleep value of the MONTHLY
 * entry.
 */
fun ProfileQuery.Data.getTimeSpends(): List<ActivityTimeDomainModel> {
    return listOf(
        ActivityTimeDomainModel(
            range = RangeType.WEEKLY.rawValue(),
            exercise = weeklyTimeSpendExercise(),
            meditation = weeklyTimeSpendMeditation(),
            sleep = weeklyTimeSpendSleep(),
            music = weeklyTimeSpendMusic(),
        ),
        ActivityTimeDomainModel(
            range = RangeType.MONTHLY.rawValue(),
            exercise = monthlyTimeSpendExercise(),
            meditation = monthlyTimeSpendMeditation(),
            sleep = monthlyTimeSpendSleep(),
            music = monthlyTimeSpendMusic(),
        ),
        ActivityTimeDomainModel(
            range = RangeType.QUARTERLY.rawValue(),
            exercise = quarterlyTimeSpendExercise(),
            meditation = quarterlyTimeSpendMeditation(),
            sleep = quarterlyTimeSpendSleep(),
            music = quarterlyTimeSpendMusic(),
        ),
        ActivityTimeDomainModel(
            range = RangeType.ALL_TIME.rawValue(),
            exercise = allTimeSpendExercise(),
            meditation = allTimeSpendMeditation(),
            sleep = allTimeSpendSleep(),
            music = allTimeSpendMusic(),
        ),
    )
}

/**
 * Has the same four-range shape as getTimeSpends. The ALL_TIME entry reads the totalSessions
 * fields, because the query has no allTime-prefixed session fields.
 */
fun ProfileQuery.Data.getTotalSessions(): List<TotalSessionDomainModel> {
    return listOf(
        TotalSessionDomainModel(
            range = RangeType.WEEKLY.rawValue(),
            exercise = weeklySessionsExercise(),
            meditation = weeklySessionsMeditation(),
            sleep = weeklySessionsSleep(),
            music = weeklySessionsMusic(),
        ),
        TotalSessionDomainModel(
            range = RangeType.MONTHLY.rawValue(),
            exercise = monthlySessionsExercise(),
            meditation = monthlySessionsMeditation(),
            sleep = monthlySessionsSleep(),
            music = monthlySessionsMusic(),
        ),
        TotalSessionDomainModel(
            range = RangeType.QUARTERLY.rawValue(),
            exercise = quarterlySessionsExercise(),
            meditation = quarterlySessionsMeditation(),
            sleep = quarterlySessionsSleep(),
            music = quarterlySessionsMusic(),
        ),
        TotalSessionDomainModel(
            range = RangeType.ALL_TIME.rawValue(),
            exercise = totalSessionsExercise(),
            meditation = totalSessionsMeditation(),
            sleep = totalSessionsSleep(),
            music = totalSessionsMusic(),
        ),
    )
}

/**
 * The account as the backend returns it, as the profile the app shows. Missing values get the
 * defaults of UserProfileManagerImpl's mapping (weight 0, "kg", empty names, height 0, "cm", the
 * current time as birth date, the first goal only); the activity level follows the fitness level,
 * and the latest workout date is the newest completion among the latest workouts.
 */
fun UserProfileApiModel.toDomainModel(): UserProfileDomainModel = UserProfileDomainModel(
    id!!, totalWorkoutTime, latest3Workouts, completedWorkouts, workoutsCount, playbacks,
    weight ?: 0f, weightType ?: "kg", firstName ?: "", lastName ?: "", gender ?: "",
    dateOfBirth ?: Date(), goals?.firstOrNull() ?: "", height ?: 0, heightType ?: "cm",
    goalWeight ?: 0f, email, userImage?.largeUrl, language, registrationDate, signedUpAt,
    weeklyGoalWeekDays ?: emptyList(), OnboardingActivityLevelKt.toActivityLevel(fitnessLevel),
    latest3Workouts?.mapNotNull { it.completedAt }?.maxOrNull()?.toInstant()
        ?.atZone(ZoneId.systemDefault())?.toLocalDate()
)
