/*
 * Shows the post-quiz mood question as a two-column grid of shuffled cards and reports each
 * interaction as a Snowplow event. Tapping a card logs its position and moves to the advice screen
 * with its feeling type. Leaving by the close button or system back schedules an evening reminder,
 * opens home and finishes the activity. Dependencies are injected in onViewCreated, so sendEvent
 * and navigator must not be used before the view is created; the back callback only reads them
 * when pressed.
 */
package com.lorbetra.welvolor.ui.dailyquiz.howfeeltoday

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.core.os.bundleOf
import androidx.navigation.Navigation
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.lorbetra.welvolor.App
import com.lorbetra.welvolor.R
import com.lorbetra.welvolor.analytics.SendEvent
import com.lorbetra.welvolor.core.Navigator
import com.lorbetra.welvolor.core.utils.dimen
import com.lorbetra.welvolor.ui.dailyquiz.howfeeltoday.HowFeelTodayUiEntityKt.getAnalyticsName
import com.lorbetra.welvolor.ui.dailyquiz.common.QuizNotificationType
import com.lorbetra.welvolor.ui.dailyquiz.reminderworkers.HowFeelTodayReminderWorker
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class HowFeelTodayFragment : Fragment(R.layout.how_feel_today_fragment) {

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var sendEvent: SendEvent

    /**
     * Resolved lazily from the activity's container, so the lookup happens on first navigation
     * rather than at construction.
     */
    private val navController: NavController by lazy {
        Navigation.findNavController(requireActivity(), R.id.fragmentContainer)
    }

    private val adapter: ListDelegationAdapter<List<HowFeelTodayUiEntity>> by lazy {
        ListDelegationAdapter(
            feelTodayItemAdapterDelegate(this::selectFeelingOption),
        )
    }

    private fun initViews() {
        val mainRv = requireView().findViewById<RecyclerView>(R.id.feelTodayRv)
        val layoutManager = GridLayoutManager(requireContext(), 2)
        mainRv.layoutManager = layoutManager
        mainRv.adapter = adapter
        val spanCount = 2
        val spacing = mainRv.context.dimen(R.dimen.divider_grid_space_size)
        val includeEdge = false
        mainRv.addItemDecoration(GridSpacingItemDecoration(spanCount, spacing, includeEdge, 0))

        val list =
            HowFeelTodayUiEntity.listItems()

        // Shuffled on every view creation, so card order and the logged positions differ between
        // visits.
        adapter.setItems(list.shuffled())
    }

    fun selectFeelingOption(item: HowFeelTodayUiEntity) {
        sendSelectFeelEvent(item)
        // Only the feeling type is passed, so two cards with the same type open the destination
        // with identical arguments.
        navController.navigate(
            R.id.adviceHealthFragment,
            bundleOf("feeling_type" to item.feelingType),
        )
    }

    private fun initListeners() {
        val closeBtn = requireView().findViewById<ImageView>(R.id.feelTodayCloseBtn)
        closeBtn.setOnClickListener {
            sendCloseScreenEvent()
            // Routing through onBackPressed makes the callback registered in onAttach run, so
            // closing also schedules the reminder and goes home.
            requireActivity().onBackPressed()
        }
    }

    private fun sendCloseScreenEvent() {
        val map: MutableMap<String, String> = linkedMapOf(
            "eventType" to "click",
            "clickType" to "navigationClick",
            "screenName" to "postQuizMoodQuestion",
            "elementName" to "dismissModal",
            "elementType" to "swipeGesture",
        )

        sendEvent.sendSnowplowEvent(map)
    }

    private fun sendOpenScreenEvent() {
        val map: MutableMap<String, String> = linkedMapOf(
            "eventType" to "view",
            "screenName" to "postQuizMoodQuestion",
        )

        sendEvent.sendSnowplowEvent(map)
    }

    private fun sendSelectFeelEvent(selectedFeel: HowFeelTodayUiEntity) {
        val adapterItems = adapter.items
        // Position is zero-based in the shuffled list while the max is the count; for example, the
        // third card of six sends elementPosition "2" and elementMaxPosition "6".
        val totalElements = (adapterItems?.size ?: 0).toString()
        val calculatePosition = adapterItems?.indexOf(selectedFeel).toString()

        val map: MutableMap<String, String> = linkedMapOf(
            "eventType" to "click",
            "clickType" to "navigationClick",
            "screenName" to "postQuizMoodQuestion",
            "elementMaxPosition" to totalElements,
            "elementName" to getAnalyticsName(selectedFeel.feelingType),
            "elementType" to "card",
            "elementPosition" to calculatePosition,
        )

        sendEvent.sendSnowplowEvent(map)
    }

    // Schedules the evening reminder only while 18:00 is still ahead today
    private fun setupReminder() {
        val reminderTime = LocalTime.of(18, 0)

        // The one-minute margin skips a delay that would round to nothing: at 17:59:30 the check
        // sees 18:00:30 and schedules nothing, while at 17:58:30 it schedules with a delay of one
        // whole minute, since between truncates.
        if (LocalTime.now().plusMinutes(1).isBefore(reminderTime)) {
            sendScheduleFeelTodayNotificationEvent(reminderTime)
            val minutesUntilEvening =
                ChronoUnit.MINUTES.between(LocalTime.now(), reminderTime)

            val tokenGenerationWork = OneTimeWorkRequest.Builder(HowFeelTodayReminderWorker::class.java)
                .setInitialDelay(minutesUntilEvening, TimeUnit.MINUTES)
                .build()

            // REPLACE under the worker's class name keeps at most one pending reminder; a later
            // back press swaps in a fresh request with the recomputed delay.
            WorkManager
                .getInstance(requireContext())
                .enqueueUniqueWork(HowFeelTodayReminderWorker::class.java.name, ExistingWorkPolicy.REPLACE, tokenGenerationWork)
        }
    }

    private fun sendScheduleFeelTodayNotificationEvent(reminderTime: LocalTime) {
        val eventParams = sendEvent.createSNPLPropertiesMap(
            eventType = "universal",
            eventValue = reminderTime.format(DateTimeFormatter.ofPattern("HHmm")),
            elementType = QuizNotificationType.FEEL_TODAY.key,
            clickType = "schedulePushNotification",
        )

        sendEvent.sendSnowplowEvent(eventParams)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Registered with the fragment as lifecycle owner and enabled from the start, so it
        // intercepts back presses while this fragment is started.
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    setupReminder()
                    navigator.goHome(requireActivity())
                    requireActivity().finish()
                }
            }
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Injection must come before sendOpenScreenEvent, which is the first use of sendEvent.
        App.appComponent.inject(this)

        sendOpenScreenEvent()
        initListeners()
        initViews()
    }
}
