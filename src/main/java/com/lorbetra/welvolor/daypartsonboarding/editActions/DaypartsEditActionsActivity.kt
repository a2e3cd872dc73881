/*
 * Shows one daypart's actions for editing. A spinner stays up until the presenter's actions
 * LiveData delivers a daypart. The activity then builds a flat row list with two label rows and
 * hands it, with the presenter, to the adapter. The Done button asks the presenter to save and
 * logs a click, and the presenter later calls goBack to close with a result. The presenter is
 * attached in onCreate after injection and detached in onDestroy.
 */
package com.lorbetra.welvolor.daypartsonboarding.editActions

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorbetra.welvolor.analytics.SendEvent
import com.lorbetra.welvolor.core.extentions.gone
import com.lorbetra.welvolor.core.extentions.visible
import com.lorbetra.welvolor.daypartsonboarding.R
import com.lorbetra.welvolor.di.InjectHelper
import com.lorbetra.welvolor.models.DayActionDomainModel
import com.lorbetra.welvolor.models.DaypartDomainModel
import com.lorbetra.welvolor.util.sortByActionSandwichType
import com.google.android.material.snackbar.Snackbar
import javax.inject.Inject

class DaypartsEditActionsActivity : AppCompatActivity(), DaypartsEditActionsContract.View {

    /**
     * The caller gets RESULT_OK only when actionChanged is true and RESULT_CANCELED otherwise; in
     * both cases an empty Intent is returned and the activity closes.
     */
    override fun goBack(actionChanged: Boolean) {
        val returnIntent = Intent()
        if (actionChanged)
            setResult(Activity.RESULT_OK, returnIntent)
        else
            setResult(Activity.RESULT_CANCELED, returnIntent)
        finish()
    }

    @Inject
    lateinit var presenter: DaypartsEditActionsContract.Presenter

    @Inject
    lateinit var sendEvent: SendEvent

    /**
     * Holds the id exactly as received in the intent. It is overwritten in onCreate before
     * onResume reads it, and is sent as the daypart property of every analytics event.
     */
    var daypartId: String = "1"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edit_actions)
        // Must run before presenter or sendEvent is used, since both are lateinit and reading them
        // earlier throws UninitializedPropertyAccessException.
        InjectHelper.injectActivityFromAppModule(this.applicationContext, this)

        this.daypartId = intent.getStringExtra("daypartId") ?: ""
        val dayPartId = this.daypartId.toInt()

        // The presenter gets this view and the numeric id before actions is observed below.
        presenter.attach(this, dayPartId)

        // 0 means no title resource was passed, so the layout's own title text is left unchanged.
        val title: Int = intent.getIntExtra("daypartTitle", 0)
        if (title != 0) {
            val text_title_view: TextView = findViewById(R.id.txt_edit_title)
            text_title_view.setText(getString(title))
        }
        // save the edited actions and report the click
        val donebutton = findViewById<Button>(R.id.button_edit_done)
        donebutton.setOnClickListener {
            presenter.saveEditedAction()
            sendClickEvent()
        }
        // The spinner stays visible until a non-null daypart arrives, because null emissions are
        // skipped by the let below.
        val loadingview = findViewById<ProgressBar>(R.id.progressbar)
        loadingview.visible()
        presenter.actions.observe(
            this,
            Observer { daypart ->
                daypart?.let {
                    // hide loading and display view
                    donebutton.visible()
                    loadingview.gone()
                    val recyclerView = findViewById<RecyclerView>(R.id.actions_list)
                    recyclerView.visible()

                    // set data & adapter
                    // labels are in this data set as a row

                    val dataList = mutableListOf<DayActionDomainModel>()

                    val shortlabel = getString(R.string.a_daypart_recommened)
                    // A label row is a placeholder model carrying only the title, with -1 in the
                    // numeric slot. The adapter recognises it by comparing its title with these
                    // same strings. For example, 3 actions and 2 moreActions give 7 rows: a label
                    // at 0, actions at 1 to 3, a label at 4 and more actions at 5 and 6.
                    val quicklabel = DayActionDomainModel(shortlabel, "", "", -1, "", "", "")
                    dataList.add(quicklabel)

                    dataList.addAll(daypart.actions.sortByActionSandwichType())

                    val morelabel = getString(R.string.a_daypart_more)
                    val extralabel = DayActionDomainModel(morelabel, "", "", -1, "", "", "")
                    dataList.add(extralabel)

                    dataList.addAll(daypart.moreActions.sortByActionSandwichType())

                    // set layout managers
                    recyclerView.layoutManager = LinearLayoutManager(recyclerView.context, RecyclerView.VERTICAL, false)
                    // Every emission builds a new adapter and replaces all rows. The adapter gets
                    // the presenter so that row toggles reach it directly.
                    recyclerView.adapter = DaypartsEditActionsAdapter(dataList, presenter)
                }
            }
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detach()
    }

    // required for back arrow
    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        // The Up button never calls saveEditedAction and always returns RESULT_CANCELED.
        android.R.id.home -> {
            // Respond to the action bar's Up/Home button
            val intent = Intent()
            setResult(Activity.RESULT_CANCELED, intent)
            finish()
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    // asana analytics
    override fun onResume() {
        // Runs on every resume, including a return from the background, so one visit can send
        // several view events.
        super.onResume()
        val properties = sendEvent.createSNPLPropertiesMap("view", "dayPartActionsEdit", "dayPart", this.daypartId)
        this.sendEvent.sendSnowplowEvent(properties)
    }

    override fun sendClickEvent() {
        // Arguments are positional; the nulls fill the slots between the button properties and the
        // final "navigationClick" value.
        val properties = sendEvent.createSNPLPropertiesMap(
            "click",
            "dayPartActionsEdit",
            "dayPart",
            this.daypartId,
            "update_actions",
            "button",
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            "navigationClick"
        )
        this.sendEvent.sendSnowplowEvent(properties)
    }

    /**
     * The Snackbar is anchored to the root layout and always shows the no-connection message.
     */
    override fun showErrorMessage() {
        Snackbar.make(
            findViewById(R.id.edit_actions_constraint_layout),
            R.string.error_no_connection,
            Snackbar.LENGTH_LONG
        ).show()
    }
}
