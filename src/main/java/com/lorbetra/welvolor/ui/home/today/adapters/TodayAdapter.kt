/*
 * Builds the list adapter for the Today screen, which shows a mixed feed of DisplayableInToday
 * items with one view kind per entity type. Click, favorite and action callbacks given to the
 * constructor are handed to the delegates registered in init. The AdapterDelegates library then
 * routes each item to the delegate that claims it. A second, separate list of delegate instances
 * serves lookups by id and disposal. New lists are diffed off the main thread through a shared
 * DiffUtil callback that matches items by type plus itemId and compares contents by itemHash.
 */
package com.lorbetra.welvolor.ui.home.today.adapters

import androidx.recyclerview.widget.DiffUtil
import com.lorbetra.welvolor.core.Disposable
import com.lorbetra.welvolor.deeplinksmanager.DeeplinkDelegate
import com.lorbetra.welvolor.models.DayActionDomainModel
import com.lorbetra.welvolor.ui.home.today.adapters.delegates.CollectionsProgramDelegate
import com.lorbetra.welvolor.ui.home.today.adapters.delegates.DaytimeTitleDelegate
import com.lorbetra.welvolor.ui.home.today.adapters.delegates.GoogleFitDelegate
import com.lorbetra.welvolor.ui.home.today.adapters.delegates.HealthTipDelegate
import com.lorbetra.welvolor.ui.home.today.adapters.delegates.QuizDelegate
import com.lorbetra.welvolor.ui.home.today.adapters.delegates.RecipeCollectionDelegate
import com.lorbetra.welvolor.ui.home.today.adapters.delegates.RecipeSingleDelegate
import com.lorbetra.welvolor.ui.home.today.adapters.delegates.SongsCollectionsDelegate
import com.lorbetra.welvolor.ui.home.today.adapters.delegates.SongsSingleDelegate
import com.lorbetra.welvolor.ui.home.today.adapters.delegates.TrackingStepDelegate
import com.lorbetra.welvolor.ui.home.today.adapters.delegates.TrackingWaterDelegate
import com.lorbetra.welvolor.ui.home.today.adapters.delegates.TrackingWeightDelegate
import com.lorbetra.welvolor.ui.home.today.adapters.delegates.WorkoutChallengeDelegate
import com.lorbetra.welvolor.ui.home.today.adapters.delegates.WorkoutCollectionDelegate
import com.lorbetra.welvolor.ui.home.today.adapters.delegates.WorkoutSetDelegate
import com.lorbetra.welvolor.ui.home.today.adapters.delegates.WorkoutSingleDelegate
import com.lorbetra.welvolor.ui.home.today.entities.CollectionsProgramUiEntity
import com.lorbetra.welvolor.ui.home.today.entities.DaytimeTitleUiEntity
import com.lorbetra.welvolor.ui.home.today.entities.DisplayableInToday
import com.lorbetra.welvolor.ui.home.today.entities.GoogleFitEntity
import com.lorbetra.welvolor.ui.home.today.entities.HealthTipEntity
import com.lorbetra.welvolor.ui.home.today.entities.QuizEntity
import com.lorbetra.welvolor.ui.home.today.entities.RecipeSetUiEntity
import com.lorbetra.welvolor.ui.home.today.entities.RecipeUiEntity
import com.lorbetra.welvolor.ui.home.today.entities.SongCollectionUiEntity
import com.lorbetra.welvolor.ui.home.today.entities.SongSingleEntity
import com.lorbetra.welvolor.ui.home.today.entities.TrackerStepUiEntity
import com.lorbetra.welvolor.ui.home.today.entities.TrackerWaterUiEntity
import com.lorbetra.welvolor.ui.home.today.entities.TrackerWeightUiEntity
import com.lorbetra.welvolor.ui.home.today.entities.WorkoutChallengeUiEntity
import com.lorbetra.welvolor.ui.home.today.entities.WorkoutCollectionUiEntity
import com.lorbetra.welvolor.ui.home.today.entities.WorkoutSetUiEntity
import com.lorbetra.welvolor.ui.home.today.entities.WorkoutUiEntity
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter

