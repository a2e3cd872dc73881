/*
 * Lets the user pick which of four dayparts the action passed in the "action" intent extra belongs
 * to, then saves that choice into the daily plan. onCreate reads the extra, loads the daypart
 * action lists in the background and pre-checks the matching checkboxes. Each checkbox listener
 * adds the action to, or removes it from, its daypart's list in actionList. The save button sends
 * an analytics click event, writes the edited actionList through
 * daypartRepository.updateDailyPlan, then either goes home or shows an error. actionList and
 * actionModel are state shared by the loading coroutine, the listeners and the save handler.
 */
package com.lorbetra.welvolor.daypartReminderSelection

import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.MenuItem
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import com.lorbetra.welvolor.DayActionsUseCase
import com.lorbetra.welvolor.DayPartingStatus
import com.lorbetra.welvolor.DaypartRepository
import com.lorbetra.welvolor.analytics.SendEvent
import com.lorbetra.welvolor.analytics.snowplow.ContentContext
import com.lorbetra.welvolor.analytics.snowplow.ScreenContext
import com.lorbetra.welvolor.core.BaseActivity
import com.lorbetra.welvolor.core.EventHandler
import com.lorbetra.welvolor.core.Navigator
import com.lorbetra.welvolor.core.net.Failure
import com.lorbetra.welvolor.core.net.Success
import com.lorbetra.welvolor.daypartsonboarding.R
import com.lorbetra.welvolor.db.daypart.DaypartActions
import com.lorbetra.welvolor.di.InjectHelper
import com.lorbetra.welvolor.eventsbus.DaypartBus
import com.lorbetra.welvolor.eventsbus.DaypartBusEvent
import com.lorbetra.welvolor.models.DayActionDomainModel
import com.google.android.material.snackbar.Snackbar
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.android.synthetic.main.activity_action_daypart_selection.*
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ActionDaypartSelectionActivity : BaseActivity(), CoroutineScope {
    override val SCREEN_NAME = "actionDayPartSelection"
    override val SCREEN_CONTENT_TYPE = "action"
    /**
     * Stays null until onCreate finds an action extra, then holds that action's id as a string.
     */
    override var SCREEN_CONTENT_ID : String? = null

    @Inject
    lateinit var dayActionsUseCase: DayActionsUseCase

    /**
     * Assigned only inside the loading coroutine, so listeners and the save handler check
     * isInitialized first; the user can tap before loading finishes.
     */
    private lateinit var actionList: List<DaypartActions>

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var sendEvent : SendEvent

    @Inject
    lateinit var daypartRepository: DaypartRepository

    @Inject
    lateinit var dayPartingStatus: DayPartingStatus

    /**
     * Starts as the intent extra, then is swapped for the loaded element with the same id, so
     * later contains and minus checks compare against an element of those lists.
     */
    private lateinit var actionModel : DayActionDomainModel

    private val job: CompletableJob = Job()

    /**
     * A plain launch runs on IO. launch(Dispatchers.Main) replaces only the dispatcher and keeps
     * this job, so the cancel in onDestroy stops both kinds of coroutine.
     */
    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.IO

    override val eventHandler: EventHandler? get() {
        return sendEvent
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before any @Inject field is read, for example dayPartingStatus a few lines
        // below.
        InjectHelper.injectActivityFromAppModule(applicationContext, this)
        setContentView(R.layout.activity_action_daypart_selection)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        // Show the Up button in the action bar.
        supportActionBar?.setHomeButtonEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        val maybeExtra = intent?.getParcelableExtra<DayActionDomainModel>("action")

        // Without the extra nothing below runs: no title, no listeners and no loading, so the save
        // button never responds.
        maybeExtra?.let {
            actionModel = maybeExtra
            val title = maybeExtra.title
            val actionID = actionModel.id

            // Read once when the screen is created; its id "1" to "4" picks the checkbox to
            // pre-check once loading is done.
            val  dayPart = dayPartingStatus.getDayPartByTime()

            SCREEN_CONTENT_ID = actionID.toString()

            // The body suspends on the IO call, so the checkbox updates below only run after
            // onCreate has attached the listeners. Each update therefore also fires a listener.
            launch(Dispatchers.Main) {
                actionList = withContext(Dispatchers.IO) { dayActionsUseCase.getDaypartActions() }
                // With fewer than four lists the toast shows, and every listener skips its list
                // edits because of its size == 4 guard.
                if (actionList.size < 4){
                    withContext(Dispatchers.Main) {
                        Toast.makeText(applicationContext, "Some Dayparts are missing, we are investigating this issue.", Toast.LENGTH_LONG).show()
                    }
                }
                if (actionList.size > 0) {
                    val max = actionList.size-1
                    // List index i maps to checkbox i + 1. For example, an action found in
                    // actionList[2] checks checkBox3. Indices above 3 match no checkbox.
                    for (i in 0..max) {
                        // check if the list contains the current action. Then set the checkbox as checked.
                        val list = actionList[i].actions
                        list.forEach {
                            if (it.id == actionID) {
                                actionModel = it
                                when (i) {
                                    0 -> checkBox.isChecked = true
                                    1 -> checkBox2.isChecked = true
                                    2 -> checkBox3.isChecked = true
                                    3 -> checkBox4.isChecked = true
                                }
                            }
                        }
                    }
                }
                // The current daypart is checked even when the action was not in it. Its listener
                // then appends actionModel to that daypart's list, so a save puts the action there
                // unless the user unchecks it.
                withContext(Dispatchers.Main) {
                    // select the current daypart
                    when (dayPart.id) {
                        "1" -> checkBox.isChecked = true
                        "2" -> checkBox2.isChecked = true
                        "3" -> checkBox3.isChecked = true
                        "4" -> checkBox4.isChecked = true
                    }
                }
            }

            supportActionBar?.setTitle(title)

            // Edits stay in memory until save. Unchecking builds a new list without actionModel,
            // and checking appends actionModel only if it is absent, so repeated checks never add
            // duplicates.
            checkBox.setOnCheckedChangeListener { buttonView, isChecked ->
                checkButtonState()
                if (::actionList.isInitialized && actionList.size == 4) {
                    if (isChecked) {
                        if (!actionList[0].actions.contains(actionModel)) {
                            val tempList = actionList[0].actions
                            actionList[0].actions = tempList + actionModel
                        }
                    } else {
                        if (actionList[0].actions.contains(actionModel)) {
                            val tempList = actionList[0].actions
                            actionList[0].actions = tempList - actionModel
                        }
                    }
                }
            }

            // Same as the first checkbox, applied to actionList[1].
            checkBox2.setOnCheckedChangeListener { buttonView, isChecked ->
                checkButtonState()
                if (::actionList.isInitialized && actionList.size == 4) {
                    if (isChecked) {
                        if (!actionList[1].actions.contains(actionModel)) {
                            val tempList = actionList[1].actions
                            actionList[1].actions = tempList + actionModel
                        }
                    } else {
                        if (actionList[1].actions.contains(actionModel)) {
                            val tempList = actionList[1].actions
                            actionList[1].actions = tempList - actionModel
                        }
                    }
                }
            }

            // Same as the first checkbox, applied to actionList[2].
            checkBox3.setOnCheckedChangeListener { buttonView, isChecked ->
                checkButtonState()
                if (::actionList.isInitialized && actionList.size == 4) {
                    if (isChecked) {
                        if (!actionList[2].actions.contains(actionModel)) {
                            val tempList = actionList[2].actions
                            actionList[2].actions = tempList + actionModel
                        }
                    } else {
                        if (actionList[2].actions.contains(actionModel)) {
                            val tempList = actionList[2].actions
                            actionList[2].actions = tempList - actionModel
                        }
                    }
                }
            }

            // Same as the first checkbox, applied to actionList[3].
            checkBox4.setOnCheckedChangeListener { buttonView, isChecked ->
                checkButtonState()
                if (::actionList.isInitialized && actionList.size == 4) {
                    if (isChecked) {
                        if (!actionList[3].actions.contains(actionModel)) {
                            val tempList = actionList[3].actions
                            actionList[3].actions = tempList + actionModel
                        }
                    } else {
                        if (actionList[3].actions.contains(actionModel)) {
                            val tempList = actionList[3].actions
                            actionList[3].actions = tempList - actionModel
                        }
                    }
                }
            }


            // Sends the whole actionList, including the lists the user did not touch, to the
            // repository.
            save_action.setOnClickListener {
                if (!::actionList.isInitialized) return@setOnClickListener
                sendAddClickEvent()
                // Runs on the scope's IO dispatcher, so only the error UI is switched to Main.
                launch {
                    // update the daily plan with the selected dayparts.
                    val result = daypartRepository.updateDailyPlan(actionList)
                    if(result is Success){
                        val plansUpdated = result.data
                        // Tells bus subscribers that reminders changed before leaving for the
                        // "today" home screen.
                        DaypartBus.send(DaypartBusEvent.ReminderUpdated())
                        navigator.goHome(this@ActionDaypartSelectionActivity,"today")
                    }

                    // A Failure whose error is null shows nothing and leaves the user on this
                    // screen.
                    if (result is Failure) {
                        if (result.error != null) {
                            withContext(Dispatchers.Main) { showErrorMessage() }
                        }
                    }
                }
            }
        }
    }

    /**
     * Save is enabled and tinted green when at least one daypart is checked. It is disabled and
     * tinted grey when none is, so an action can't be saved with no daypart. This runs only when a
     * checkbox changes.
     */
    private fun checkButtonState() {
        if (checkBox.isChecked || checkBox2.isChecked || checkBox3.isChecked || checkBox4.isChecked) {
            save_action.isClickable = true
            save_action.setEnabled(true)
            save_action.background.setColorFilter(Color.parseColor("#41CD8C"), PorterDuff.Mode.MULTIPLY)
        } else {
            save_action.setClickable(false)
            save_action.setEnabled(false)
            save_action.background.setColorFilter(Color.GRAY, PorterDuff.Mode.MULTIPLY)
        }
    }

    /**
     * Up closes the screen without saving, so any checkbox edits are lost.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // This ID represents the Home or Up button. In the case of this
                // activity, the Up button is shown.
                finish()
                return true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels any loading or saving coroutine still pending for this activity.
        job.cancel()
    }

    /**
     * Builds one screen context for the action plus one daypart content context for each checked
     * box, each carrying the daypart number and a total of 4. For example, with checkBox and
     * checkBox3 checked, three contexts are sent: the screen, daypart 1 and daypart 3.
     */
    fun sendAddClickEvent() {

        val snplPropertiesMap = sendEvent.createSNPLPropertiesMap(
            eventType  = "click",
            clickType = "navigationClick"
        )
        val contexts = ArrayList<Any>()

        val screenContext = ScreenContext()
        // actionModel is always set here, because this is only called from the save handler, which
        // exists only when the extra was present.
        screenContext.addProperties(SCREEN_NAME, SCREEN_CONTENT_TYPE, actionModel.id.toInt())
        contexts.add(screenContext)

        if (checkBox.isChecked) {
            val contentContext = ContentContext()
            //id = 1
            contentContext.addProperties("daypart",1, 1, 4)
            contexts.add(contentContext)
        }

        if (checkBox2.isChecked) {
            val contentContext = ContentContext()
            //id = 2
            contentContext.addProperties("daypart",2, 2, 4)
            contexts.add(contentContext)
        }

        if (checkBox3.isChecked) {
            val contentContext = ContentContext()
            //id = 3
            contentContext.addProperties("daypart",3, 3, 4)
            contexts.add(contentContext)
        }

        if (checkBox4.isChecked) {
            val contentContext = ContentContext()
            //id = 4
            contentContext.addProperties("daypart",4, 4, 4)
            contexts.add(contentContext)
        }

        sendEvent.sendCustomContextsSnowplowEvent(
            snplPropertiesMap,
            contexts
        )

    }

    /**
     * Always shows the no-connection message, whatever error the repository returned.
     */
    fun showErrorMessage() {
        val snackbar = Snackbar
            .make(constraint_layout, R.string.error_no_connection, Snackbar.LENGTH_LONG)
        snackbar.show()
    }
}
