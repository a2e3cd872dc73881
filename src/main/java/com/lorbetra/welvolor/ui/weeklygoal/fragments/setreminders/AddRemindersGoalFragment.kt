/*
 * Lets the user pick a daily reminder time and turn reminders on, for four flows: setting a weekly
 * goal, editing it, and two collection programs. Arguments give the flow type and activity level,
 * and initViews shows or hides controls based on the flow. On the enable button, the time is read
 * from the picker. On Android 13 and up, a notification permission check runs first, and the user
 * is sent to notification settings if it is denied. The presenter then receives the time and a
 * screen name, and the hosting activity, cast to WeeklyGoalContract, is told where to go next.
 */
package com.lorbetra.welvolor.ui.weeklygoal.fragments.setreminders

import android.Manifest
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TimePicker

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment

import com.lorbetra.welvolor.App
import com.lorbetra.welvolor.R
import com.lorbetra.welvolor.core.OnboardingActivityLevel
import com.lorbetra.welvolor.core.TypeOfReminders
import com.lorbetra.welvolor.core.extentions.setDebounceClickListener
import com.lorbetra.welvolor.ui.weeklygoal.WeeklyGoalContract
import com.lorbetra.welvolor.util.openNotificationSettingsIntent
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView

import javax.inject.Inject

/**
 * Acts as the view half of AddRemindersGoalContract and assumes its host activity implements
 * WeeklyGoalContract; every navigation call casts requireActivity() and throws ClassCastException
 * otherwise.
 */
