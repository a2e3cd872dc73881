/*
 * Shows seven toggle buttons for picking the days of a weekly goal and passes each choice to a
 * presenter through calls that raise, lower and read a day counter. The order of the buttons
 * follows the device's first day of the week. With a Monday start the seven buttons read Monday to
 * Sunday. With a Sunday start every label moves one slot later, so the first button reads Sunday.
 * A tap adjusts the counter, toggles the button, reports the matching DaysOfWeekEnum value and
 * asks for a new indicator. The presenter answers through callbacks such as enableButtons and
 * showIndicatorProgress, and it must be injected and attached before any listener fires, which
 * onViewCreated arranges.
 */
package com.lorbetra.welvolor.ui.welcome_back.weekly_goal

import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.lorbetra.welvolor.App
import com.lorbetra.welvolor.R
import com.lorbetra.welvolor.core.DaysOfWeekEnum
import com.lorbetra.welvolor.core.extentions.setDebounceClickListener
import com.lorbetra.welvolor.ui.views.CircleProgressView
import com.lorbetra.welvolor.ui.welcome_back.NextListener
import com.google.android.material.button.MaterialButton
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textview.MaterialTextView
import java.time.DayOfWeek
import java.time.format.TextStyle
import java.util.Calendar
import javax.inject.Inject

/**
 * Acts as the view side of WeeklyGoalContract. Button ids are named after fixed weekdays, but the
 * weekday each one stands for depends on firstDayOfWeek, so an id name only marks a slot position.
 */
class WeeklyGoalFragment : Fragment(R.layout.weekly_goal_fragment), WeeklyGoalContract.View {

    /**
     * Read once, from the default Calendar, when the fragment object is created. Calendar.MONDAY
     * and Calendar.SUNDAY each select a layout. Any other value falls back to the Monday ordering
     * in the listeners and in enableButtons, while initViews leaves the button texts as the layout
     * defines them.
     */
    private val firstDayOfWeek = Calendar.getInstance().firstDayOfWeek

    /**
     * Set by the App component inside onViewCreated, so it is not available before the view
     * exists; onDestroy guards for this.
     */
    @Inject
    lateinit var presenter: WeeklyGoalPresenter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Injection and attach come before initListeners because every click handler calls the
        // presenter at once.
        App.getAppComponent().inject(this)
        presenter.attach(this)

