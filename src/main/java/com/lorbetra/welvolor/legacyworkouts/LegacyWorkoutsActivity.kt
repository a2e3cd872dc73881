/*
 * Shows the user's legacy workouts behind a paywall check and plays the one they pick. On create
 * it injects dependencies and sets up the toolbar. A main-scope coroutine then checks the paywall.
 * When it is open, it loads the legacy workouts, shows them sorted by title and reveals the
 * content card; otherwise it opens the sales screen, and both paths stop the archived-workout
 * timing trace. Picking a row fetches the full workout from the workout repository, sends a click
 * event and hands the workout to the navigator for playback.
 */
package com.lorbetra.welvolor.legacyworkouts

import android.os.Bundle
import android.view.View
import android.widget.ProgressBar

import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.lorbetra.welvolor.App
import com.lorbetra.welvolor.R
import com.lorbetra.welvolor.analytics.SendEvent
import com.lorbetra.welvolor.core.BaseActivity
import com.lorbetra.welvolor.core.DeviceData
import com.lorbetra.welvolor.core.EventHandler
import com.lorbetra.welvolor.core.NavigationTarget
import com.lorbetra.welvolor.core.Navigator
import com.lorbetra.welvolor.core.extentions.gone
import com.lorbetra.welvolor.core.net.Failure
import com.lorbetra.welvolor.core.net.Result
import com.lorbetra.welvolor.core.net.Success
import com.lorbetra.welvolor.paywall.PayWall
import com.lorbetra.welvolor.tracingoftime.TracingOfTimeNamingEnum
import com.lorbetra.welvolor.tracingoftime.TracingOfTimeTracker
import com.lorbetra.welvolor.workout.Workout
import com.lorbetra.welvolor.workout.WorkoutRepository

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.awaitFirstOrNull

import timber.log.Timber

import java.util.concurrent.TimeUnit

import javax.inject.Inject

