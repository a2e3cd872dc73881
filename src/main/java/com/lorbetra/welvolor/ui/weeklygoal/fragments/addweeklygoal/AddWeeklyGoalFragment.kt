/*
 * Lets the user choose which days of the week count toward a weekly training goal, either when
 * setting it for the first time or when editing it, depending on the goal type in the fragment
 * arguments. Seven toggle buttons act as position slots. Their labels and the days they stand for
 * depend on whether the device calendar starts the week on Sunday or Monday. Every tap or default
 * selection is turned into a DaysOfWeekEnum and reported to the presenter, which keeps the day
 * counter and draws the indicator through showIndicatorProgress. The presenter is injected and
 * attached in onViewCreated before any view setup, because the later steps call it directly, and
 * it is detached in onDestroy. Back, done and edit-reminders actions go to the host activity
 * through WeeklyGoalContract or to the presenter.
 */
package com.lorbetra.welvolor.ui.weeklygoal.fragments.addweeklygoal

import android.content.Context
import android.os.Build.VERSION.SDK_INT
import android.os.Build.VERSION_CODES.TIRAMISU
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import com.lorbetra.welvolor.App
import com.lorbetra.welvolor.R
import com.lorbetra.welvolor.core.DaysOfWeekEnum
import com.lorbetra.welvolor.core.OnboardingActivityLevel
import com.lorbetra.welvolor.core.TypeOfReminders
import com.lorbetra.welvolor.core.extentions.gone
import com.lorbetra.welvolor.core.extentions.setDebounceClickListener
import com.lorbetra.welvolor.core.extentions.visible
import com.lorbetra.welvolor.ui.views.CircleProgressView
import com.lorbetra.welvolor.ui.weeklygoal.WeeklyGoalContract
import com.google.android.material.button.MaterialButton
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textview.MaterialTextView
import java.time.DayOfWeek
import java.time.format.TextStyle
import java.util.Calendar
import javax.inject.Inject

/**
 * Passive view of the MVP pair: beyond the lazily read arguments and the selected state of each
 * button, it keeps no goal data and delegates counting, progress and button actions to
 * AddWeeklyGoalPresenter.
 */
