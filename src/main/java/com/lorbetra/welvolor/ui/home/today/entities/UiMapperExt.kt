/*
 * Each function forwards its receiver and any extra arguments unchanged, in the same order, to the
 * UiMapperKt method of the same name and returns its result. Kotlin callers can then chain the
 * mapping onto a fragment or list.
 */
package com.lorbetra.welvolor.ui.home.today.entities

import com.google.gson.Gson
import com.welvolor.lorbetra.apolloqraphql.fragment.ChallengeCollectionFragment
import com.welvolor.lorbetra.apolloqraphql.fragment.DayPartAction
import com.welvolor.lorbetra.apolloqraphql.fragment.QuizFragment
import com.welvolor.lorbetra.apolloqraphql.fragment.RecipeFragment
import com.welvolor.lorbetra.apolloqraphql.fragment.SmallCollectionFragment
import com.welvolor.lorbetra.apolloqraphql.fragment.SongFragment
import com.welvolor.lorbetra.apolloqraphql.fragment.WorkoutFragment

// The extension form in which the Kotlin callers call the mappers of UiMapperKt.java.
fun DayPartAction.toUiEntity() = UiMapperKt.toUiEntity(this)
fun QuizFragment.toUiEntity() = UiMapperKt.toUiEntity(this)
/**
 * isPaidUser passes straight through. How it changes the recipe entity is decided in UiMapperKt.
 */
fun RecipeFragment.toUiEntity(isPaidUser: Boolean) = UiMapperKt.toUiEntity(this, isPaidUser)
fun SongFragment.toUiEntity(isPaidUser: Boolean) = UiMapperKt.toUiEntity(this, isPaidUser)
/**
 * The caller supplies the Gson instance, so the mapper uses whatever instance the caller holds.
 */
fun WorkoutFragment.toUiEntity(gson: Gson, isPaidUser: Boolean) = UiMapperKt.toUiEntity(this, gson, isPaidUser)
/**
 * This takes the same receiver as toUiEntity but maps to the collection form, with isPremium in
 * the flag's place.
 */
fun WorkoutFragment.toCollectionWorkoutUiEntity(gson: Gson, isPremium: Boolean) =
    UiMapperKt.toCollectionWorkoutUiEntity(this, gson, isPremium)
/**
 * Both flags are Boolean, so swapping isChallengeAccepted and isDgtUser would still compile. Their
 * order must match the mapper's parameters.
 */
fun ChallengeCollectionFragment.toUiEntity(gson: Gson, isChallengeAccepted: Boolean, isDgtUser: Boolean) =
    UiMapperKt.toUiEntity(this, gson, isChallengeAccepted, isDgtUser)
/**
 * Both tracker mappers read the same TrackDailyData. The one called decides whether a step entity
 * or a water entity comes back.
 */
fun TrackDailyData.toTrackerStepUiEntity() = UiMapperKt.toTrackerStepUiEntity(this)
fun TrackDailyData.toTrackerWaterUiEntity() = UiMapperKt.toTrackerWaterUiEntity(this)
fun List<RecipeUiEntity>.toRecipeSet() = UiMapperKt.toRecipeSet(this)
fun List<WorkoutUiEntity>.toWorkoutSet() = UiMapperKt.toWorkoutSet(this)
/**
 * The same fragment maps to song collections here and to workout collections below.
 */
fun SmallCollectionFragment.toSongsCollections() = UiMapperKt.toSongsCollections(this)
fun SmallCollectionFragment.toWorkoutCollections() = UiMapperKt.toWorkoutCollections(this)
