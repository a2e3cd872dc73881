/*
 * Backs the water tracking screen: it reads today's water data and the user's saved glasses,
 * exposes both as LiveData, and handles adding or removing a glass of water. Every change goes
 * through one private ViewState, whose water and glasses parts are republished as separate
 * distinct streams. Adding or removing first logs an analytics click and converts the glass to
 * millilitres. It then calls the storage use case, and on success updates and saves the in-memory
 * glass list and re-reads the water data, which also posts an app action with progress toward the
 * goal. Any failure becomes an error event, and the glass list is written back only after it has
 * loaded successfully.
 */
package com.lorbetra.welvolor.ui.dailytracking.water

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope

import com.lorbetra.welvolor.R
import com.lorbetra.welvolor.analytics.SendEvent
import com.lorbetra.welvolor.core.OneTimeEvent
import com.lorbetra.welvolor.core.appactions.domain.SendAppActionUseCase
import com.lorbetra.welvolor.core.appactions.domain.entity.AppActions
import com.lorbetra.welvolor.core.utils.resourceprovider.ResourceProvider
import com.lorbetra.welvolor.ui.dailytracking.water.domain.AddWaterVolumeUseCase
import com.lorbetra.welvolor.ui.dailytracking.water.domain.GetSavedGlassesUseCase
import com.lorbetra.welvolor.ui.dailytracking.water.domain.ReadWaterUseCase
import com.lorbetra.welvolor.ui.dailytracking.water.domain.RemoveWaterVolumeUseCase
import com.lorbetra.welvolor.ui.dailytracking.water.domain.SaveAddedGlassesUseCase
import com.lorbetra.welvolor.ui.dailytracking.water.domain.entity.GlassType
import com.lorbetra.welvolor.ui.dailytracking.water.domain.entity.GlassUiEntity
import com.lorbetra.welvolor.ui.dailytracking.water.domain.entity.LiquidValue
import com.lorbetra.welvolor.ui.dailytracking.water.domain.entity.LiquidVolumeType
import com.lorbetra.welvolor.ui.dailytracking.water.domain.entity.WaterEntity
import com.lorbetra.welvolor.ui.dailytracking.water.domain.entity.toUiEntity
import com.lorbetra.welvolor.ui.dailytracking.water.presentation.entity.WaterUiEntity
import com.lorbetra.welvolor.ui.dailytracking.water.presentation.entity.toUiEntity
import com.lorbetra.welvolor.ui.dailytracking.water.presentation.entity.update
import com.lorbetra.welvolor.ui.dailytracking.water.TrackWaterViewModelKt.toEventString

import java.time.LocalDate

import kotlin.math.min

import kotlinx.coroutines.launch

/**
 * Also a lifecycle observer, but only onResume does anything, and only when the screen registers
 * this object on a lifecycle.
 */