        initViews()
        initListeners()
    }

    /**
     * Labels the buttons with short weekday names in the first configured locale. Only the Monday
     * and Sunday starts are handled, so any other start day keeps the text from the layout.
     */
    private fun initViews() {
        when (firstDayOfWeek) {
            Calendar.MONDAY -> {
                (view!!.findViewById<MaterialButton>(R.id.weeklyGoalMonBtn)).text =
                    DayOfWeek.MONDAY.getDisplayName(
                        TextStyle.SHORT,
                        resources.configuration.locales[0]
                    )
                (view!!.findViewById<MaterialButton>(R.id.weeklyGoalTueBtn)).text =
                    DayOfWeek.TUESDAY.getDisplayName(
                        TextStyle.SHORT,
                        resources.configuration.locales[0]
                    )
                (view!!.findViewById<MaterialButton>(R.id.weeklyGoalWedBtn)).text =
                    DayOfWeek.WEDNESDAY.getDisplayName(
                        TextStyle.SHORT,
                        resources.configuration.locales[0]
                    )
                (view!!.findViewById<MaterialButton>(R.id.weeklyGoalThuBtn)).text =
                    DayOfWeek.THURSDAY.getDisplayName(
                        TextStyle.SHORT,
                        resources.configuration.locales[0]
                    )
                (view!!.findViewById<MaterialButton>(R.id.weeklyGoalFriBtn)).text =
                    DayOfWeek.FRIDAY.getDisplayName(
                        TextStyle.SHORT,
                        resources.configuration.locales[0]
                    )
                (view!!.findViewById<MaterialButton>(R.id.weeklyGoalSatBtn)).text =
                    DayOfWeek.SATURDAY.getDisplayName(
                        TextStyle.SHORT,
                        resources.configuration.locales[0]
                    )
                (view!!.findViewById<MaterialButton>(R.id.weeklyGoalSunBtn)).text =
                    DayOfWeek.SUNDAY.getDisplayName(
                        TextStyle.SHORT,
                        resources.configuration.locales[0]
                    )
            }
            // Sunday start: the weeklyGoalMonBtn slot shows Sunday and the weeklyGoalSunBtn slot
            // shows Saturday, one day earlier than each id name.
            Calendar.SUNDAY -> {
                (view!!.findViewById<MaterialButton>(R.id.weeklyGoalMonBtn)).text =
                    DayOfWeek.SUNDAY.getDisplayName(
                        TextStyle.SHORT,
                        resources.configuration.locales[0]
                    )
                (view!!.findViewById<MaterialButton>(R.id.weeklyGoalTueBtn)).text =
                    DayOfWeek.MONDAY.getDisplayName(
                        TextStyle.SHORT,
                        resources.configuration.locales[0]
                    )
                (view!!.findViewById<MaterialButton>(R.id.weeklyGoalWedBtn)).text =
                    DayOfWeek.TUESDAY.getDisplayName(
                        TextStyle.SHORT,
                        resources.configuration.locales[0]
                    )
                (view!!.findViewById<MaterialButton>(R.id.weeklyGoalThuBtn)).text =
                    DayOfWeek.WEDNESDAY.getDisplayName(
                        TextStyle.SHORT,
                        resources.configuration.locales[0]
                    )
                (view!!.findViewById<MaterialButton>(R.id.weeklyGoalFriBtn)).text =
                    DayOfWeek.THURSDAY.getDisplayName(
                        TextStyle.SHORT,
                        resources.configuration.locales[0]
                    )
                (view!!.findViewById<MaterialButton>(R.id.weeklyGoalSatBtn)).text =
                    DayOfWeek.FRIDAY.getDisplayName(
                        TextStyle.SHORT,
                        resources.configuration.locales[0]
                    )
                (view!!.findViewById<MaterialButton>(R.id.weeklyGoalSunBtn)).text =
                    DayOfWeek.SATURDAY.getDisplayName(
                        TextStyle.SHORT,
                        resources.configuration.locales[0]
                    )
            }
        }
    }

    /**
     * Wires the done button and the seven day toggles. All seven toggle handlers follow the same
     * steps and differ only in the DaysOfWeekEnum value they report for each start day.
     */
    private fun initListeners() {
        (view!!.findViewById<MaterialButton>(R.id.weeklyGoalBtn)).setOnClickListener {
            // The done button uses a plain click listener, unlike the day toggles.
            presenter.onDoneButtonClicked()
        }

        val monBtn = view!!.findViewById<MaterialButton>(R.id.weeklyGoalMonBtn)
        monBtn.setDebounceClickListener {
            // The counter is adjusted from the state the button had before this tap: a selected
            // button is being turned off and an unselected one is being turned on.
            if (it.isSelected) {
                presenter.decreaseDaysCounter()
            } else {
                presenter.increaseDaysCounter()
            }

            // Keeps at least one day chosen. For example, if only this day is selected and the
            // counter is 1, the tap lowers it to 0. This branch then raises it back to 1 and
            // returns, so the button stays selected and the presenter hears of no change.
            if (presenter.getDaysCounter() < 1) {
                presenter.increaseDaysCounter()
                return@setDebounceClickListener
            }

            // Elevation mirrors selection: 10f when selected and 0f otherwise, the same values
            // enableButtons applies.
            it.isSelected = !it.isSelected
            it.elevation = if (it.isSelected) 10f else 0f
            // Reports the weekday this slot shows. That is Monday for a Monday start and Sunday
            // for a Sunday start, because the first slot carries the first day of the week.
            presenter.isEnabledDaysOfWeek(
                when (firstDayOfWeek) {
                    Calendar.MONDAY -> DaysOfWeekEnum.MONDAY
                    Calendar.SUNDAY -> DaysOfWeekEnum.SUNDAY
                    else -> {
                        DaysOfWeekEnum.MONDAY
                    }
                }, it.isSelected
            )

            // Runs after the enabled-day update so the indicator is built from the new selection.
            presenter.updateIndicatorProgress()
        }

        val tueBtn = view!!.findViewById<MaterialButton>(R.id.weeklyGoalTueBtn)
        tueBtn.setDebounceClickListener {
            if (it.isSelected) {
                presenter.decreaseDaysCounter()
            } else {
                presenter.increaseDaysCounter()
            }

            if (presenter.getDaysCounter() < 1) {
                presenter.increaseDaysCounter()
                return@setDebounceClickListener
            }

            it.isSelected = !it.isSelected
            it.elevation = if (it.isSelected) 10f else 0f
            presenter.isEnabledDaysOfWeek(
                when (firstDayOfWeek) {
                    Calendar.MONDAY -> DaysOfWeekEnum.TUESDAY
                    // With a Sunday start the second slot shows Monday, so the reported day is one
                    // day behind the id name.
                    Calendar.SUNDAY -> DaysOfWeekEnum.MONDAY
                    else -> {
                        DaysOfWeekEnum.TUESDAY
                    }
                }, it.isSelected
            )

            presenter.updateIndicatorProgress()
        }

        val wedBtn = view!!.findViewById<MaterialButton>(R.id.weeklyGoalWedBtn)
        wedBtn.setDebounceClickListener {
            if (it.isSelected) {
                presenter.decreaseDaysCounter()
            } else {
                presenter.increaseDaysCounter()
            }

            if (presenter.getDaysCounter() < 1) {
                presenter.increaseDaysCounter()
                return@setDebounceClickListener
            }

            it.isSelected = !it.isSelected
            it.elevation = if (it.isSelected) 10f else 0f
            presenter.isEnabledDaysOfWeek(
                when (firstDayOfWeek) {
                    Calendar.MONDAY -> DaysOfWeekEnum.WEDNESDAY
                    Calendar.SUNDAY -> DaysOfWeekEnum.TUESDAY
                    else -> {
                        DaysOfWeekEnum.WEDNESDAY
                    }
                }, it.isSelected
            )

            presenter.updateIndicatorProgress()
        }

        val thuBtn = view!!.findViewById<MaterialButton>(R.id.weeklyGoalThuBtn)
        thuBtn.setDebounceClickListener {
            if (it.isSelected) {
                presenter.decreaseDaysCounter()
            } else {
                presenter.increaseDaysCounter()
            }

            if (presenter.getDaysCounter() < 1) {
                presenter.increaseDaysCounter()
                return@setDebounceClickListener
            }

            it.isSelected = !it.isSelected
            it.elevation = if (it.isSelected) 10f else 0f
            presenter.isEnabledDaysOfWeek(
                when (firstDayOfWeek) {
                    Calendar.MONDAY -> DaysOfWeekEnum.THURSDAY
                    Calendar.SUNDAY -> DaysOfWeekEnum.WEDNESDAY
                    else -> {
                        DaysOfWeekEnum.THURSDAY
                    }
                }, it.isSelected
            )

            presenter.updateIndicatorProgress()
        }

        val friBtn = view!!.findViewById<MaterialButton>(R.id.weeklyGoalFriBtn)
        friBtn.setDebounceClickListener {
            if (it.isSelected) {
                presenter.decreaseDaysCounter()
            } else {
                presenter.increaseDaysCounter()
            }

            if (presenter.getDaysCounter() < 1) {
                presenter.increaseDaysCounter()
                return@setDebounceClickListener
            }

            it.isSelected = !it.isSelected
            it.elevation = if (it.isSelected) 10f else 0f
            presenter.isEnabledDaysOfWeek(
                when (firstDayOfWeek) {
                    Calendar.MONDAY -> DaysOfWeekEnum.FRIDAY
                    Calendar.SUNDAY -> DaysOfWeekEnum.THURSDAY
                    else -> {
                        DaysOfWeekEnum.FRIDAY
                    }
                }, it.isSelected
            )

            presenter.updateIndicatorProgress()
        }

        val satBtn = view!!.findViewById<MaterialButton>(R.id.weeklyGoalSatBtn)
        satBtn.setDebounceClickListener {
            if (it.isSelected) {
                presenter.decreaseDaysCounter()
            } else {
                presenter.increaseDaysCounter()
            }

            if (presenter.getDaysCounter() < 1) {
                presenter.increaseDaysCounter()
                return@setDebounceClickListener
            }

            it.isSelected = !it.isSelected
            it.elevation = if (it.isSelected) 10f else 0f
            presenter.isEnabledDaysOfWeek(
                when (firstDayOfWeek) {
                    Calendar.MONDAY -> DaysOfWeekEnum.SATURDAY
                    Calendar.SUNDAY -> DaysOfWeekEnum.FRIDAY
                    else -> {
                        DaysOfWeekEnum.SATURDAY
                    }
                }, it.isSelected
            )

            presenter.updateIndicatorProgress()
        }

        val sunBtn = view!!.findViewById<MaterialButton>(R.id.weeklyGoalSunBtn)
        sunBtn.setDebounceClickListener {
            if (it.isSelected) {
                presenter.decreaseDaysCounter()
            } else {
                presenter.increaseDaysCounter()
            }

            if (presenter.getDaysCounter() < 1) {
                presenter.increaseDaysCounter()
                return@setDebounceClickListener
            }

            it.isSelected = !it.isSelected
            it.elevation = if (it.isSelected) 10f else 0f
            // The last slot shows Sunday with a Monday start and Saturday with a Sunday start.
            val activeDay = when (firstDayOfWeek) {
                Calendar.MONDAY -> DaysOfWeekEnum.SUNDAY
                Calendar.SUNDAY -> DaysOfWeekEnum.SATURDAY
                else -> {
                    DaysOfWeekEnum.SUNDAY
                }
            }
            presenter.isEnabledDaysOfWeek(activeDay, it.isSelected)

            presenter.updateIndicatorProgress()
        }
    }

    override fun onResume() {
        super.onResume()
        // Called on every resume, not only the first, so coming back to this fragment triggers the
        // presenter again.
        presenter.sendViewEvent()
    }

    override fun onDestroy() {
        // presenter is lateinit and is only set in onViewCreated. If the fragment is destroyed
        // before its view was created, reading it would throw, so detach is skipped in that case.
        if (this::presenter.isInitialized) {
            presenter.detach()
        }

        super.onDestroy()
    }

    /**
     * Uses a safe cast, so if the host activity is not a NextListener, nothing happens.
     */
    override fun navigateToNext() {
        (requireActivity() as? NextListener)?.goNext()
    }

    /**
     * The safe call only covers a missing loader view; view!! still needs the fragment's view to
     * exist when the presenter calls this.
     */
    override fun showProgress() {
        view!!.findViewById<ProgressBar>(R.id.weeklyGoalLoader)?.visibility =
            View.VISIBLE
    }

    override fun hideProgress() {
        view!!.findViewById<ProgressBar>(R.id.weeklyGoalLoader)?.visibility = View.GONE
    }

    /**
     * Shows the no-connection message for Snackbar.LENGTH_LONG, anchored on the root
     * ConstraintLayout.
     */
    override fun showErrorMessage() {
        Snackbar.make(
            view!!.findViewById<ConstraintLayout>(R.id.weeklyGoalRoot),
            R.string.error_no_connection,
            Snackbar.LENGTH_LONG
        ).show()
    }

    /**
     * Fills the circular indicator and the text below it. daysTextID, emojiId and progressTextId
     * are resource ids resolved here, while days is shown as given.
     */
    override fun showIndicatorProgress(
        progress: Float,
        days: String,
        daysTextID: Int,
        emojiId: Int,
        progressTextId: Int
    ) {

        (view!!.findViewById<CircleProgressView>(R.id.weeklyGoalIndicatorCpv)).also {
            it.setProgress(progress)
            it.setTitle(days)
            it.setSubtitle(getString(daysTextID))
            // If the drawable cannot be resolved, the previous emoji stays in place.
            ContextCompat.getDrawable(requireContext(), emojiId)
                ?.let { emoji -> it.setEmoji(emoji) }
        }

        (view!!.findViewById<MaterialTextView>(R.id.weeklyGoalProgressText)).also {
            it.text = getString(progressTextId)
        }

    }

    /**
     * Restores selection from the presenter's map, using the same slot-to-weekday mapping as the
     * click handlers. A day missing from the map is treated as not selected.
     */
    override fun enableButtons(enabledDaysOfWeek: Map<DaysOfWeekEnum, Boolean>) {
        // Folds every start day other than Sunday into the Monday layout, so this when always hits
        // one of its two branches.
        when (if (firstDayOfWeek == Calendar.SUNDAY) Calendar.SUNDAY else Calendar.MONDAY) {
            Calendar.MONDAY -> {
                (view!!.findViewById<MaterialButton>(R.id.weeklyGoalMonBtn)).isSelected =
                    enabledDaysOfWeek[DaysOfWeekEnum.MONDAY] ?: false
                (view!!.findViewById<MaterialButton>(R.id.weeklyGoalTueBtn)).isSelected =
                    enabledDaysOfWeek[DaysOfWeekEnum.TUESDAY] ?: false
                (view!!.findViewById<MaterialButton>(R.id.weeklyGoalWedBtn)).isSelected =
                    enabledDaysOfWeek[DaysOfWeekEnum.WEDNESDAY] ?: false
                (view!!.findViewById<MaterialButton>(R.id.weeklyGoalThuBtn)).isSelected =
                    enabledDaysOfWeek[DaysOfWeekEnum.THURSDAY] ?: false
                (view!!.findViewById<MaterialButton>(R.id.weeklyGoalFriBtn)).isSelected =
                    enabledDaysOfWeek[DaysOfWeekEnum.FRIDAY] ?: false
                (view!!.findViewById<MaterialButton>(R.id.weeklyGoalSatBtn)).isSelected =
                    enabledDaysOfWeek[DaysOfWeekEnum.SATURDAY] ?: false
                (view!!.findViewById<MaterialButton>(R.id.weeklyGoalSunBtn)).isSelected =
                    enabledDaysOfWeek[DaysOfWeekEnum.SUNDAY] ?: false
            }
            Calendar.SUNDAY -> {
                (view!!.findViewById<MaterialButton>(R.id.weeklyGoalMonBtn)).isSelected =
                    enabledDaysOfWeek[DaysOfWeekEnum.SUNDAY] ?: false
                (view!!.findViewById<MaterialButton>(R.id.weeklyGoalTueBtn)).isSelected =
                    enabledDaysOfWeek[DaysOfWeekEnum.MONDAY] ?: false
                (view!!.findViewById<MaterialButton>(R.id.weeklyGoalWedBtn)).isSelected =
                    enabledDaysOfWeek[DaysOfWeekEnum.TUESDAY] ?: false
                (view!!.findViewById<MaterialButton>(R.id.weeklyGoalThuBtn)).isSelected =
                    enabledDaysOfWeek[DaysOfWeekEnum.WEDNESDAY] ?: false
                (view!!.findViewById<MaterialButton>(R.id.weeklyGoalFriBtn)).isSelected =
                    enabledDaysOfWeek[DaysOfWeekEnum.THURSDAY] ?: false
                (view!!.findViewById<MaterialButton>(R.id.weeklyGoalSatBtn)).isSelected =
                    enabledDaysOfWeek[DaysOfWeekEnum.FRIDAY] ?: false
                (view!!.findViewById<MaterialButton>(R.id.weeklyGoalSunBtn)).isSelected =
                    enabledDaysOfWeek[DaysOfWeekEnum.SATURDAY] ?: false
            }
        }
        // Elevation is set again for all seven buttons after the selection changes, because
        // setting isSelected alone does not raise or lower a button.
        listOf(
            R.id.weeklyGoalMonBtn, R.id.weeklyGoalTueBtn, R.id.weeklyGoalWedBtn,
            R.id.weeklyGoalThuBtn, R.id.weeklyGoalFriBtn, R.id.weeklyGoalSatBtn,
            R.id.weeklyGoalSunBtn
        ).forEach { id ->
            view!!.findViewById<MaterialButton>(id).let {
                it.elevation = if (it.isSelected) 10f else 0f
            }
        }
    }
}
