/*
 * Shows a single day action's title, goal, reason, tips and image on a detail screen. On creation
 * the activity injects its dependencies and attaches itself to the presenter. It then renders a
 * model passed in the intent directly, or asks the presenter to fetch one by daypart id and action
 * id. The presenter calls back into loadActionReminder or cancel, and the progress bar stays
 * visible until content arrives. Each resume asks the presenter to send a view event, and
 * destruction detaches it.
 */
package com.lorbetra.welvolor.daypartsactions

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.MenuItem
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.ScrollView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar

import com.lorbetra.welvolor.analytics.SendEvent
import com.lorbetra.welvolor.core.extentions.gone
import com.lorbetra.welvolor.core.extentions.visible
import com.lorbetra.welvolor.di.InjectHelper
import com.lorbetra.welvolor.models.DayActionDomainModel
import com.lorbetra.welvolor.daypartsonboarding.R
import com.squareup.picasso.Picasso

import javax.inject.Inject

class DaypartsReminderDetailActivity : AppCompatActivity(), DaypartsReminderDetailContract.View {
    @Inject
    lateinit var presenter: DaypartsReminderDetailContract.Presenter

    @Inject
    lateinit var sendEvent: SendEvent

    private val daypartId: String by lazy {
        // A missing extra becomes an empty string, which is handed to the presenter unchanged.
        intent.getStringExtra("daypartId") ?: ""
    }

    private val dayActionDomainModel: DayActionDomainModel? by lazy {
        // Android 13 and later use the typed overload. Older versions cast the untyped result,
        // which yields null if the extra is absent or of another type.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra(DAY_PART_MODEL, DayActionDomainModel::class.java)
        } else {
            intent.getParcelableExtra<Parcelable>(DAY_PART_MODEL) as? DayActionDomainModel
        }
    }

    companion object {
        const val DAY_PART_MODEL = "day_part_model"
    }

    override fun cancel() {
        this.finish()
    }

    override fun loadActionReminder(action: DayActionDomainModel, selected: Boolean) {
        // The content is revealed only once a model is available.
        findViewById<ProgressBar>(R.id.progressbar).gone()
        findViewById<ScrollView>(R.id.main_view).visible()

        title = action.title
        findViewById<TextView>(R.id.action_reminder_goal_description).text = action.goal
        findViewById<TextView>(R.id.action_reminder_reason).text = action.reason
        findViewById<TextView>(R.id.action_reminder_tips_txt).text = action.tips
        Picasso.get().load(action.image).into(findViewById<ImageView>(R.id.action_reminder_img))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_reminder_detail)
        InjectHelper.injectActivityFromAppModule(applicationContext, this)
        setSupportActionBar(findViewById<Toolbar>(R.id.activity_reminder_detail_toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        title = ""
        // Attach must come before loadDayPart so that the presenter's view is set before its
        // coroutine posts results back.
        presenter.attach(this)

        val dap = dayActionDomainModel
        if (dap != null) {
            loadActionReminder(dap, false)
        } else {
            // A missing actionId extra defaults to 0.
            presenter.loadDayPart(daypartId, intent.getLongExtra("actionId", 0L))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detach()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onResume() {
        // The event carries the presenter's stored action id. That id stays -1 when the model came
        // from the intent, because loadDayPart never ran.
        presenter.sendViewEvent()
        super.onResume()
    }
}
