package com.lorbetra.welvolor.ui.home.today

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.lorbetra.welvolor.analytics.SendEvent
import com.lorbetra.welvolor.ui.home.today.entities.DayPartType
import com.lorbetra.welvolor.ui.home.today.entities.DisplayableInToday
import com.lorbetra.welvolor.ui.home.today.entities.HealthTipEntity
import com.lorbetra.welvolor.ui.home.today.entities.RecipeSetUiEntity
import com.lorbetra.welvolor.ui.home.today.entities.RecipeUiEntity
import com.lorbetra.welvolor.ui.home.today.entities.SongCollectionUiEntity
import com.lorbetra.welvolor.ui.home.today.entities.SongSingleEntity
import com.lorbetra.welvolor.ui.home.today.entities.TypeSongs
import java.util.Locale

/**
 * Builds analytics event maps for the Today tab. Positions are read from the items published in
 * uiState at the moment of sending, so they reflect the list as currently shown, not as it was
 * when the item was bound.
 */
class TodayViewModel(
        private val sendEvent: SendEvent,
        private val uiState: MutableLiveData<ViewState>
) : ViewModel() {

    private fun sendSongAddToFavouriteEvent(songId: Long, isFavourite: Boolean) {

        // Nothing is sent while the state or its item list is null; every positioned event below
        // follows the same rule, so a click before the first state is published is dropped
        // silently.
        uiState.value?.items?.let {

            // Position is taken within the whole Today list, 0 when the song is not found
            val song = it.filterIsInstance(SongSingleEntity::class.java).firstOrNull { item -> item.id == songId }
            val index = if (song != null) { it.indexOf(song) } else { 0 }

            val contentType: String
            val elementName: String
            // When the song id is not in the list, song is null and the comparison is false, so an
            // unknown id is reported as music.
            if (song?.typeSongs == TypeSongs.MEDITATION) {
                contentType = "meditation"
                elementName = "featured_meditation"
            } else {
                contentType = "music"
                elementName = "featured_music"
            }

            val clickType: String =
                    if (isFavourite) {
                        "saveToLibrary"
                    } else {
                        "removeFromLibrary"
                    }
            // Position is zero-based but the max is the full list size, e.g. a song at index 3 of
            // 5 items sends elementPosition "3" and elementMaxPosition "5". A not-found item also
            // sends "0", the same as the first item.
            sendEvent.sendSnowplowEvent(
                    mapOf(
                            Pair("eventType","click"),
                            Pair("clickType", clickType),
                            Pair("screenName", "todayTab"),
                            Pair("screenContentType", "dayPart"),
                            Pair("elementName", elementName),
                            Pair("elementType", "planned_action_section"),
                            Pair("elementPosition", index.toString()),
                            Pair("elementMaxPosition", it.size.toString()),
                            Pair("contentType", contentType),
                            Pair("contentId", songId.toString()),
                            Pair("eventAction", "day_part"),
                            Pair( "eventValue", DayPartType.getCurrentDayPart().name.lowercase(Locale.getDefault())))
            )
        }
    }

    /**
     * Same type lookup and position rules as the favourite event; only clickType is fixed to
     * "startClick".
     */
    private fun sendSongClickEvent(songId: Long) {
        uiState.value?.items?.let {

            val song = it.filterIsInstance(SongSingleEntity::class.java).firstOrNull { item -> item.id == songId }
            val index = if (song != null) { it.indexOf(song) } else { 0 }

            val contentType: String
            val elementName: String
            if (song?.typeSongs == TypeSongs.MEDITATION) {
                contentType = "meditation"
                elementName = "featured_meditation"
            } else {
                contentType = "music"
                elementName = "featured_music"
            }
            sendEvent.sendSnowplowEvent(
                    mapOf(
                            Pair("eventType","click"),
                            Pair("clickType","startClick"),
                            Pair("screenName", "todayTab"),
                            Pair("screenContentType", "dayPart"),
                            Pair("elementName", elementName),
                            Pair("elementType", "planned_action_section"),
                            Pair("elementPosition", index.toString()),
                            Pair("elementMaxPosition", it.size.toString()),
                            Pair("contentType", contentType),
                            Pair("contentId", songId.toString()),
                            Pair("eventAction", "day_part"),
                            Pair( "eventValue", DayPartType.getCurrentDayPart().name.lowercase(Locale.getDefault()))
                    )
            )
        }
    }

    /**
     * Collections are always reported as meditation content, with no music branch, unlike single
     * songs.
     */
    private fun sendSongCollectionAddToFavouriteEvent(collectionId: Long, isItFavourite: Boolean) {
        uiState.value?.items?.let {
            val collection = it.filterIsInstance(SongCollectionUiEntity::class.java).firstOrNull { item -> item.id == collectionId }
            val index = if (collection != null) { it.indexOf(collection) } else { 0 }
            val clickType: String =
                    if (isItFavourite) {
                        "saveToLibrary"
                    } else {
                        "removeFromLibrary"
                    }

            sendEvent.sendSnowplowEvent(
                    mapOf(
                            Pair("eventType","click"),
                            Pair("clickType", clickType),
                            Pair("screenName", "todayTab"),
                            Pair("screenContentType", "dayPart"),
                            Pair("elementName", "featured_meditation_collection"),
                            Pair("elementType", "planned_action_section"),
                            Pair("elementPosition", index.toString()),
                            Pair("elementMaxPosition", it.size.toString()),
                            Pair("contentType", "meditation"),
                            Pair("contentId", collectionId.toString()),
                            Pair("eventAction", "day_part"),
                            Pair( "eventValue", DayPartType.getCurrentDayPart().name.lowercase(Locale.getDefault()))
                    )
            )
        }
    }

    private fun sendRecipeClickEvent(recipeId: Long) {
        uiState.value?.items?.let {
            val recipe = it.filterIsInstance(RecipeUiEntity::class.java).firstOrNull { item -> item.id == recipeId }
            val index = if (recipe != null) { it.indexOf(recipe) } else { 0 }

            sendEvent.sendSnowplowEvent(
                    mapOf(
                            Pair("eventType","click"),
                            Pair("clickType", "navigationClick"),
                            Pair("screenName", "todayTab"),
                            Pair("screenContentType", "dayPart"),
                            Pair("elementName", "featured_recipe"),
                            Pair("elementType", "planned_action_section"),
                            Pair("elementPosition", index.toString()),
                            Pair("elementMaxPosition", it.size.toString()),
                            Pair("contentType", "nutrition"),
                            Pair("contentId", recipeId.toString()),
                            Pair("eventAction", "day_part"),
                            Pair( "eventValue", DayPartType.getCurrentDayPart().name.lowercase(Locale.getDefault()))
                    )
            )
        }
    }

    /**
     * elementPosition is the set's place in the Today list, while contentPosition is the caller's
     * recipePosition within the set. contentId is the recipe id, not recipeSetId.
     */
    private fun sendRecipeSetClickEvent(recipeSetId: String, recipeId: Long, recipePosition: Int) {
        uiState.value?.items?.let {
            // Set ids are Strings, so this match uses String equality, unlike the Long ids used
            // for the other item types.
            val set = it.filterIsInstance(RecipeSetUiEntity::class.java).firstOrNull { item -> item.id == recipeSetId }
            val index = if (set != null) { it.indexOf(set) } else { 0 }
            // contentMaxPosition is the constant 3 and is not taken from the set's contents.
            sendEvent.sendSnowplowEvent(
                    mapOf(
                            Pair("eventType","click"),
                            Pair("clickType", "navigationClick"),
                            Pair("screenName", "todayTab"),
                            Pair("screenContentType", "dayPart"),
                            Pair("elementName", "recipe_set"),
                            Pair("elementType", "planned_action_section"),
                            Pair("elementPosition", index.toString()),
                            Pair("elementMaxPosition", it.size.toString()),
                            Pair("contentType", "nutrition"),
                            Pair("contentId", recipeId.toString()),
                            Pair("contentPosition", recipePosition.toString()),
                            Pair("contentMaxPosition", "3"),
                            Pair("eventAction", "day_part"),
                            Pair( "eventValue", DayPartType.getCurrentDayPart().name.lowercase(Locale.getDefault()))
                    )
            )
        }
    }

    private fun sendNutritionFavouriteEvent(recipeId: Long, isFavourite: Boolean) {

        uiState.value?.items?.let {

            val recipe = it.filterIsInstance(RecipeUiEntity::class.java).firstOrNull { item -> item.id == recipeId }
            val index = if (recipe != null) { it.indexOf(recipe) } else { 0 }

            val clickType: String =
                    if (isFavourite) {
                        "saveToLibrary"
                    } else {
                        "removeFromLibrary"
                    }

            sendEvent.sendSnowplowEvent(
                    mapOf(
                            Pair("eventType","click"),
                            Pair("clickType", clickType),
                            Pair("screenName", "todayTab"),
                            Pair("screenContentType", "dayPart"),
                            Pair("elementName", "featured_recipe"),
                            Pair("elementType", "planned_action_section"),
                            Pair("elementPosition", index.toString()),
                            Pair("elementMaxPosition", it.size.toString()),
                            Pair("contentType", "nutrition"),
                            Pair("contentId", recipeId.toString()),
                            Pair("eventAction", "day_part"),
                            Pair( "eventValue", DayPartType.getCurrentDayPart().name.lowercase(Locale.getDefault()))
                    )
            )
        }
    }

    /**
     * The parameter index is compared with reminder.id and sent as contentId; the list position is
     * computed separately into pos.
     */
    private fun sendHealthTipEvent(index: Long) {
        uiState.value?.items?.let {
            val list = it.filterIsInstance(HealthTipEntity::class.java)
            val singleItem = list.firstOrNull { item -> item.reminder.id == index}
            val pos = if (singleItem != null) { it.indexOf(singleItem) } else { 0 }
            sendEvent.sendSnowplowEvent(mapOf(
                    Pair("eventType","click"),
                    Pair("clickType", "navigationClick"),
                    Pair("screenName", "todayTab"),
                    Pair("screenContentType", "dayPart"),
                    Pair("elementName", "health_reminder"),
                    Pair("elementType", "planned_action_section"),
                    Pair("elementPosition", pos.toString()),
                    Pair("elementMaxPosition", it.size.toString()),
                    Pair("contentType", "action"),
                    Pair("contentId", index.toString()),
                    Pair("eventAction", "day_part"),
                    Pair( "eventValue", DayPartType.getCurrentDayPart().name.lowercase(Locale.getDefault()))
            ))
        }
    }

    /**
     * Tracker tiles send no position, day part or eventAction, and do not read uiState, so they
     * are sent even when no list is published.
     */
    private fun sendClickTrackWaterEvent() {
        sendEvent.sendSnowplowEvent(mapOf(
            Pair("eventType", "click"),
            Pair("clickType", "navigationClick"),
            Pair("screenName", "todayTab"),
            Pair("elementName", "water_tracker"),
            Pair("elementType", "image_tile"),
            Pair("contentType", "action")
        ))
    }

    private fun sendClickTrackWeightEvent() {
        sendEvent.sendSnowplowEvent(mapOf(
            Pair("eventType", "click"),
            Pair("clickType", "navigationClick"),
            Pair("screenName", "todayTab"),
            Pair("elementName", "weight_tracker"),
            Pair("elementType", "image_tile"),
            Pair("contentType", "action")
        ))
    }

    private fun sendClickTrackStepsEvent() {
        sendEvent.sendSnowplowEvent(mapOf(
            Pair("eventType", "click"),
            Pair("clickType", "navigationClick"),
            Pair("screenName", "todayTab"),
            Pair("elementName", "movement_tracker"),
            Pair("elementType", "image_tile"),
            Pair("contentType", "action")
        ))
    }

    /**
     * The position comes from the caller instead of a lookup; uiState is read only for the list
     * size, and the event is still dropped when the items are null. questionId is sent as both
     * elementId and contentId.
     */
    private fun sendQuizClickEvent(itemPos: Int, questionId: Long, answer: String, isCorrectAnswers: Boolean) {
        uiState.value?.items?.let {
            sendEvent.sendSnowplowEvent(mapOf(
                Pair("eventType", "click"),
                Pair("clickType", "navigationClick"),
                Pair("screenContentType", "dayPart_daytime"),
                Pair("screenName", "todayTab"),
                Pair("elementMaxPosition", it.size.toString()),
                Pair("elementName", "planned_actions"),
                Pair("elementType", "section"),
                Pair("elementPosition", itemPos.toString()),
                Pair("elementId", questionId.toString()),
                Pair("eventAction", "quiz_result"),
                Pair("eventValue", if (isCorrectAnswers) "correct" else "incorrect"),
                Pair("contentId", questionId.toString()),
                Pair("contentType", "quiz")
            ))
        }
    }

    private fun sendShowTwoSubscriptionsDialogEvent() {
        sendEvent.sendSnowplowEvent(mapOf(
                Pair("eventType", "view"),
                Pair("screenName", "doubleSubscriptionPopup")
        ))
    }

    /**
     * daysOffline is sent as its decimal string, e.g. 12 becomes "12"; no range check is made, so
     * zero or negative values pass through unchanged.
     */
    fun sendShowWelcomeBackEvent(daysOffline: Long) {
        sendEvent.sendSnowplowEvent(mapOf(
                Pair("eventType", "view"),
                Pair("screenName", "wbfWelcome"),
                Pair("eventAction", "days_offline"),
                Pair("eventValue", daysOffline.toString())
        ))
    }
}
