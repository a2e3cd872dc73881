/*
 * Shows the daytime daypart's actions and enables the next button only once at least one daytime
 * action is selected. When the presenter's dayActions LiveData delivers a daypart, the fragment
 * builds a flat list and hands it to DaypartsActionsAdapter with the shared presenter. That list
 * holds a recommended header, the sorted actions, a more header and the sorted extra actions. A
 * second observer on selectedDayActions switches the button between green with navigation to the
 * evening step and grey with no listener.
 */
package com.lorbetra.welvolor.daypartsonboarding.actions.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorbetra.welvolor.core.extentions.gone
import com.lorbetra.welvolor.daypartsonboarding.R
import com.lorbetra.welvolor.daypartsonboarding.actions.DaypartsActionsActivity
import com.lorbetra.welvolor.daypartsonboarding.actions.DaypartsActionsAdapter
import com.lorbetra.welvolor.db.reminder.Daypart
import com.lorbetra.welvolor.models.DayActionDomainModel
import com.lorbetra.welvolor.util.sortByActionSandwichType

class DayActionFragment : DaypartActionsFragment() {
    private lateinit var actionsActivity: DaypartsActionsActivity
    override val DAY_PART_ID: String = Daypart.Daytime.id
    override val SCREEN_NAME: String = "onboardingDayPartActionsEdit"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The hosting activity must be a DaypartsActionsActivity. The cast is done here so the
        // presenter can be reached before onViewCreated registers its observers.
        actionsActivity = activity as DaypartsActionsActivity
        return inflater.inflate(R.layout.fragment_action, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing with viewLifecycleOwner ties updates to this view, and each delivery rebuilds
        // both the list and the adapter.
        actionsActivity.presenter.dayActions.observe(viewLifecycleOwner, Observer {
            it?.run {
                requireView().findViewById<ProgressBar>(R.id.actions_list_progressbar).gone()
                requireView().findViewById<TextView>(R.id.title).text = it.name
                // Header placeholders carry only a title, which the adapter matches on. For
                // example, three actions and two more actions give seven rows, with headers at
                // positions 0 and 4.
                val list = mutableListOf<DayActionDomainModel>()
                list.add(
                    DayActionDomainModel(
                        getString(R.string.a_daypart_recommened),
                        "",
                        "", -1, "", "", ""
                    )
                )
                list.addAll(it.actions.sortByActionSandwichType())
                list.add(
                    DayActionDomainModel(
                        getString(R.string.a_daypart_more),
                        "",
                        "", -1, "", "", ""
                    )
                )
                list.addAll(it.moreActions.sortByActionSandwichType())

                requireView().findViewById<RecyclerView>(R.id.actions_list).run {
                    layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                    // The delivered daypart's own id is passed, not DAY_PART_ID, so adapter clicks
                    // are recorded under that daypart.
                    adapter =
                        DaypartsActionsAdapter(list, actionsActivity.presenter, it.id.toString())
                }
            }

        })
        // The button starts grey until the selection observer reports at least one action.
        requireView().findViewById<Button>(R.id.next).run {
            background = ContextCompat.getDrawable(
                actionsActivity,
                R.drawable.main_grey_button_background
            )
        }


        actionsActivity.presenter.selectedDayActions.observe(viewLifecycleOwner, Observer {
            it?.run {
                if (it.size >= 1) {
                    requireView().findViewById<Button>(R.id.next).run {
                        background = ContextCompat.getDrawable(
                            actionsActivity,
                            R.drawable.main_green_button_background
                        )
                    }
                    requireView().findViewById<Button>(R.id.next).setOnClickListener {
                        findNavController().navigate(R.id.action_dayActionFragment_to_eveningActionFragment)
                    }
                } else {
                    requireView().findViewById<Button>(R.id.next).run {
                        background = ContextCompat.getDrawable(
                            actionsActivity,
                            R.drawable.main_grey_button_background
                        )
                    }
                    // Clearing the listener stops a grey button from navigating after the last
                    // selection is removed.
                    requireView().findViewById<Button>(R.id.next).setOnClickListener(null)
                }
            }
        })
    }
}