class TrackWaterViewModel(
    private val readWaterUseCase: ReadWaterUseCase,
    private val addWaterVolumeUseCase: AddWaterVolumeUseCase,
    private val removeWaterVolumeUseCase: RemoveWaterVolumeUseCase,
    private val saveAddedGlassesUseCase: SaveAddedGlassesUseCase,
    private val getSavedGlassesUseCase: GetSavedGlassesUseCase,
    private val sendAppActionUseCase: SendAppActionUseCase,
    private val resourceProvider: ResourceProvider,
    private val sendEvent: SendEvent
) : ViewModel(), DefaultLifecycleObserver {

    companion object {
        /**
         * Screen name shared by the click payload and the view analytics payload.
         */
        private const val SCREEN_NAME = "water_tracker"

        private const val ADD_WATER_EVENT = "add_water"
        private const val REMOVE_WATER_EVENT = "remove_water"
    }

    /**
     * Holds all screen state; each change replaces it with a copy() rather than mutating it, and
     * observers see it only through the two derived streams below.
     */
    private val uiState = MutableLiveData(ViewState())

    // currently selected water is a derivative of water data. Update it in conjunction with the
    // water data stream.
    val waterChange = uiState.map { it.waterEntity }.distinctUntilChanged()
    /**
     * distinctUntilChanged stops a state copy that changes only the water part from re-emitting an
     * equal glass list.
     */
    val glassesChange = uiState.map { it.glasses }.distinctUntilChanged()

    /**
     * One entry per glass added, duplicates allowed; the whole list is what gets saved and what
     * the tiles are built from. It is replaced outright when the saved list loads, so glasses
     * added before then are dropped from it.
     */
    private var addedGlasses = mutableListOf<GlassType>()

    /**
     * Stays false until a saved-glass read succeeds; while false, add and remove change only
     * memory and never call the save use case.
     */
    private var glassesLoaded = false

    private val _uiEvent: MutableLiveData<OneTimeEvent<TrackWaterEvent>> = MutableLiveData()
    internal val uiEvent: LiveData<OneTimeEvent<TrackWaterEvent>> = _uiEvent

    init {
        // Starts the load chain: water data first, then the saved glasses, which need the goal's
        // unit.
        getWaterData()
    }

    private suspend fun addWaterValueSuccess(
        glass: GlassType,
        liquidVolumeType: LiquidVolumeType
    ) {
        addedGlasses.add(glass)
        // A failed save drops the glass from the in-memory list and raises the error event; the
        // stored water total is still refreshed. Nothing is saved until the stored glasses have
        // loaded.
        if (glassesLoaded) saveAddedGlassesUseCase(addedGlasses).onFailure {
            addedGlasses.remove(glass)
            onFailure(it)
        }
        // Tiles are rebuilt in the tapped value's unit whether or not the save succeeded.
        uiState.value = uiState.value?.copy(glasses = updatedGlasses(liquidVolumeType))
        refreshWaterData()
    }

    /**
     * Unlike getWaterData this does not reload the glasses; it runs inside the caller's coroutine
     * and ends in refreshWaterDataSuccess, which also posts the app action.
     */
    private suspend fun refreshWaterData() {
        readWaterUseCase()
            .also {
                if (it.isSuccess) refreshWaterDataSuccess(it.getOrThrow())
            }
            .onFailure {
                onFailure(it)
            }
    }

    private suspend fun removeWaterValueSuccess(
        glass: GlassType,
        liquidVolumeType: LiquidVolumeType
    ) {
        // Only the first matching glass is removed. If none matches, the list is left unchanged
        // but is still saved once the stored glasses have loaded.
        addedGlasses.remove(glass)
        if (glassesLoaded) saveAddedGlassesUseCase(addedGlasses).onFailure { onFailure(it) }
        uiState.value = uiState.value?.copy(glasses = updatedGlasses(liquidVolumeType))
        refreshWaterData()
    }

    /**
     * Add and remove both call this before any storage work, so the click is logged even when the
     * change later fails.
     */
    private fun sendWaterChangesEvent(event: String, quantity: String) {
        sendEvent.sendSnowplowEvent(
            mapOf(
                "eventType" to "click",
                "clickType" to "click",
                "screenName" to SCREEN_NAME,
                "elementName" to "water_tile",
                "elementType" to "button",
                "eventAction" to event,
                "eventValue" to quantity
            )
        )
    }

    private fun getWaterData() {
        viewModelScope.launch {
            readWaterUseCase()
                .also {
                    if (it.isSuccess) getWaterDataSuccess(it.getOrThrow())
                }
                .onFailure {
                    onFailure(it)
                }
        }
    }

    private fun getWaterDataSuccess(entity: WaterEntity) {
        uiState.value = uiState.value?.copy(waterEntity = entity.toUiEntity(resourceProvider))
        // Glasses load only after the water read succeeds; if it fails, addedGlasses stays empty
        // and glassesLoaded stays false.
        loadGlasses(entity.goalValue.liquidVolumeType)
    }

    private fun loadGlasses(liquidVolumeType: LiquidVolumeType) {
        viewModelScope.launch {
            getSavedGlassesUseCase().also {
                // A failed read raises the error event and falls back to an empty list, which is
                // then never saved over the stored glasses.
                it.onFailure { e -> onFailure(e) }
                glassesLoaded = it.isSuccess
                addedGlasses = it.getOrDefault(emptyList()).toMutableList()
            }

            // Tiles here use the goal's unit from the water entity, not a tapped value's unit.
            uiState.value = uiState.value?.copy(glasses = updatedGlasses(liquidVolumeType))
        }
    }

    private fun onFailure(e: Throwable) {
        // All failures share this single error event; the message is null when the Throwable has
        // none.
        _uiEvent.value = OneTimeEvent(TrackWaterEvent.ErrorEvent(e.message))
    }

    /**
     * Used after user taps + or - button to add/remove a glass of water.
     */
    private fun refreshWaterDataSuccess(entity: WaterEntity) {
        val waterUiEntity = entity.toUiEntity(resourceProvider)

        uiState.value = uiState.value?.copy(waterEntity = waterUiEntity)

        viewModelScope.launch {
            val waterValue = waterUiEntity.currentWaterVolume

            val liquidVolumeType = entity.goalValue.getTypedValue()
            // Percentage of the goal reached, capped at 100 by min and truncated by integer
            // division; a zero goal gives 0 instead of dividing by zero. Example: goal 2000 and
            // water 500 give 25; water 2500 is capped at 2000 and gives 100.
            val percentage = if (liquidVolumeType == 0) {
                0
            } else {
                (min(waterValue, liquidVolumeType) * 100 / entity.goalValue.getTypedValue().toInt())
            }

            // Arguments are the goal value, the current volume and the percentage, in that order.
            val action = AppActions.UpdateWater(liquidVolumeType, waterValue, percentage)
            sendAppActionUseCase.invoke(action)
        }
    }

    private fun sendViewEvent() {
        sendEvent.sendSnowplowEvent(
            sendEvent.createSNPLPropertiesMap("view", SCREEN_NAME)
        )
    }

    /**
     * One tile per GlassType constant in declaration order, each paired with a fixed label by
     * position; a seventh constant would reach the else branch and throw.
     */
    private fun updatedGlasses(liquidVolume: LiquidVolumeType) = GlassType.values()
        .mapIndexed { index, glassType ->
            val nameId = when (index) {
                0 -> R.string.water_input_1
                1 -> R.string.water_input_2
                2 -> R.string.water_input_3
                3 -> R.string.water_input_4
                4 -> R.string.water_input_5
                5 -> R.string.water_input_6
                else -> throw IndexOutOfBoundsException()
            }

            glassType.toUiEntity(nameId, liquidVolume, addedGlasses, resourceProvider)
        }

    fun addValue(volume: LiquidValue) {
        val glass = GlassType.of(volume).also {
            sendWaterChangesEvent(
                ADD_WATER_EVENT, toEventString(it)
            )
        }

        val liquidVolumeType = volume.liquidVolumeType
        // Ounce units convert the glass's own ounce volume to millilitres; millilitre input uses
        // goalValueInMillis directly.
        val mls = when (liquidVolumeType) {
            LiquidVolumeType.OUNCE_US -> {
                volume.convertedValueInMillis(
                    glass.volumeInUsOunce
                )
            }
            LiquidVolumeType.OUNCE_UK -> {
                volume.convertedValueInMillis(
                    glass.volumeInUkOunce
                )
            }
            LiquidVolumeType.MILLILITER -> volume.goalValueInMillis
        }
        viewModelScope.launch {
            // Receives the millilitre amount to add, whereas removeValue passes the new daily
            // total.
            addWaterVolumeUseCase(mls)
                .also {
                    if (it.isSuccess) addWaterValueSuccess(glass, volume.liquidVolumeType)
                }
                .onFailure {
                    onFailure(it)
                }
        }
    }

    fun updateGoalWater(liquidValue: LiquidValue) {
        // Changes only the displayed goal and tile units; nothing is stored here.
        uiState.value?.let {
            val newState = it.copy(
                waterEntity = it.waterEntity.update(liquidValue, resourceProvider),
                glasses = updatedGlasses(liquidValue.liquidVolumeType)
            )
            uiState.value = newState
        }
    }

    fun removeValue(volume: LiquidValue) {
        val glass = GlassType.of(volume).also {
            sendWaterChangesEvent(
                REMOVE_WATER_EVENT, toEventString(it)
            )
        }

        val liquidVolumeType = volume.liquidVolumeType
        // Same conversion as in addValue, so a glass removes exactly what it added.
        val mls = when (liquidVolumeType) {
            LiquidVolumeType.OUNCE_US -> {
                volume.convertedValueInMillis(
                    glass.volumeInUsOunce
                )
            }
            LiquidVolumeType.OUNCE_UK -> {
                volume.convertedValueInMillis(
                    glass.volumeInUkOunce
                )
            }
            LiquidVolumeType.MILLILITER -> volume.goalValueInMillis
        }

        val value = uiState.value
        value?.let {
            val waterEntity = it.waterEntity
            // we should always have a log for today
            val todayEntry = waterEntity.records.find { it.date == LocalDate.now() } ?: return
            val todayEntryValue = todayEntry.value
            // The record value is on a scale where 1000 ml is 1, so mls is divided by 1000 before
            // subtracting; for example 1.5 with a 250 ml glass gives 1.25, sent as today's new
            // total.
            val newWaterValue = todayEntryValue - mls / 1000f // remove as per click

            viewModelScope.launch {
                removeWaterVolumeUseCase(newWaterValue)
                    .also {
                        // The error branch runs first; a Result is either failure or success, so
                        // only one branch acts.
                        it.onFailure { onFailure(it) }
                        if (it.isSuccess) removeWaterValueSuccess(
                            glass, volume.liquidVolumeType
                        )
                    }
            }
        }
    }

    sealed class TrackWaterEvent {
        data class ErrorEvent(val errorMessage: String?) : TrackWaterEvent()
    }

    /**
     * The default state shows the default water entity and no tiles until the loads finish.
     */
    data class ViewState(
        val loading: Boolean = false,
        val waterEntity: WaterUiEntity = WaterUiEntity.default(),
        val glasses: List<GlassUiEntity> = emptyList() // list of glasses
    )

    /**
     * Lifecycle callbacks other than onResume do nothing.
     */
    override fun onStop(owner: LifecycleOwner) {}

    override fun onDestroy(owner: LifecycleOwner) {}

    override fun onCreate(owner: LifecycleOwner) {}

    override fun onStart(owner: LifecycleOwner) {}

    /**
     * The view event fires on every resume, so returning to the screen logs it again.
     */
    override fun onResume(owner: LifecycleOwner) {
        sendViewEvent()
    }

    override fun onPause(owner: LifecycleOwner) {}

}
