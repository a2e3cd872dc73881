/*
 * Drives a weight-tracking screen: it loads the user, per-period graphs, goal and start weight
 * through a use case, then shows the goal, the current weight and the graph for the selected tab.
 * Plus and minus taps change currentWeightValue by a unit-dependent step and show it at once. Each
 * tap also hands a debounced save to Debouncer, which patches today's record into every cached
 * graph, and fires an app action to refresh the today tab. The fields are shared state that every
 * handler reads and writes, and view updates happen only between attach and detach. Analytics
 * events are sent as key/value maps.
 */
package com.lorbetra.welvolor.ui.dailytracking.weight

import com.lorbetra.welvolor.analytics.SendEvent
import com.lorbetra.welvolor.core.appactions.domain.SendAppActionUseCase
import com.lorbetra.welvolor.core.appactions.domain.entity.AppActions
import com.lorbetra.welvolor.core.utils.resourceprovider.ResourceProvider
import com.lorbetra.welvolor.profile.apiclient.UserProfileDomainModel
import com.lorbetra.welvolor.ui.dailytracking.entity.WeightType
import com.lorbetra.welvolor.ui.dailytracking.entity.WeightValue
import com.lorbetra.welvolor.ui.dailytracking.weight.adapter.UIMapperKt.convertKgToLbsWeight
import com.lorbetra.welvolor.ui.dailytracking.weight.adapter.UIMapperKt.convertLbsToKgWeight
import com.lorbetra.welvolor.ui.dailytracking.weight.adapter.UIMapperKt.convertWeight
import com.lorbetra.welvolor.ui.dailytracking.weight.adapter.UIMapperKt.getConvertWeightFormat
import com.lorbetra.welvolor.ui.dailytracking.weight.domain.DeleteEntryUseCase
import com.lorbetra.welvolor.ui.dailytracking.weight.domain.GetInitialWeightDataUseCase
import com.lorbetra.welvolor.ui.dailytracking.weight.domain.RecordWeightUseCase
import com.lorbetra.welvolor.ui.dailytracking.weight.entity.EntryDomainEntity
import com.lorbetra.welvolor.ui.dailytracking.weight.entity.InitialData
import com.lorbetra.welvolor.ui.dailytracking.weight.entity.PeriodType
import com.lorbetra.welvolor.ui.dailytracking.weight.entity.WeightGraphEntity
import timber.log.Timber
import java.time.LocalDate
import java.time.LocalDateTime
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class TrackWeightPresenter @Inject constructor(
    private val getInitialWeightDataUseCase: GetInitialWeightDataUseCase,
    private val deleteEntryUseCase: DeleteEntryUseCase,
    private val recordWeightUseCase: RecordWeightUseCase,
    private val sendAppActionUseCase: SendAppActionUseCase,
    private val resourceProvider: ResourceProvider,
    private val sendEvent: SendEvent
) : TrackWeightContract.Presenter, CoroutineScope {

    /**
     * Each read builds a new Job, so every launch gets its own job rather than one shared parent,
     * and runs on the main dispatcher so view calls stay on the main thread.
     */
    override val coroutineContext: CoroutineContext
        get() = Job() + Dispatchers.Main

    private var user: UserProfileDomainModel? = null
    private var view: TrackWeightContract.View? = null

    /**
     * currentWeightValue is held in the unit of goalValue.weightType; the 70 default is what
     * attach shows before the loaded data replaces it.
     */
    var goalValue: WeightValue = WeightValue.default()
    var currentWeightValue: Float = 70f

    private val debouncer = Debouncer(this)

    /**
     * Graph cache keyed by period; selectablePeriod chooses which entry is shown and starts as
     * WEEK, and a missing entry falls back to WeightGraphEntity.DEFAULT.
     */
    private var mapOfTabGraph: Map<PeriodType, WeightGraphEntity> = emptyMap()
    private var selectablePeriod: PeriodType = PeriodType.WEEK

    private fun getInitialData() = launch {

        getInitialWeightDataUseCase().onSuccess {
            getInitialWeightDataSuccess(it)
        }.onFailure {
            onError(it)
        }
    }

    /**
     * goalValue must be assigned before the start weight is converted, because the conversion uses
     * the goal's unit type.
     */
    private fun getInitialWeightDataSuccess(it: InitialData) {
        user = it.user
        mapOfTabGraph = it.graphData
        goalValue = it.goalWeight
        currentWeightValue = convertKgToLbsWeight(goalValue.weightType, it.startWeight)
        val value = "${getConvertWeightFormat().format(goalValue.value)} ${resourceProvider.getString(goalValue.weightType.textRes)}"
        view?.setGoalWeightValue(value)
        view?.setGraphData(mapOfTabGraph[selectablePeriod] ?: WeightGraphEntity.DEFAULT)
        updateCurrentTextWeight()
    }

    /**
     * Step per tap depends on the goal unit: 70.0 in KG becomes 70.1 after one plus tap, while
     * 150.0 in LBS becomes 150.2.
     */
    private fun getValueStep() = when (goalValue.weightType) {
        WeightType.KG -> 0.1f
        WeightType.LBS -> 0.2f
    }

    private fun onError(e: Throwable) {
        Timber.e(e)
        view?.showErrorMessage()
    }

    /**
     * Fire-and-forget: the result of sending the UpdateWeight action is ignored.
     */
    private fun refreshTodayTab() {
        launch {
            sendAppActionUseCase(AppActions.UpdateWeight)
        }
    }

    /**
     * currentWeightValue and goalValue are read when the debounced block runs, not when it is
     * scheduled, so the saved value is whatever the latest taps left; increase only reflects the
     * tap that scheduled this run.
     */
    private fun saveWeightChanges(increase: Boolean) {
        debouncer.invoke(500) {
            recordWeightUseCase(currentWeightValue, goalValue, user = user).onSuccess {
                sendRecordWeightEvent(increase)
                // For every period, today's record is replaced in place so the list order stays
                // the same, or appended if absent; the stored value is converted back to kg.
                // Mapping entries yields a list, so associateBy rebuilds the map keyed by each
                // graph's own periodType.
                mapOfTabGraph = mapOfTabGraph.map {
                    val todayEntry = LocalDate.now()
                    val listOfRecord = it.value.records.toMutableList()
                    val currentDateRecord = listOfRecord.find { it.date == todayEntry }
                    val newValueKg = convertLbsToKgWeight(goalValue.weightType, currentWeightValue)
                    if (currentDateRecord != null) {
                        val position = listOfRecord.indexOf(currentDateRecord)
                        listOfRecord.removeAt(position)
                        listOfRecord.add(position, currentDateRecord.copy(value = newValueKg))
                    } else {
                        listOfRecord.add(EntryDomainEntity(newValueKg, todayEntry))
                    }
                    it.value.copy(records = listOfRecord)
                }.associateBy { it.periodType }

                view?.setGraphData(
                    mapOfTabGraph[selectablePeriod] ?: WeightGraphEntity.DEFAULT
                )
            }.onFailure {
                onError(it)
            }
        }
    }

    /**
     * Shared by load, taps, goal changes and updateWeight so the label always uses the current
     * unit's text resource.
     */
    private fun updateCurrentTextWeight() {
        val weightText = getConvertWeightFormat().format(currentWeightValue)
        val weightSymbol = resourceProvider.getString(goalValue.weightType.textRes)
        view?.setCurrentWeightValue("${weightText} ${weightSymbol}")
    }

    /**
     * Order matters: the view is set first so the immediate label and the later load results can
     * reach it, then the view event and the period event for the current tab are sent.
     */
    override fun attach(viewToAttach: TrackWeightContract.View) {
        view = viewToAttach
        updateCurrentTextWeight()
        getInitialData()
        sendViewWeightTracking()
        sendSelectPeriodWeightTracking()
    }

    /**
     * On success the whole initial data set is reloaded, which also resets currentWeightValue from
     * the start weight.
     */
    fun deleteEntry(date: LocalDate) {
        launch {
            deleteEntryUseCase(date).onSuccess {
                getInitialData()
            }.onFailure {
                onError(it)
            }
        }
    }

    /**
     * Only drops the view; coroutines already launched keep running and update fields, but their
     * view calls become no-ops.
     */
    override fun detach() {
        view = null
    }

    /**
     * Updates the label immediately and leaves persistence to the debounced save.
     */
    fun minusWeightClicked() {
        currentWeightValue -= getValueStep()
        updateCurrentTextWeight()
        saveWeightChanges(false)
        refreshTodayTab()
    }

    /**
     * Tab clicks only switch which cached graph is shown; no data is reloaded.
     */
    override fun onTabMonthClick() {
        selectablePeriod = PeriodType.MONTH
        view?.setGraphData(mapOfTabGraph[selectablePeriod] ?: WeightGraphEntity.DEFAULT)
        sendSelectPeriodWeightTracking()
    }

    override fun onTabThreeMonthClick() {
        selectablePeriod = PeriodType.THREE_MONTH
        view?.setGraphData(mapOfTabGraph[selectablePeriod] ?: WeightGraphEntity.DEFAULT)
        sendSelectPeriodWeightTracking()
    }

    override fun onTabWeekClick() {
        selectablePeriod = PeriodType.WEEK
        view?.setGraphData(mapOfTabGraph[selectablePeriod] ?: WeightGraphEntity.DEFAULT)
        sendSelectPeriodWeightTracking()
    }

    fun plusWeightClicked() {
        currentWeightValue += getValueStep()
        updateCurrentTextWeight()
        saveWeightChanges(true)
        refreshTodayTab()
    }

    /**
     * When the unit changes, the current weight is converted to the new unit before goalValue is
     * replaced, since later formatting and steps use goalValue's unit.
     */
    fun updateGoalValue(weightValue: WeightValue) {
        if (weightValue.weightType != goalValue.weightType) {
            currentWeightValue = convertWeight(weightValue.weightType, currentWeightValue)
        }
        goalValue = weightValue
        val value = "${getConvertWeightFormat().format(goalValue.value)} ${resourceProvider.getString(goalValue.weightType.textRes)}"
        view?.setGoalWeightValue(value)
        // Every cached period graph gets the new goal so switching tabs shows it too.
        mapOfTabGraph = mapOfTabGraph.map {
            it.value.copy(goalWeight = goalValue)
        }.associateBy { it.periodType }
        updateCurrentTextWeight()
        view?.setGraphData(mapOfTabGraph[selectablePeriod] ?: WeightGraphEntity.DEFAULT)
    }

    /**
     * Records a weight for any date and reloads all data on success; only an entry for today also
     * updates the on-screen current weight.
     */
    fun updateWeight(newValue: Float, localDateTime: LocalDateTime) {
        launch {
            recordWeightUseCase(newValue, goalValue, localDateTime, user).onSuccess {
                getInitialData()
                if (localDateTime.toLocalDate() == LocalDate.now()) {
                    currentWeightValue = newValue
                    updateCurrentTextWeight()
                }
            }.onFailure {
                onError(it)
            }
        }
    }

    /**
     * isMore maps to the event value "increased" or "decreased".
     */
    private fun sendRecordWeightEvent(isMore: Boolean) {
        val value = if (isMore) "increased" else "decreased"
        val eventWeightIncrease = mapOf(
                "eventType" to "click",
                "clickType" to "actionClick",
                "screenName" to SCREEN_NAME,
                "elementName" to "weight_changed",
                "elementType" to "button",
                "eventAction" to "weight",
                "eventValue" to value,
            )
        sendEvent.sendSnowplowEvent(eventWeightIncrease)
    }

    private fun sendSelectPeriodWeightTracking() {
        // The timeframe value comes from PeriodType.eventName for the currently selected period.
        val selectablePeriodName = PeriodType.eventName(selectablePeriod)
        val eventVal = mapOf(
                "eventType" to "click",
                "clickType" to "actionClick",
                "screenName" to SCREEN_NAME,
                "elementName" to "timeframe_selection",
                "elementType" to "button",
                "eventAction" to "timeframe",
                "eventValue" to selectablePeriodName
            )
        sendEvent.sendSnowplowEvent(eventVal)
    }

    /**
     * A view event carries only the event type and screen name, with no click fields.
     */
    private fun sendViewWeightTracking() {
        sendEvent.sendSnowplowEvent(
            mapOf(
                "eventType" to "view",
                "screenName" to SCREEN_NAME,
            )
        )
    }

    companion object {
        private const val SCREEN_NAME = "weightTracker"
    }
}