class AddRemindersGoalFragment :
    Fragment(R.layout.fragment_add_reminders_goal),
    AddRemindersGoalContract.View {

    companion object {

        /**
         * Screen names passed to the presenter with click and enable events, one per flow, so each
         * event carries the flow it came from.
         */
        const val SCREEN_NAME_SET = "onboardingSetWeeklyGoalReminder"
        const val SCREEN_NAME_EDIT = "profileEditWeeklyReminderTime"
        const val SCREEN_NAME_BEGINNER_PROGRAM = "onboardingReminderBeginnerProgram"
        const val SCREEN_NAME_INTRODUCTION_PROGRAM = "onboardingReminderIntroductionProgram"

        /**
         * Argument bundle keys read back by the lazy goalType and activityLevel properties.
         */
        const val GOAL_TYPE =
            "com.lorbetra.welvolor.weeklygoal.fragments.setreminders.AddRemindersGoalFragment.GOAL_TYPE"
        const val ACTIVITY_LEVEL =
            "com.lorbetra.welvolor.weeklygoal.fragments.setreminders.AddRemindersGoalFragment.ACTIVITY_LEVEL"
        const val REMINDER_COLLECTIONS_PROGRAM_FLAG =
            "com.lorbetra.welvolor.weeklygoal.fragments.setreminders.AddRemindersGoalFragment.REMINDER_COLLECTIONS_PROGRAM_FLAG"

        /**
         * The enum values are stored as Serializable in the bundle, which is why the readers below
         * use getSerializable. The program flag is written but not read anywhere in this class.
         */
        fun newInstance(
            goalType: TypeOfReminders,
            activityLevel: OnboardingActivityLevel,
            isReminderCollectionsProgram: Boolean = false
        ): AddRemindersGoalFragment {
            return AddRemindersGoalFragment().apply {
                arguments = bundleOf(
                    GOAL_TYPE to goalType,
                    ACTIVITY_LEVEL to activityLevel,
                    REMINDER_COLLECTIONS_PROGRAM_FLAG to isReminderCollectionsProgram
                )
            }
        }
    }

    /**
     * Filled by field injection in onViewCreated rather than at construction, so reading it
     * earlier throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var presenter: AddRemindersGoalPresenter

    /**
     * Null when the key is missing or holds another type; every when below then takes its empty
     * else branch, so no controls change and buttons do nothing.
     */
    private val goalType: TypeOfReminders? by lazy {
        val bundle = requireArguments()
        // The typed getSerializable overload exists only from API 33; older versions need the
        // deprecated untyped call plus a safe cast.
        val serializable = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bundle.getSerializable(GOAL_TYPE, TypeOfReminders::class.java)
        } else {
            bundle.getSerializable(GOAL_TYPE) as? TypeOfReminders
        }
        serializable as? TypeOfReminders
    }

    /**
     * Resolved lazily, so a missing level throws IllegalStateException only on first use, which
     * happens only in the two program branches of scheduleReminderNotification.
     */
    private val activityLevel: OnboardingActivityLevel by lazy {
        val bundle = requireArguments()
        val level = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bundle.getSerializable(ACTIVITY_LEVEL, OnboardingActivityLevel::class.java)
        } else {
            bundle.getSerializable(ACTIVITY_LEVEL) as? OnboardingActivityLevel
        }
        checkNotNull(level) {
            "ACTIVITY_LEVEL must be provide"
        }
    }

    /**
     * Order matters: inject first, then attach, because initViews calls
     * presenter.loadRemindersHourAndMinutes and sendViewEvent straight away.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        App.getAppComponent().inject(this)
        presenter.attach(this)
        initViews()
        initListener()
    }

    /**
     * The isInitialized guard covers a fragment destroyed before its view was ever created, when
     * injection never ran.
     */
    override fun onDestroy() {
        if (::presenter.isInitialized) presenter.detach()
        super.onDestroy()
    }

    private fun initViews() {
        // 24-hour mode is set before the stored time is applied; it affects display only, not the
        // values read back.
        requireView().findViewById<TimePicker>(R.id.remindersGoalTimePicker).setIs24HourView(true)

        val timeOfDay = presenter.loadRemindersHourAndMinutes()

        requireView().findViewById<TimePicker>(R.id.remindersGoalTimePicker)
            .setHourCompt(timeOfDay.hours)

        requireView().findViewById<TimePicker>(R.id.remindersGoalTimePicker)
            .setMinuteCompt(timeOfDay.minutes)

        // Hour and minute are read back from the picker after being set, so the view event carries
        // the time the user actually sees.
        presenter.sendViewEvent(
            goalType,
            requireView().findViewById<TimePicker>(R.id.remindersGoalTimePicker).getHourCompt(),
            requireView().findViewById<TimePicker>(R.id.remindersGoalTimePicker).getMinuteCompt()
        )

        when (goalType) {
            // First-time setup: no back arrow, an icon plus a "later" option, and a yes-style
            // enable button.
            TypeOfReminders.SET_WEEKLY_GOAL -> {
                requireView()
                    .findViewById<ImageView>(R.id.remindersGoalBackBTN)
                    .visibility = View.GONE
                requireView()
                    .findViewById<ImageView>(R.id.remindersGoalIconIV)
                    .visibility = View.VISIBLE
                requireView()
                    .findViewById<MaterialTextView>(R.id.remindersGoalLaterTV)
                    .visibility = View.VISIBLE
                requireView()
                    .findViewById<MaterialButton>(R.id.remindersEnableBtn)
                    .text = context?.getText(R.string.onboarding_reminders_yes)
                requireView()
                    .findViewById<MaterialTextView>(R.id.remindersGoalTitleTwoTV)
                    .setTextColor(ContextCompat.getColor(requireContext(), R.color.grey_dark))
            }
            // Edit from profile: back arrow shown, "later" hidden, so onLaterClick never fires in
            // this flow.
            TypeOfReminders.EDIT_WEEKLY_GOAL -> {
                requireView()
                    .findViewById<ImageView>(R.id.remindersGoalBackBTN)
                    .visibility = View.VISIBLE
                requireView()
                    .findViewById<ImageView>(R.id.remindersGoalIconIV)
                    .visibility = View.GONE
                requireView()
                    .findViewById<MaterialTextView>(R.id.remindersGoalLaterTV)
                    .visibility = View.GONE
                requireView()
                    .findViewById<MaterialButton>(R.id.remindersEnableBtn)
                    .text = context?.getText(R.string.i_done_button)

                requireView()
                    .findViewById<MaterialTextView>(R.id.remindersGoalTitleTwoTV)
                    .setTextColor(ContextCompat.getColor(requireContext(), R.color.colorAccent))
            }
            // Both program flows share one layout and differ only in the title text chosen below.
            TypeOfReminders.SCHEDULE_COLLECTIONS_BEGINNER_PROGRAM,
            TypeOfReminders.SCHEDULE_COLLECTIONS_INTRODUCTION_PROGRAM -> {
                requireView()
                    .findViewById<MaterialTextView>(R.id.remindersGoalTitleTwoTV)
                    .visibility = View.GONE
                requireView()
                    .findViewById<MaterialTextView>(R.id.remindersGoalSubtitleTV)
                    .visibility = View.GONE
                requireView()
                    .findViewById<ImageView>(R.id.remindersGoalBackBTN)
                    .visibility = View.GONE
                requireView()
                    .findViewById<ImageView>(R.id.remindersGoalIconIV)
                    .visibility = View.VISIBLE
                requireView()
                    .findViewById<MaterialTextView>(R.id.remindersGoalLaterTV)
                    .visibility = View.VISIBLE
                requireView()
                    .findViewById<MaterialButton>(R.id.remindersEnableBtn)
                    .text = context?.getText(R.string.beginner_program_set_reminder)

                requireView()
                    .findViewById<MaterialTextView>(R.id.remindersGoalTitleTV)
                    .text = if (goalType == TypeOfReminders.SCHEDULE_COLLECTIONS_BEGINNER_PROGRAM) {
                    context?.getText(R.string.beginner_program_reminder_title)
                } else {
                    context?.getText(R.string.intro_program_reminder_title)
                }
            }
            else -> {}
        }
    }

    private fun initListener() {
        requireView().findViewById<ImageView>(R.id.remindersGoalBackBTN)
            .setOnClickListener { onBackClick(it) }

        requireView().findViewById<MaterialButton>(R.id.remindersEnableBtn)
            .setDebounceClickListener { enabledReminderNotifications() }

        requireView().findViewById<MaterialTextView>(R.id.remindersGoalLaterTV)
            .setOnClickListener { onLaterClick(it) }
    }

    /**
     * Only three flows react. The weekly-goal case lets the presenter handle it with a Context,
     * and the program cases log a "later" click, then go home. Edit and null do nothing.
     */
    private fun onLaterClick(view: View) {
        when (goalType) {
            TypeOfReminders.SET_WEEKLY_GOAL -> {
                presenter.onRemindersLaterClickSetWeeklyGoal(
                    requireContext(),
                    goalType,
                    SCREEN_NAME_SET
                )
            }
            TypeOfReminders.SCHEDULE_COLLECTIONS_BEGINNER_PROGRAM -> {
                presenter.sendClickEvent(
                    goalType,
                    SCREEN_NAME_BEGINNER_PROGRAM,
                    null,
                    "later"
                )
                (requireActivity() as WeeklyGoalContract).navigateToHome()
            }

            TypeOfReminders.SCHEDULE_COLLECTIONS_INTRODUCTION_PROGRAM -> {
                presenter.sendClickEvent(
                    goalType,
                    SCREEN_NAME_INTRODUCTION_PROGRAM,
                    null,
                    "later"
                )
                (requireActivity() as WeeklyGoalContract).navigateToHome()
            }
            else -> {}
        }
    }

    /**
     * Reachable only in the edit flow, the only one where initViews shows the back arrow.
     */
    private fun onBackClick(view: View) {
        (requireActivity() as WeeklyGoalContract).onBackPressedActivity(true)
    }

    private fun enabledReminderNotifications() {
        // areNotificationsEnabled is false both when POST_NOTIFICATIONS is not granted and when
        // the user switched notifications off. Below API 33 the check is skipped and scheduling
        // always proceeds.
        val hasPermission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val notificationManagerCompat = NotificationManagerCompat.from(requireContext())
            notificationManagerCompat.areNotificationsEnabled()
        } else {
            true
        }

        if (!hasPermission) {
            // The result arrives in the notificationPermission callback. If the permission is
            // already granted but notifications are off, the request returns true at once and
            // scheduling continues.
            notificationPermission.launch(Manifest.permission.POST_NOTIFICATIONS)
        } else {
            scheduleReminderNotification()
        }
    }

    /**
     * The picker is read at click time, so the saved time is whatever is shown now. For example,
     * 7:30 PM is sent as hour 19, minute 30. Edit and program flows navigate right after the
     * presenter call; the set-weekly-goal flow does not navigate here.
     */
    private fun scheduleReminderNotification() {
        when (goalType) {
            TypeOfReminders.SET_WEEKLY_GOAL ->
                presenter.onRemindersEnableClickSetWeeklyGoal(
                    requireContext(),
                    requireView().findViewById<TimePicker>(R.id.remindersGoalTimePicker).getHourCompt(),
                    requireView().findViewById<TimePicker>(R.id.remindersGoalTimePicker).getMinuteCompt(),
                    goalType,
                    SCREEN_NAME_SET
                )
            TypeOfReminders.EDIT_WEEKLY_GOAL -> {
                presenter.onRemindersEnableClickEditWeeklyGoal(
                    requireContext(),
                    requireView().findViewById<TimePicker>(R.id.remindersGoalTimePicker).getHourCompt(),
                    requireView().findViewById<TimePicker>(R.id.remindersGoalTimePicker).getMinuteCompt(),
                    goalType,
                    SCREEN_NAME_EDIT
                )
                (requireActivity() as WeeklyGoalContract).navigateToProfileActivity()
            }
            TypeOfReminders.SCHEDULE_COLLECTIONS_BEGINNER_PROGRAM -> {
                presenter.onRemindersEnableClickBeginnerProgram(
                    requireContext(),
                    requireView().findViewById<TimePicker>(R.id.remindersGoalTimePicker).getHourCompt(),
                    requireView().findViewById<TimePicker>(R.id.remindersGoalTimePicker).getMinuteCompt(),
                    activityLevel,
                    goalType,
                    SCREEN_NAME_BEGINNER_PROGRAM
                )
                (requireActivity() as WeeklyGoalContract).navigateToHome()
            }

            TypeOfReminders.SCHEDULE_COLLECTIONS_INTRODUCTION_PROGRAM -> {
                presenter.onRemindersEnableClickIntroductionProgram(
                    requireContext(),
                    requireView().findViewById<TimePicker>(R.id.remindersGoalTimePicker).getHourCompt(),
                    requireView().findViewById<TimePicker>(R.id.remindersGoalTimePicker).getMinuteCompt(),
                    activityLevel,
                    goalType,
                    SCREEN_NAME_INTRODUCTION_PROGRAM
                )
                (requireActivity() as WeeklyGoalContract).navigateToHome()
            }
            else -> {
            }
        }
    }

    /**
     * Declared as a property initializer so registration happens while the fragment is being
     * constructed. Registering from a click handler, after the fragment is created, would throw
     * IllegalStateException.
     */
    private val notificationPermission: ActivityResultLauncher<String> = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { permissionGranted ->
        when (permissionGranted) {
            true -> scheduleReminderNotification()
            // Also reached when the system refuses without showing a prompt, for example after
            // repeated denials. The dialog then offers the settings screen instead.
            false -> showDeniedPermissionDialog()
        }
    }

    private fun onPermissionDialogSettingsClick(context: Context, di: DialogInterface?, position: Int) {
        // Uses the Context captured when the dialog was built and hands the intent from
        // openNotificationSettingsIntent to notificationSettingsLauncher.
        notificationSettingsLauncher.launch(context.openNotificationSettingsIntent())
    }

    private val notificationSettingsLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result -> onNotificationSettingsResult(result) }

    private fun onNotificationSettingsResult(result: ActivityResult) {}

    /**
     * If the fragment is already detached, context is null and no dialog appears. The cancel
     * button has no listener and only dismisses the dialog.
     */
    private fun showDeniedPermissionDialog() {
        context?.let { context ->
            AlertDialog.Builder(context).apply {
                setMessage(getString(R.string.a_reminders_EnableNotifications_description))
                setPositiveButton(getString(R.string.settings_reminder_perm_settings)) { di, position ->
                    onPermissionDialogSettingsClick(context, di, position)
                }
                setNegativeButton(getString(R.string.cancel), null)
                show()
            }
        }
    }

    /**
     * View-contract callback through which the presenter can move on to the training program;
     * nothing in this class calls it.
     */
    override fun goNextScreen() {
        (requireActivity() as WeeklyGoalContract).openTrainingProgram()
    }
}

// TimePicker.hour/minute exist from API 23; older versions use currentHour/currentMinute.
@Suppress("DEPRECATION")
private fun TimePicker.setHourCompt(hour: Int) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        this.hour = hour
    } else {
        currentHour = hour
    }
}

/**
 * Minute counterpart of setHourCompt, with the same API 23 switch.
 */
@Suppress("DEPRECATION")
private fun TimePicker.setMinuteCompt(minute: Int) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        this.minute = minute
    } else {
        currentMinute = minute
    }
}

/**
 * TimePicker reports hours as 0–23 whatever the display mode, so 7 PM is returned as 19.
 */
@Suppress("DEPRECATION")
private fun TimePicker.getHourCompt(): Int =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        hour
    } else {
        currentHour
    }

/**
 * Returns 0–59. Together with getHourCompt it supplies every time value sent to the presenter.
 */
@Suppress("DEPRECATION")
private fun TimePicker.getMinuteCompt(): Int =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        minute
    } else {
        currentMinute
    }