class LegacyWorkoutsActivity : BaseActivity() {
    override val SCREEN_NAME: String
        get() = "pastWorkoutTab"
    override val SCREEN_CONTENT_TYPE: String? = null
    override var SCREEN_CONTENT_ID: String? = null
    @Inject
    lateinit var legacyWorkoutRepository: LegacyWorkoutRepository
    @Inject
    lateinit var navigator: Navigator
    @Inject
    lateinit var deviceData: DeviceData
    @Inject
    lateinit var sendEvent: SendEvent
    @Inject
    lateinit var payWall: PayWall
    @Inject
    lateinit var workoutRepository: WorkoutRepository
    @Inject
    lateinit var tracingOfTimeTracker: TracingOfTimeTracker
    /**
     * Keeps the workouts in load order, not display order; play reads it for the click position
     * and the total count, and it stays empty when loading fails or the paywall is closed.
     */
    private var workoutsList: List<LegacyWorkout> = emptyList()
    /**
     * Main-dispatcher scope, so the coroutines below can update views directly; it is cancelled in
     * onDestroy.
     */
    private val uiScope = MainScope()
    override val eventHandler: EventHandler
        get() = sendEvent

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to happen before the coroutine reads payWall and the repositories, since
        // reading an unset lateinit field throws.
        App.getAppComponent().inject(this)
        setContentView(R.layout.activity_legacy_workouts)
        setupToolbar()
        uiScope.launch {
            when {
                payWall.isOpen() -> {
                    val wo: Result<List<LegacyWorkout>> = legacyWorkoutRepository.loadLegacyWorkouts()
                    if (wo is Success) {
                        workoutsList = wo.data
                        // compareValues puts a null title or element ahead of any non-null one, so
                        // titles "Core", null, "Arms" display as null, "Arms", "Core".
                        val items = wo.data.sortedWith(object : java.util.Comparator<LegacyWorkout> {
                            override fun compare(a: LegacyWorkout?, b: LegacyWorkout?): Int {
                                return compareValues(a?.title, b?.title)
                            }
                        })
                        findViewById<RecyclerView>(R.id.legacy_workout_list_recyclerview).apply {
                            layoutManager = LinearLayoutManager(this@LegacyWorkoutsActivity)
                            // The adapter gets the sorted copy while play looks up positions in
                            // workoutsList, so a row's displayed place and its reported position
                            // can differ.
                            adapter = LegacyWorkoutAdapter(items) { selectWorkout(it) }
                            // Add divider between rows
                            val drawable = ContextCompat.getDrawable(this.context, R.drawable.divider_line)
                            // The divider is added only when the drawable resolves; otherwise rows
                            // show with no separator.
                            if(drawable!=null)
                                this.addItemDecoration(LegacyWorkoutDivider(drawable))
                        }
                    }
                    // On failure the error is only logged, so the card below is still shown, with
                    // no list attached.
                    if (wo is Failure) {
                        wo.error?.let { Timber.e(it) }
                    }
                    // Runs after both success and failure, so the spinner is always swapped for
                    // the card once loading ends.
                    findViewById<CardView>(R.id.contentCv).visibility = View.VISIBLE
                    findViewById<ProgressBar>(R.id.legacy_workout_list_progressbar).gone()
                    stopTracing(SCREEN_NAME, TracingOfTimeNamingEnum.ARCHIVED_WORKOUT)
                }
                else -> {
                    stopTracing(SCREEN_NAME, TracingOfTimeNamingEnum.ARCHIVED_WORKOUT)
                    // With the paywall closed, the list is never loaded and the user is sent to
                    // the sales screen with the Previous target.
                    navigator.showSalesScreen(this@LegacyWorkoutsActivity, NavigationTarget.Previous)
                }
            }
       }
    }

    private fun stopTracing(screenName: String, totne: TracingOfTimeNamingEnum) {
        tracingOfTimeTracker.stopTracing(screenName, totne)
    }

    override fun onDestroy() {
        // Cancelling before super stops pending loads from touching views or navigating after the
        // activity is destroyed.
        uiScope.cancel()
        super.onDestroy()
    }

    private fun setupToolbar() {
        setSupportActionBar(findViewById(R.id.archivedWorkoutsToolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        //set listener for navigation click
        findViewById<Toolbar>(R.id.archivedWorkoutsToolbar).setNavigationOnClickListener {
            onBackPressed()
        }
    }

    fun selectWorkout(workout: LegacyWorkout) {
        Timber.d("Playing workout: $workout")
        uiScope.launch {
                try {
                    var workout2: Workout?
                    val observable = workoutRepository.loadWorkout(workout.id, "legacy")

                    // Suspends until the first emission; if the source completes empty the result
                    // is null and nothing plays, and thrown errors fall to the catch below, which
                    // only logs them.
                    workout2 =
                        observable.awaitFirstOrNull()
                    if (workout2 != null)
                        play(workout2)


                } catch (e: java.lang.Exception) {
                    Timber.d("error form rx:" + e.localizedMessage)
                }

        }
    }

    private fun play(wo: Workout) {
        // contentPosition is the 1-based position in the list as loaded, not as displayed; a
        // workout at index 2 gives "3", and one not found gives -1 + 1 = "0".
        val event = sendEvent.createSNPLPropertiesMap(
            "click",
            SCREEN_NAME,
            contentType = "workout",
            contentId = wo.id.toString(),
            contentPosition = workoutsList.indexOfFirst { it.id == wo.id.toLong() }.inc().toString(),
            contentMaxPosition = workoutsList.size.toString(),
            clickType = "navigationClick"
        )
        sendEvent.sendSnowplowEvent(event)
        // The click event is sent before navigation, so it is recorded even if playback fails to
        // start.
        navigator.playWorkout(
            activity = this,
            workoutId = wo.id,
            title = wo.title,
            metas = wo.metadata,
            videoUri = wo.workoutVideo.playlistUrl,
            videoMP4 = wo.workoutVideo.highQualityMp4,
            thumb = wo.image.largeUrl,
            duration = TimeUnit.SECONDS.toMinutes(wo.duration.toLong()).toInt(),
            bingeSpeech = wo.bingeSpeech ?: "",
            isBingeWorkout = false,
            offlinePlayback = false,
            imageUrl = wo.image.originalUrl ?: wo.image.largeUrl ?: "",
        )
    }
}