class AddWeeklyGoalFragment : Fragment(R.layout.fragment_add_weekly_goal),
    AddWeeklyGoalContract.View {

    companion object {
        /**
         * Screen names sent with the view event in onViewCreated: the SET name when the goal type
         * is SET_WEEKLY_GOAL, the EDIT name for every other type.
         */
        const val SCREEN_NAME_SET = "onboardingSetWeeklyGoal"
        const val SCREEN_NAME_EDIT = "profileEditWeeklyGoal"
        /**
         * Bundle keys written by newInstance and read back by the goalType and activityLevel lazy
         * properties; both values travel as Serializable enums.
         */
        const val GOAL_TYPE = "com.lorbetra.welvolor.weeklygoal.fragments.addweeklygoal." +
                "AddWeeklyGoalFragment.GOAL_TYPE"
        const val ACTIVITY_LEVEL = "com.lorbetra.welvolor.weeklygoal.fragments.addweeklygoal." +
                "AddWeeklyGoalFragment.ACTIVITY_LEVEL"
        const val KEY_STORAGE_DO_TRAINED_TODAY = "do_trained_today"

        /**
         * Use this factory to create the fragment: without these arguments, reading goalType or
         * activityLevel, which onViewCreated does at once, throws IllegalStateException.
         */
        fun newInstance(
            goalType: TypeOfReminders,
            activityLevel: OnboardingActivityLevel,
        ) = AddWeeklyGoalFragment().apply {
            arguments = bundleOf(
                GOAL_TYPE to goalType,
                ACTIVITY_LEVEL to activityLevel,
            )
        }
    }

    /**
     * Assigned only by the injection in onViewCreated, so it stays uninitialized until the view
     * exists; onDestroy checks for that.
     */
    @Inject
    lateinit var presenter: AddWeeklyGoalPresenter

    /**
     * Read once when the fragment object is constructed, from a Calendar in the default locale.
     * Only Calendar.SUNDAY and Calendar.MONDAY get their own slot mapping. With any other start
     * day, enableButtons changes nothing, labels stay as in the layout, and taps and defaults map
     * slots as if the week began on Monday.
     */
    private val firstDayOfWeek = Calendar.getInstance().firstDayOfWeek

    /**
     * Lazy, because newInstance sets arguments only after the constructor has run, so a plain
     * initializer would find none. API 33 and up use the typed getSerializable overload. Older
     * versions use the untyped one with a safe cast, so a value of the wrong type becomes null and
     * then an IllegalStateException.
     */
    private val goalType by lazy {
        requireArguments()
            .run { if (SDK_INT >= TIRAMISU) getSerializable(GOAL_TYPE, TypeOfReminders::class.java)
            else (getSerializable(GOAL_TYPE) as? TypeOfReminders) }
            ?: error("GOAL_TYPE must be provide")
    }
    /**
     * Same lookup as goalType. The level only picks the suggested day count in the set-mode
     * subtitle and is passed to presenter.addGoalDays.
     */
    private val activityLevel by lazy {
        requireArguments()
            .run { if (SDK_INT >= TIRAMISU) getSerializable(ACTIVITY_LEVEL, OnboardingActivityLevel::class.java)
            else (getSerializable(ACTIVITY_LEVEL) as? OnboardingActivityLevel) }
            ?: error("ACTIVITY_LEVEL must be provide")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run first: presenter is lateinit and every following step calls it.
        App.getAppComponent().inject(this)
        // Attached before initViews and initListener so the presenter holds this view before those
        // steps start calling it.
        presenter.attach(this)
        initViews()
        initListener()
        // Sent each time the view is created, so a recreated view reports the screen again.
        presenter.sendViewEvent(
            goalType,
            if (goalType == TypeOfReminders.SET_WEEKLY_GOAL) SCREEN_NAME_SET
            else SCREEN_NAME_EDIT
        )
        // Runs last so the indicator reflects whatever selection initViews produced.
        presenter.updateIndicatorProgress()
    }

    override fun onDestroy() {
        // The isInitialized check avoids an UninitializedPropertyAccessException when the fragment
        // is destroyed without ever creating its view, since injection happens only in
        // onViewCreated.
        if (::presenter.isInitialized) presenter.detach()
        super.onDestroy()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Registered with this fragment as lifecycle owner, so the callback is active only while
        // the fragment is at least started and is removed when it is destroyed. The host activity
        // must implement WeeklyGoalContract, or the cast throws ClassCastException on back press.
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                // Back never reaches the default dispatcher handling. The activity decides, given
                // the same false flag the back arrow in initListener passes.
                override fun handleOnBackPressed() {
                    (requireActivity() as WeeklyGoalContract).onBackPressedActivity(false)
                }
            })
    }

    override fun showProgress() {
        // The safe call makes this a no-op if the layout has no progress bar with this id;
        // requireView still throws once the view is gone.
        requireView().findViewById<ProgressBar>(R.id.addWeeklyGoalProgressBar)?.visible()
    }

    override fun hideProgress() {
        requireView().findViewById<ProgressBar>(R.id.addWeeklyGoalProgressBar)?.gone()
    }

    /**
     * Shown on the root constraint layout for a long duration. The text is always the
     * no-connection string, whatever failed.
     */
    override fun showErrorMessage() {
        Snackbar.make(
            requireView().findViewById<ConstraintLayout>(R.id.rootCl),
            R.string.error_no_connection,
            Snackbar.LENGTH_LONG
        ).show()
    }

    /**
     * Applies the presenter's day map to the slots. Button ids name positions, not days: with a
     * Sunday start the Mon slot shows Sunday and so reads the SUNDAY entry, while the Sun slot
     * reads SATURDAY. A day missing from the map deselects its slot.
     */
    override fun enableButtons(enabledDaysOfWeek: Map<DaysOfWeekEnum, Boolean>) {
        when (firstDayOfWeek) {
            Calendar.SUNDAY -> {
                //begin from sunday
                requireView().findViewById<MaterialButton>(R.id.weeklyGoalMonBTN)
                    .isSelected = enabledDaysOfWeek[DaysOfWeekEnum.SUNDAY] ?: false
                requireView().findViewById<MaterialButton>(R.id.weeklyGoalTueBTN)
                    .isSelected = enabledDaysOfWeek[DaysOfWeekEnum.MONDAY] ?: false
                requireView().findViewById<MaterialButton>(R.id.weeklyGoalWedBTN)
                    .isSelected = enabledDaysOfWeek[DaysOfWeekEnum.TUESDAY] ?: false
                requireView().findViewById<MaterialButton>(R.id.weeklyGoalThuBTN)
                    .isSelected = enabledDaysOfWeek[DaysOfWeekEnum.WEDNESDAY] ?: false
                requireView().findViewById<MaterialButton>(R.id.weeklyGoalFriBTN)
                    .isSelected = enabledDaysOfWeek[DaysOfWeekEnum.THURSDAY] ?: false
                requireView().findViewById<MaterialButton>(R.id.weeklyGoalSatBTN)
                    .isSelected = enabledDaysOfWeek[DaysOfWeekEnum.FRIDAY] ?: false
                requireView().findViewById<MaterialButton>(R.id.weeklyGoalSunBTN)
                    .isSelected = enabledDaysOfWeek[DaysOfWeekEnum.SATURDAY] ?: false
            }
            // With a Monday start, each slot id matches the day it reads.
            Calendar.MONDAY -> {
                //begin from monday
                requireView().findViewById<MaterialButton>(R.id.weeklyGoalMonBTN)
                    .isSelected = enabledDaysOfWeek[DaysOfWeekEnum.MONDAY] ?: false
                requireView().findViewById<MaterialButton>(R.id.weeklyGoalTueBTN)
                    .isSelected = enabledDaysOfWeek[DaysOfWeekEnum.TUESDAY] ?: false
                requireView().findViewById<MaterialButton>(R.id.weeklyGoalWedBTN)
                    .isSelected = enabledDaysOfWeek[DaysOfWeekEnum.WEDNESDAY] ?: false
                requireView().findViewById<MaterialButton>(R.id.weeklyGoalThuBTN)
                    .isSelected = enabledDaysOfWeek[DaysOfWeekEnum.THURSDAY] ?: false
                requireView().findViewById<MaterialButton>(R.id.weeklyGoalFriBTN)
                    .isSelected = enabledDaysOfWeek[DaysOfWeekEnum.FRIDAY] ?: false
                requireView().findViewById<MaterialButton>(R.id.weeklyGoalSatBTN)
                    .isSelected = enabledDaysOfWeek[DaysOfWeekEnum.SATURDAY] ?: false
                requireView().findViewById<MaterialButton>(R.id.weeklyGoalSunBTN)
                    .isSelected = enabledDaysOfWeek[DaysOfWeekEnum.SUNDAY] ?: false
            }
            else -> Unit /*nothing change*/
        }
    }

    /**
     * Fills the circular indicator. daysTextId and emojiTextId are string resources resolved here,
     * and emojiId is a drawable. If the drawable lookup returns null, the earlier emoji stays
     * while the other fields still update.
     */
    override fun showIndicatorProgress(
        progress: Float,
        days: String,
        daysTextId: Int,
        emojiId: Int,
        emojiTextId: Int,
    ) {
        requireView().findViewById<CircleProgressView>(R.id.weeklyGoalIndicatorCPV).apply {
            setProgress(progress)
            setTitle(days)
            setSubtitle(getString(daysTextId))
            ContextCompat.getDrawable(requireContext(), emojiId)?.let { setEmoji(it) }
            setEmojiText(getString(emojiTextId))
        }
    }

    /**
     * Both navigation methods cast the host to WeeklyGoalContract and leave the routing to it.
     */
    override fun navigateToReminders(goalType: TypeOfReminders) {
        (requireActivity() as WeeklyGoalContract).openAddRemindersGoalFragment(goalType)
    }

    override fun navigateToProfile() {
        (requireActivity() as WeeklyGoalContract).navigateToProfileActivity()
    }

    /**
     * Marks the default days chosen by the presenter. Here the enum picks the slot by its button
     * id, and the day reported is the one that slot displays. With a Sunday start, a SUNDAY entry
     * selects the Sun slot, which shows Saturday, so SATURDAY is reported. Each entry raises the
     * counter once, so a duplicate entry counts twice while selecting the same button.
     */
    override fun setDefaultDays(arrayDays: List<DaysOfWeekEnum>) {
        for (dayWeek in arrayDays) {
            when (dayWeek) {
                DaysOfWeekEnum.SUNDAY -> {
                    requireView().findViewById<MaterialButton>(R.id.weeklyGoalSunBTN)
                        .isSelected = true
                    // Uses the same slot-to-day table as the click listeners, so defaults and taps
                    // agree on which day a slot stands for.
                    presenter.isEnabledDaysOfWeek(
                        when (firstDayOfWeek) {
                            Calendar.SUNDAY  -> DaysOfWeekEnum.SATURDAY
                            else  -> DaysOfWeekEnum.SUNDAY
                        },
                        true
                    )
                    // The counter moves together with the selection, so the at-least-one-day check
                    // in the listeners starts from a matching count.
                    presenter.increaseDaysCounter()
                }
                DaysOfWeekEnum.MONDAY -> {
                    requireView().findViewById<MaterialButton>(R.id.weeklyGoalMonBTN)
                        .isSelected = true
                    presenter.isEnabledDaysOfWeek(
                        when (firstDayOfWeek) {
                            Calendar.SUNDAY  -> DaysOfWeekEnum.SUNDAY
                            else  -> DaysOfWeekEnum.MONDAY
                        },
                        true
                    )
                    presenter.increaseDaysCounter()
                }
                DaysOfWeekEnum.TUESDAY -> {
                    requireView().findViewById<MaterialButton>(R.id.weeklyGoalTueBTN)
                        .isSelected = true
                    presenter.isEnabledDaysOfWeek(
                        when (firstDayOfWeek) {
                            Calendar.SUNDAY  -> DaysOfWeekEnum.MONDAY
                            else  -> DaysOfWeekEnum.TUESDAY
                        },
                        true
                    )
                    presenter.increaseDaysCounter()
                }
                DaysOfWeekEnum.WEDNESDAY -> {
                    requireView().findViewById<MaterialButton>(R.id.weeklyGoalWedBTN)
                        .isSelected = true
                    presenter.isEnabledDaysOfWeek(
                        when (firstDayOfWeek) {
                            Calendar.SUNDAY  -> DaysOfWeekEnum.TUESDAY
                            else  -> DaysOfWeekEnum.WEDNESDAY
                        },
                        true
                    )
                    presenter.increaseDaysCounter()
                }
                DaysOfWeekEnum.THURSDAY -> {
                    requireView().findViewById<MaterialButton>(R.id.weeklyGoalThuBTN)
                        .isSelected = true
                    presenter.isEnabledDaysOfWeek(
                        when (firstDayOfWeek) {
                            Calendar.SUNDAY  -> DaysOfWeekEnum.WEDNESDAY
                            else  -> DaysOfWeekEnum.THURSDAY
                        },
                        true
                    )
                    presenter.increaseDaysCounter()
                }
                DaysOfWeekEnum.FRIDAY -> {
                    requireView().findViewById<MaterialButton>(R.id.weeklyGoalFriBTN)
                        .isSelected = true
                    presenter.isEnabledDaysOfWeek(
                        when (firstDayOfWeek) {
                            Calendar.SUNDAY  -> DaysOfWeekEnum.THURSDAY
                            else  -> DaysOfWeekEnum.FRIDAY
                        },
                        true
                    )
                    presenter.increaseDaysCounter()
                }
                DaysOfWeekEnum.SATURDAY -> {
                    requireView().findViewById<MaterialButton>(R.id.weeklyGoalSatBTN)
                        .isSelected = true
                    presenter.isEnabledDaysOfWeek(
                        when (firstDayOfWeek) {
                            Calendar.SUNDAY  -> DaysOfWeekEnum.FRIDAY
                            else  -> DaysOfWeekEnum.SATURDAY
                        },
                        true
                    )
                    presenter.increaseDaysCounter()
                }
                else -> Unit //do nothing
            }
        }
    }

    /**
     * Sets texts and visibility for the goal type, then labels the day slots.
     */
    private fun initViews() {
        // Hands the goal type to the presenter before any mode-specific call such as addGoalDays.
        presenter.initData(goalType)

        // Suggested days per week in the set-mode subtitle: BEGINNER 2, ADVANCED 4, any other
        // level 3. For example, an ADVANCED user sees the subtitle formatted with 4.
        val number = when (activityLevel) {
            OnboardingActivityLevel.BEGINNER -> 2
            OnboardingActivityLevel.ADVANCED -> 4
            else                             -> 3
        }
        when (goalType) {
            // First-time set flow: back arrow and reminders button hidden, subtitle shown, done
            // button labelled continue, and the presenter asked for default days based on the
            // activity level.
            TypeOfReminders.SET_WEEKLY_GOAL  -> {
                requireView().findViewById<ImageView>(R.id.weeklyGoalBackBTN).visibility = View.GONE
                requireView().findViewById<MaterialButton>(R.id.weeklyGoalEditRemindersBTN).visibility =
                    View.GONE
                requireView().findViewById<MaterialTextView>(R.id.weeklyGoalSubtitleTV).visibility =
                    View.VISIBLE
                requireView().findViewById<TextView>(R.id.weeklyGoalSubtitleTV).text = context
                    ?.getString(
                        R.string.onboarding_weekly_goal_subtitle,
                        number
                    )
                requireView().findViewById<TextView>(R.id.weeklyGoalTitleTV).text = context
                    ?.getText(R.string.onboarding_weekly_goal_title)
                requireView().findViewById<TextView>(R.id.weeklyGoalDoneBTN).text = context
                    ?.getText(R.string.btn_continue)
                presenter.addGoalDays(activityLevel = activityLevel)
            }
            // Edit flow: back arrow and reminders button shown, subtitle hidden. This branch asks
            // for no default days.
            TypeOfReminders.EDIT_WEEKLY_GOAL -> {
                requireView().findViewById<ImageView>(R.id.weeklyGoalBackBTN).visibility = View.VISIBLE
                requireView().findViewById<MaterialButton>(R.id.weeklyGoalEditRemindersBTN).visibility =
                    View.VISIBLE
                requireView().findViewById<MaterialTextView>(R.id.weeklyGoalSubtitleTV).visibility =
                    View.GONE
                requireView().findViewById<TextView>(R.id.weeklyGoalTitleTV).text = context
                    ?.getText(R.string.activity_weekly_goal_edit)
                requireView().findViewById<TextView>(R.id.weeklyGoalDoneBTN).text = context
                    ?.getText(R.string.i_done_button)
            }
            else                            -> Unit
        }
        // Labels each slot with the short day name in the configuration's primary locale. With a
        // Sunday start every label shifts by one slot, e.g. the Mon slot reads Sunday and the Sun
        // slot reads Saturday.
        when (firstDayOfWeek) {
            Calendar.SUNDAY -> {
                //begin from sunday
                requireView().findViewById<MaterialButton>(R.id.weeklyGoalMonBTN).text =
                    DayOfWeek.SUNDAY.getDisplayName(
                        TextStyle.SHORT,
                        resources.configuration.locales[0]
                    )
                requireView().findViewById<MaterialButton>(R.id.weeklyGoalTueBTN).text =
                    DayOfWeek.MONDAY.getDisplayName(
                        TextStyle.SHORT,
                        resources.configuration.locales[0]
                    )
                requireView().findViewById<MaterialButton>(R.id.weeklyGoalWedBTN).text =
                    DayOfWeek.TUESDAY.getDisplayName(
                        TextStyle.SHORT,
                        resources.configuration.locales[0]
                    )
                requireView().findViewById<MaterialButton>(R.id.weeklyGoalThuBTN).text =
                    DayOfWeek.WEDNESDAY.getDisplayName(
                        TextStyle.SHORT,
                        resources.configuration.locales[0]
                    )
                requireView().findViewById<MaterialButton>(R.id.weeklyGoalFriBTN).text =
                    DayOfWeek.THURSDAY.getDisplayName(
                        TextStyle.SHORT,
                        resources.configuration.locales[0]
                    )
                requireView().findViewById<MaterialButton>(R.id.weeklyGoalSatBTN).text =
                    DayOfWeek.FRIDAY.getDisplayName(
                        TextStyle.SHORT,
                        resources.configuration.locales[0]
                    )
                requireView().findViewById<MaterialButton>(R.id.weeklyGoalSunBTN).text =
                    DayOfWeek.SATURDAY.getDisplayName(
                        TextStyle.SHORT,
                        resources.configuration.locales[0]
                    )
            }
            // With a Monday start, slot ids and labels agree.
            Calendar.MONDAY -> {
                //begin from monday
                requireView().findViewById<MaterialButton>(R.id.weeklyGoalMonBTN).text =
                    DayOfWeek.MONDAY.getDisplayName(
                        TextStyle.SHORT,
                        resources.configuration.locales[0]
                    )
                requireView().findViewById<MaterialButton>(R.id.weeklyGoalTueBTN).text =
                    DayOfWeek.TUESDAY.getDisplayName(
                        TextStyle.SHORT,
                        resources.configuration.locales[0]
                    )
                requireView().findViewById<MaterialButton>(R.id.weeklyGoalWedBTN).text =
                    DayOfWeek.WEDNESDAY.getDisplayName(
                        TextStyle.SHORT,
                        resources.configuration.locales[0]
                    )
                requireView().findViewById<MaterialButton>(R.id.weeklyGoalThuBTN).text =
                    DayOfWeek.THURSDAY.getDisplayName(
                        TextStyle.SHORT,
                        resources.configuration.locales[0]
                    )
                requireView().findViewById<MaterialButton>(R.id.weeklyGoalFriBTN).text =
                    DayOfWeek.FRIDAY.getDisplayName(
                        TextStyle.SHORT,
                        resources.configuration.locales[0]
                    )
                requireView().findViewById<MaterialButton>(R.id.weeklyGoalSatBTN).text =
                    DayOfWeek.SATURDAY.getDisplayName(
                        TextStyle.SHORT,
                        resources.configuration.locales[0]
                    )
                requireView().findViewById<MaterialButton>(R.id.weeklyGoalSunBTN).text =
                    DayOfWeek.SUNDAY.getDisplayName(
                        TextStyle.SHORT,
                        resources.configuration.locales[0]
                    )
            }
            else       -> Unit
        }
    }

    /**
     * Wires the seven slot toggles and the back, edit-reminders and done buttons, all through
     * setDebounceClickListener.
     */
    private fun initListener() {
        // Every slot listener follows one pattern. The counter first moves in the direction of the
        // toggle. If that leaves fewer than one day, it is restored and the tap is ignored. With
        // one day selected, tapping it drops the counter to 0, it goes back to 1 and the button
        // stays selected. With three selected, tapping an unselected day moves it to 4 and
        // toggles.
        requireView().findViewById<MaterialButton>(R.id.weeklyGoalMonBTN).setDebounceClickListener {
            if (it.isSelected) presenter.decreaseDaysCounter()
            else presenter.increaseDaysCounter()
            if (presenter.daysCounter < 1) {
                presenter.increaseDaysCounter()
            } else {
                // The selection flips only after the counter check passes; selected buttons are
                // raised to elevation 10 and deselected ones lowered to 0.
                it.isSelected = !it.isSelected
                it.elevation = if (it.isSelected) 10f else 0f
                // This first slot means Sunday with a Sunday start and Monday otherwise, matching
                // its label from initViews.
                presenter.isEnabledDaysOfWeek(
                    when (firstDayOfWeek) {
                        Calendar.SUNDAY  -> DaysOfWeekEnum.SUNDAY
                        else  -> DaysOfWeekEnum.MONDAY
                    },
                    it.isSelected
                )
                // Refreshed only on an accepted toggle; a rejected tap leaves the indicator
                // unchanged.
                presenter.updateIndicatorProgress()
            }
        }
        // Same pattern; the second slot means Monday with a Sunday start, Tuesday otherwise.
        requireView().findViewById<MaterialButton>(R.id.weeklyGoalTueBTN).setDebounceClickListener {
            if (it.isSelected) presenter.decreaseDaysCounter()
            else presenter.increaseDaysCounter()
            if (presenter.daysCounter < 1) {
                presenter.increaseDaysCounter()
            } else {
                it.isSelected = !it.isSelected
                it.elevation = if (it.isSelected) 10f else 0f
                presenter.isEnabledDaysOfWeek(
                    when (firstDayOfWeek) {
                        Calendar.SUNDAY  -> DaysOfWeekEnum.MONDAY
                        else  -> DaysOfWeekEnum.TUESDAY
                    },
                    it.isSelected
                )
                presenter.updateIndicatorProgress()
            }
        }
        // Third slot: Tuesday with a Sunday start, Wednesday otherwise.
        requireView().findViewById<MaterialButton>(R.id.weeklyGoalWedBTN).setDebounceClickListener {
            if (it.isSelected) presenter.decreaseDaysCounter()
            else presenter.increaseDaysCounter()
            if (presenter.daysCounter < 1) {
                presenter.increaseDaysCounter()
            } else {
                it.isSelected = !it.isSelected
                it.elevation = if (it.isSelected) 10f else 0f
                presenter.isEnabledDaysOfWeek(
                    when (firstDayOfWeek) {
                        Calendar.SUNDAY  -> DaysOfWeekEnum.TUESDAY
                        else  -> DaysOfWeekEnum.WEDNESDAY
                    },
                    it.isSelected
                )
                presenter.updateIndicatorProgress()
            }
        }
        // Fourth slot: Wednesday with a Sunday start, Thursday otherwise.
        requireView().findViewById<MaterialButton>(R.id.weeklyGoalThuBTN).setDebounceClickListener {
            if (it.isSelected) presenter.decreaseDaysCounter()
            else presenter.increaseDaysCounter()
            if (presenter.daysCounter < 1) {
                presenter.increaseDaysCounter()
            } else {
                it.isSelected = !it.isSelected
                it.elevation = if (it.isSelected) 10f else 0f
                presenter.isEnabledDaysOfWeek(
                    when (firstDayOfWeek) {
                        Calendar.SUNDAY  -> DaysOfWeekEnum.WEDNESDAY
                        else -> DaysOfWeekEnum.THURSDAY
                    },
                    it.isSelected
                )
                presenter.updateIndicatorProgress()
            }
        }
        // Fifth slot: Thursday with a Sunday start, Friday otherwise.
        requireView().findViewById<MaterialButton>(R.id.weeklyGoalFriBTN).setDebounceClickListener {
            if (it.isSelected) presenter.decreaseDaysCounter()
            else presenter.increaseDaysCounter()
            if (presenter.daysCounter < 1) {
                presenter.increaseDaysCounter()
            } else {
                it.isSelected = !it.isSelected
                it.elevation = if (it.isSelected) 10f else 0f
                presenter.isEnabledDaysOfWeek(
                    when (firstDayOfWeek) {
                        Calendar.SUNDAY  -> DaysOfWeekEnum.THURSDAY
                        else -> DaysOfWeekEnum.FRIDAY
                    },
                    it.isSelected
                )
                presenter.updateIndicatorProgress()
            }
        }
        // Sixth slot: Friday with a Sunday start, Saturday otherwise.
        requireView().findViewById<MaterialButton>(R.id.weeklyGoalSatBTN).setDebounceClickListener {
            if (it.isSelected) presenter.decreaseDaysCounter()
            else presenter.increaseDaysCounter()
            if (presenter.daysCounter < 1) {
                presenter.increaseDaysCounter()
            } else {
                it.isSelected = !it.isSelected
                it.elevation = if (it.isSelected) 10f else 0f
                presenter.isEnabledDaysOfWeek(
                    when (firstDayOfWeek) {
                        Calendar.SUNDAY  -> DaysOfWeekEnum.FRIDAY
                        else -> DaysOfWeekEnum.SATURDAY
                    },
                    it.isSelected
                )
                presenter.updateIndicatorProgress()
            }
        }
        // Last slot: Saturday with a Sunday start, Sunday otherwise.
        requireView().findViewById<MaterialButton>(R.id.weeklyGoalSunBTN).setDebounceClickListener {
            if (it.isSelected) presenter.decreaseDaysCounter()
            else presenter.increaseDaysCounter()
            if (presenter.daysCounter < 1) {
                presenter.increaseDaysCounter()
            } else {
                it.isSelected = !it.isSelected
                it.elevation = if (it.isSelected) 10f else 0f
                presenter.isEnabledDaysOfWeek(
                    when (firstDayOfWeek) {
                        Calendar.SUNDAY  -> DaysOfWeekEnum.SATURDAY
                        else -> DaysOfWeekEnum.SUNDAY
                    },
                    it.isSelected
                )
                presenter.updateIndicatorProgress()
            }
        }
        // Same exit path as the system back callback registered in onAttach.
        requireView().findViewById<ImageView>(R.id.weeklyGoalBackBTN).setDebounceClickListener {
            (requireActivity() as WeeklyGoalContract).onBackPressedActivity(false)
        }
        requireView().findViewById<MaterialButton>(R.id.weeklyGoalEditRemindersBTN)
            .setDebounceClickListener {
                // Passes the goal type read from the arguments; the presenter chooses what
                // follows.
                presenter.onEditRemindersButtonClicked(goalType)
            }
        requireView().findViewById<MaterialButton>(R.id.weeklyGoalDoneBTN).setDebounceClickListener {
            // The done action also receives the goal type, so the presenter can tell the set flow
            // from the edit flow.
            presenter.onDoneButtonClicked(goalType)
        }
    }
}
