/*
 * Shows a screen for editing the actions of one daypart, backed by an injected presenter to which
 * this activity acts as the contract's View. onCreate injects dependencies, reads the daypart id
 * and an optional title resource from the intent, then attaches the presenter. A progress bar
 * shows until the presenter's actions emit non-null data. That data becomes one list with header
 * rows, handed to an adapter that also gets the presenter. The screen finishes through goBack or
 * the up button with a result code, and view and click analytics events go through SendEvent.
 */
package com.lorbetra.welvolor.daypartsdetail.editActions

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.lorbetra.welvolor.analytics.SendEvent
import com.lorbetra.welvolor.core.extentions.gone
import com.lorbetra.welvolor.core.extentions.visible
import com.lorbetra.welvolor.daypartsonboarding.R
import com.lorbetra.welvolor.daypartsonboarding.editActions.DaypartsEditActionsAdapter
import com.lorbetra.welvolor.daypartsonboarding.editActions.DaypartsEditActionsContract
import com.lorbetra.welvolor.di.InjectHelper
import com.lorbetra.welvolor.models.DayActionDomainModel
import com.lorbetra.welvolor.util.sortByActionSandwichType
import com.google.android.material.snackbar.Snackbar

import javax.inject.Inject

class DaypartsEditActionsActivity : AppCompatActivity(), DaypartsEditActionsContract.View {

    @Inject lateinit var presenter: DaypartsEditActionsContract.Presenter

    @Inject lateinit var sendEvent: SendEvent

    /**
     * Content id for analytics events; onCreate replaces this default with the intent's daypartId
     * extra, or an empty string if that extra is absent.
     */
    var daypartId: String = "1"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_edit_actions)

        // Injection must come before any use of presenter or sendEvent, since both are lateinit.
        InjectHelper.injectActivityFromAppModule(applicationContext, this)

        daypartId = intent.getStringExtra("daypartId") ?: ""
        // The id is parsed with toInt, so the extra must hold a decimal integer string.
        presenter.attach(this, daypartId.toInt())

        // The extra is a string resource id; 0, the default when absent, keeps the layout's own
        // title.
        intent.getIntExtra("daypartTitle", 0).let {
            if (it != 0) findViewById<TextView>(R.id.txt_edit_title).text = getString(it)
        }

        findViewById<Button>(R.id.button_edit_done).setOnClickListener {
            presenter.saveEditedAction()
            // The click event is sent right after asking the presenter to save, whatever the
            // save's outcome.
            sendClickEvent()
        }

        findViewById<ProgressBar>(R.id.progressbar).visible()

        // Runs on every emission; null leaves the progress bar showing.
        presenter.actions.observe(this, {
            if (it != null) {
                findViewById<Button>(R.id.button_edit_done).visible()
                findViewById<ProgressBar>(R.id.progressbar).gone()
                findViewById<RecyclerView>(R.id.actions_list).visible()

                // Rows are a header, sorted actions, a second header, then sorted moreActions.
                // With 3 actions and 2 moreActions that gives 7 rows, with headers at positions 0
                // and 4.
                val actions: MutableList<DayActionDomainModel> = mutableListOf()

                // Header rows carry -1 and empty strings in every field but the title.
                actions.add(DayActionDomainModel(getString(R.string.a_daypart_recommened), "", "", -1, "", "", ""))
                actions.addAll(it.actions.sortByActionSandwichType())
                actions.add(DayActionDomainModel(getString(R.string.a_daypart_more), "", "", -1, "", "", ""))
                actions.addAll(it.moreActions.sortByActionSandwichType())

                findViewById<RecyclerView>(R.id.actions_list).run {
                    layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                    // A new adapter is built on each emission, replacing the old list wholesale.
                    adapter = DaypartsEditActionsAdapter(actions, presenter)
                }

            }
        })

    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with attach in onCreate so the presenter drops this view.
        presenter.detach()
    }

    /**
     * Contract callback that ends the screen with RESULT_OK on success, otherwise RESULT_CANCELED.
     */
    override fun goBack(success: Boolean) {
        if (success) {
            setResult(RESULT_OK, Intent())
        }
        else {
            setResult(RESULT_CANCELED, Intent())
        }

        finish()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Up navigation leaves without saving and reports RESULT_CANCELED.
            android.R.id.home -> {
                setResult(RESULT_CANCELED, Intent())
                finish()
                true
            }

            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Sent on each resume, including returns from other screens, so one visit can log several
        // view events.
        val eventProperties = sendEvent.createSNPLPropertiesMap(
                eventType = "view",
                screenName = "dayPartActionsEdit",
                screenContentType = "dayPart",
                screenContentId = daypartId
        )

        sendEvent.sendSnowplowEvent(eventProperties)

    }

    override fun sendClickEvent() {
        val eventProperties = sendEvent.createSNPLPropertiesMap(
                eventType = "click",
                screenName = "dayPartActionsEdit",
                screenContentType = "dayPart",
                screenContentId = daypartId,
                elementName = "update_actions",
                elementType = "button",
                clickType = "navigationClick"
        )

        sendEvent.sendSnowplowEvent(eventProperties)
    }

    override fun showErrorMessage() {
        // Shown on the layout's root ConstraintLayout with the no-connection message.
        val snackbar = Snackbar.make(findViewById<ConstraintLayout>(R.id.edit_actions_constraint_layout),
                R.string.error_no_connection, Snackbar.LENGTH_LONG)
        snackbar.show()
    }
}