/**
 * Every callback defaults to null, so a screen only wires the interactions it handles;
 * workoutSingleFlag is required and reaches both WorkoutSingleDelegate instances.
 */
class TodayAdapter(
    workoutSingleFlag: Boolean,
    songsCollectionClick: ((Long) -> Unit)? = null,
    songsCollectionFavorite: ((SongCollectionUiEntity, Boolean) -> Unit)? = null,
    songsSingleFavorite: ((Long, Boolean) -> Unit)? = null,
    songsSingleClick: ((Long, Boolean) -> Unit)? = null,
    googleFitOnConnect: (() -> Unit)? = null,
    googleFitOnDisconnect: (() -> Unit)? = null,
    healthTipAction: ((DayActionDomainModel) -> Unit)? = null,
    recipeSingleFavorite: ((Long, Boolean, Boolean) -> Unit)? = null,
    recipeSingleClick: ((Long, Boolean) -> Unit)? = null,
    recipeCollectionAction: (() -> Unit)? = null,
    workoutSingleClick: ((Long) -> Unit)? = null,
    workoutSetClick: ((Long, String, Int) -> Unit)? = null,
    workoutSingleFavorite: ((Long, Boolean) -> Unit)? = null,
    workoutSetAction: (() -> Unit)? = null,
    workoutCollectionClick: ((Long) -> Unit)? = null,
    workoutCollectionFavorite: ((WorkoutCollectionUiEntity, Boolean) -> Unit)? = null,
    recipeCollectionSelect: ((Long, String, Int, Boolean, Boolean) -> Unit)? = null,
    quizClick: ((QuizEntity) -> Unit)? = null,
    workoutChallengeClick: ((Long, Int, Boolean) -> Unit)? = null,
    collectionsProgramAction: ((Long, Int, Int, Long, Boolean) -> Unit)? = null,
    collectionsProgramExtraAction: (() -> Unit)? = null,
    trackingWeightAction: (() -> Unit)? = null,
    trackingWaterAction: (() -> Unit)? = null,
    trackingStepAction: (() -> Unit)? = null,
) :
    AsyncListDifferDelegationAdapter<DisplayableInToday>(diffCallback) {

    // Holds its own delegate instances, distinct from those registered with delegatesManager, and
    // mostly built without callbacks; only getPositionOfDelegate and dispose read it. Its order
    // matches the addDelegate order in init, so an index here lines up with the registration
    // order.
    private val adapterDelegates = listOf(
        CollectionsProgramDelegate(),
        DaytimeTitleDelegate(),
        QuizDelegate(),
        HealthTipDelegate(healthTipAction),
        SongsSingleDelegate(songsSingleFavorite, songsSingleClick),
        SongsCollectionsDelegate(songsCollectionClick, songsCollectionFavorite),
        WorkoutSingleDelegate(workoutSingleFlag),
        WorkoutSetDelegate(),
        WorkoutCollectionDelegate(),
        GoogleFitDelegate(googleFitOnConnect, googleFitOnDisconnect),
        WorkoutChallengeDelegate(),
        RecipeSingleDelegate(recipeSingleFavorite, recipeSingleClick),
        RecipeCollectionDelegate(recipeCollectionSelect, recipeCollectionAction),
        TrackingWeightDelegate(),
        TrackingWaterDelegate(),
        TrackingStepDelegate()
    )

    // Registration order matters. addDelegate without an explicit view type gives each delegate
    // the next free view type, so CollectionsProgramDelegate gets 0 and TrackingStepDelegate gets
    // 15. When more than one delegate accepts an item, the one registered first handles it.
    init {
        delegatesManager.addDelegate(
            CollectionsProgramDelegate(
                collectionsProgramAction,
                collectionsProgramExtraAction
            )
        )
        delegatesManager.addDelegate(DaytimeTitleDelegate())
        delegatesManager.addDelegate(QuizDelegate(quizClick))
        delegatesManager.addDelegate(HealthTipDelegate(healthTipAction))
        delegatesManager.addDelegate(SongsSingleDelegate(songsSingleFavorite, songsSingleClick))
        delegatesManager.addDelegate(SongsCollectionsDelegate(songsCollectionClick, songsCollectionFavorite))
        // This instance receives workoutSingleFlag plus the click and favorite callbacks, while
        // the copy in adapterDelegates receives only the flag.
        delegatesManager.addDelegate(
            WorkoutSingleDelegate(
                workoutSingleFlag,
                workoutSingleClick,
                workoutSingleFavorite
            )
        )
        delegatesManager.addDelegate(WorkoutSetDelegate(workoutSetClick, workoutSetAction))
        delegatesManager.addDelegate(WorkoutCollectionDelegate(workoutCollectionClick, workoutCollectionFavorite))
        delegatesManager.addDelegate(GoogleFitDelegate(googleFitOnConnect, googleFitOnDisconnect))
        delegatesManager.addDelegate(WorkoutChallengeDelegate(workoutChallengeClick))
        delegatesManager.addDelegate(RecipeSingleDelegate(recipeSingleFavorite, recipeSingleClick))
        delegatesManager.addDelegate(RecipeCollectionDelegate(recipeCollectionSelect, recipeCollectionAction))
        delegatesManager.addDelegate(TrackingWeightDelegate(trackingWeightAction))
        delegatesManager.addDelegate(TrackingWaterDelegate(trackingWaterAction))
        delegatesManager.addDelegate(TrackingStepDelegate(trackingStepAction))
    }

    // Returns the index in adapterDelegates of the first delegate whose hasId accepts id. When
    // none does, it returns 0, which is also the index of CollectionsProgramDelegate, so an
    // unknown id and a match on the first delegate give the same result. Every entry must
    // implement DeeplinkDelegate, since the cast throws ClassCastException for one that doesn't.
    // Example: if only HealthTipDelegate accepts the id, the result is 3.
    fun getPositionOfDelegate(id: String): Int {
        adapterDelegates.indices.forEach {
            if ((adapterDelegates[it] as DeeplinkDelegate).hasId(id))
                return it
        }
        return 0
    }

    // Disposes each entry of adapterDelegates that implements Disposable and skips the rest; it
    // acts only on that list, not on the instances registered with delegatesManager.
    fun dispose() {
        adapterDelegates.forEach {
            (it as? Disposable)?.dispose()
        }
    }
    companion object {
        /**
         * Shared by every TodayAdapter instance. AsyncListDiffer runs it on a background thread
         * when a new list is submitted, so it must rely only on the two items it is given.
         */
        private val diffCallback = object : DiffUtil.ItemCallback<DisplayableInToday>() {
            override fun areItemsTheSame(
                oldItem: DisplayableInToday,
                newItem: DisplayableInToday
            ): Boolean {
                // Items match only when both are of the same one of the sixteen listed entity
                // types and share itemId. A pair of different types, or of a type missing from
                // this list, yields false, so DiffUtil treats it as a removal plus an insertion. A
                // new entity type must be added here and in areContentsTheSame to get move and
                // change updates.
                return if (oldItem is CollectionsProgramUiEntity && newItem is CollectionsProgramUiEntity
                    || oldItem is DaytimeTitleUiEntity && newItem is DaytimeTitleUiEntity
                    || oldItem is GoogleFitEntity && newItem is GoogleFitEntity
                    || oldItem is HealthTipEntity && newItem is HealthTipEntity
                    || oldItem is QuizEntity && newItem is QuizEntity
                    || oldItem is RecipeSetUiEntity && newItem is RecipeSetUiEntity
                    || oldItem is RecipeUiEntity && newItem is RecipeUiEntity
                    || oldItem is TrackerWeightUiEntity && newItem is TrackerWeightUiEntity
                    || oldItem is SongCollectionUiEntity && newItem is SongCollectionUiEntity
                    || oldItem is SongSingleEntity && newItem is SongSingleEntity
                    || oldItem is WorkoutChallengeUiEntity && newItem is WorkoutChallengeUiEntity
                    || oldItem is WorkoutCollectionUiEntity && newItem is WorkoutCollectionUiEntity
                    || oldItem is WorkoutSetUiEntity && newItem is WorkoutSetUiEntity
                    || oldItem is WorkoutUiEntity && newItem is WorkoutUiEntity
                    || oldItem is TrackerWaterUiEntity && newItem is TrackerWaterUiEntity
                    || oldItem is TrackerStepUiEntity && newItem is TrackerStepUiEntity
                )
                    // itemId is read through DisplayableInToday, since the ored type checks give
                    // no smart cast. Example: an old and a new WorkoutUiEntity with the same
                    // itemId match, while a RecipeUiEntity with that same itemId does not.
                    oldItem.itemId == newItem.itemId
                else false
            }

            // DiffUtil calls this only for pairs that areItemsTheSame accepted, so these type
            // branches repeat that check. An equal itemHash leaves the row untouched, while a
            // different one makes the adapter rebind it in place.
            override fun areContentsTheSame(
                oldItem: DisplayableInToday,
                newItem: DisplayableInToday
            ): Boolean {
                // Each branch compares itemHash after a smart cast to one type. Example: two
                // TrackerWaterUiEntity items with the same itemId but different itemHash pass
                // areItemsTheSame and fail here, which yields a change update rather than a remove
                // and insert.
                return if (oldItem is CollectionsProgramUiEntity && newItem is CollectionsProgramUiEntity)
                    oldItem.itemHash == newItem.itemHash
                else if (oldItem is DaytimeTitleUiEntity && newItem is DaytimeTitleUiEntity)
                    oldItem.itemHash == newItem.itemHash
                else if (oldItem is GoogleFitEntity && newItem is GoogleFitEntity)
                    oldItem.itemHash == newItem.itemHash
                else if (oldItem is HealthTipEntity && newItem is HealthTipEntity)
                    oldItem.itemHash == newItem.itemHash
                else if (oldItem is QuizEntity && newItem is QuizEntity)
                    oldItem.itemHash == newItem.itemHash
                else if (oldItem is RecipeSetUiEntity && newItem is RecipeSetUiEntity)
                    oldItem.itemHash == newItem.itemHash
                else if (oldItem is RecipeUiEntity && newItem is RecipeUiEntity)
                    oldItem.itemHash == newItem.itemHash
                else if (oldItem is TrackerWeightUiEntity && newItem is TrackerWeightUiEntity)
                    oldItem.itemHash == newItem.itemHash
                else if (oldItem is SongCollectionUiEntity && newItem is SongCollectionUiEntity)
                    oldItem.itemHash == newItem.itemHash
                else if (oldItem is SongSingleEntity && newItem is SongSingleEntity)
                    oldItem.itemHash == newItem.itemHash
                else if (oldItem is WorkoutChallengeUiEntity && newItem is WorkoutChallengeUiEntity)
                    oldItem.itemHash == newItem.itemHash
                else if (oldItem is WorkoutCollectionUiEntity && newItem is WorkoutCollectionUiEntity)
                    oldItem.itemHash == newItem.itemHash
                else if (oldItem is WorkoutSetUiEntity && newItem is WorkoutSetUiEntity)
                    oldItem.itemHash == newItem.itemHash
                else if (oldItem is WorkoutUiEntity && newItem is WorkoutUiEntity)
                    oldItem.itemHash == newItem.itemHash
                else if (oldItem is TrackerWaterUiEntity && newItem is TrackerWaterUiEntity)
                    oldItem.itemHash == newItem.itemHash
                else if (oldItem is TrackerStepUiEntity && newItem is TrackerStepUiEntity)
                    oldItem.itemHash == newItem.itemHash
                else false
            }

        }
    }
}
