/*
 * Lets the user pick a morning time during onboarding, shows it formatted, and on next saves it
 * through the host activity and moves to the description screen. The hour and minute fields hold
 * the pick, start at 8:00, and change only in onTimeSet; the presenter's morningReminder only
 * updates the label and the dialog's preset time. Every call to the activity casts it to
 * DaypartsActionsActivity, so the fragment needs that host.
 */
package com.lorbetra.welvolor.daypartsonboarding.actions.fragments

import android.app.TimePickerDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import android.widget.TimePicker
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.lorbetra.welvolor.daypartsonboarding.R
import com.lorbetra.welvolor.daypartsonboarding.actions.DaypartsActionsActivity
import com.lorbetra.welvolor.db.reminder.Reminder
import com.lorbetra.welvolor.util.getFormattedTime

class TimePickerFragment : Fragment(), TimePickerDialog.OnTimeSetListener {
    private val SCREEN_NAME = "onboardingGetUp"
    /**
     * These defaults match the first dialog's 8:00 preset, and if no time is picked they are what
     * the next button saves, even when morningReminder showed another time.
     */
    private var hour = 8
    private var minute = 0
    lateinit var timePickerDialog: TimePickerDialog

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_time_picker, container, false)
        return view
    }

    override fun onResume() {
        super.onResume()
        (activity as DaypartsActionsActivity).screnViewEventsFromFragments(SCREEN_NAME)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The first dialog shows a 24-hour view at 8:00, while the reminder observer replaces it
        // with a 12-hour view preset to the reminder's time.
        timePickerDialog = TimePickerDialog(context, this, 8, 0, true)
        requireView().findViewById<TextView>(R.id.time).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                timePickerDialog.show()
            }
        })
        requireView().findViewById<Button>(R.id.next).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                (activity as DaypartsActionsActivity).saveMorningTime(hour, minute)
                findNavController().navigate(R.id.action_timePickerFragment_to_descriptionFragment)
                (activity as DaypartsActionsActivity).sendTimeEvent("${hour}:${minute}")
            }
        })
        (activity as DaypartsActionsActivity).presenter.morningReminder.observe(viewLifecycleOwner, object : Observer<Reminder> {
            override fun onChanged(it: Reminder) {
                if (it != null) {
                    requireView().findViewById<TextView>(R.id.time).setText(getFormattedTime(it.hour, it.minute))
                    // this@TimePickerFragment is needed because inside the anonymous Observer a
                    // bare this would refer to the observer.
                    timePickerDialog = TimePickerDialog(context, this@TimePickerFragment, it.hour, it.minute, false)
                    requireView().findViewById<TextView>(R.id.time)
                        .setOnClickListener(object : View.OnClickListener {
                            override fun onClick(v: View?) {
                                timePickerDialog.show()
                            }
                        })

                }
            }
        })
    }

    /**
     * Called by whichever dialog is current; it stores the pick so next saves it, updates the
     * label, and sends the same event as next, so picking and then pressing next sends two events.
     */
    override fun onTimeSet(view: TimePicker?, hourOfDay: Int, minute: Int) {
        hour = hourOfDay
        this.minute = minute
        val timeView = requireView().findViewById<TextView>(R.id.time)
        timeView.setText(getFormattedTime(hourOfDay, minute))
        (activity as DaypartsActionsActivity).sendTimeEvent("${hourOfDay}:${minute}")
    }
}
