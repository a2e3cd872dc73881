/*
 * Shows the sleep daypart's actions during onboarding and lets the user go on only once at least
 * one of them is selected. Both data sources are LiveData on the host DaypartsActionsActivity's
 * presenter: sleepActions fills the RecyclerView, and selectedSleepActions switches the next
 * button between grey and inert and green and active. The activity reference is taken in
 * onCreateView, which runs before onViewCreated, where both observers are registered. Both
 * observers are bound to viewLifecycleOwner, so they only run while the view exists and
 * requireView() can return it.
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
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorbetra.welvolor.core.extentions.gone
import com.lorbetra.welvolor.daypartsonboarding.R
import com.lorbetra.welvolor.daypartsonboarding.actions.DaypartsActionsActivity
import com.lorbetra.welvolor.daypartsonboarding.actions.DaypartsActionsAdapter
import com.lorbetra.welvolor.db.reminder.Daypart
import com.lorbetra.welvolor.models.DayActionDomainModel
import com.lorbetra.welvolor.models.DaypartDomainModel
import com.lorbetra.welvolor.util.sortByActionSandwichType

class SleepActionFragment : DaypartActionsFragment() {
    /**
     * Set in onCreateView by casting the host activity, so any other host throws
     * ClassCastException there, and reading it before onCreateView throws
     * UninitializedPropertyAccessException.
     */
    lateinit var actionsActivity: DaypartsActionsActivity
    override val SCREEN_NAME = "onboardingDayPartActionsEdit"
    override val DAY_PART_ID = Daypart.Sleep.id

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        actionsActivity = activity as DaypartsActionsActivity
        val view = inflater.inflate(R.layout.fragment_action, container, false)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Every emission rebuilds the full list and installs a new adapter, so scroll position and
        // adapter state are not kept between updates.
        actionsActivity.presenter.sleepActions.observe(viewLifecycleOwner, object : Observer<DaypartDomainModel> {
            override fun onChanged(dpDomainModel: DaypartDomainModel) {
                if (dpDomainModel != null) {
                    // The progress bar is hidden once the first daypart arrives and stays hidden
                    // on later emissions.
                    requireView().findViewById<ProgressBar>(R.id.actions_list_progressbar)
                        .gone()
                    val actionsList: RecyclerView = requireView().findViewById(R.id.actions_list)
                    requireView().findViewById<TextView>(R.id.title)
                        .text = dpDomainModel.name
                    // Rows end up as recommended header, sorted actions, more header, sorted
                    // moreActions; for example 3 actions and 2 more actions give 7 rows, with
                    // headers at positions 0 and 4.
                    val actionsWithHeaders: MutableList<DayActionDomainModel> = mutableListOf()
                    // header row before the recommended actions
                    actionsWithHeaders.add(
                        DayActionDomainModel(
                            getString(R.string.a_daypart_recommened),
                            "", "", -1L, "", "", ""
                        )
                    )
                    // Each section is sorted on its own by sortByActionSandwichType, and the
                    // header rows never go through the sort, so they keep their places.
                    actionsWithHeaders.addAll(dpDomainModel.actions.sortByActionSandwichType())

                    // header row before the additional actions
                    actionsWithHeaders.add(
                        DayActionDomainModel(
                            getString(R.string.a_daypart_more),
                            "", "", -1L, "", "", ""
                        )
                    )
                    actionsWithHeaders.addAll(dpDomainModel.moreActions.sortByActionSandwichType())

                    actionsList.layoutManager =
                        LinearLayoutManager(actionsList.context, LinearLayoutManager.VERTICAL, false)
                    // The adapter gets the combined list including the two header rows, plus the
                    // presenter and the daypart id as a string.
                    actionsList.adapter = DaypartsActionsAdapter(
                        actionsWithHeaders,
                        actionsActivity.presenter,
                        dpDomainModel.id.toString()
                    )

                }
            }
        })
        // The button starts grey with no click listener of its own, so until selectedSleepActions
        // emits a non-empty list it looks disabled and does not advance.
        requireView().findViewById<Button>(R.id.next).background = ContextCompat
            .getDrawable(actionsActivity, R.drawable.main_grey_button_background)
        actionsActivity.presenter.selectedSleepActions
            .observe(viewLifecycleOwner, object : Observer<List<DayActionDomainModel>> {
                override fun onChanged(t: List<DayActionDomainModel>) {
                    if (t != null) {
                        // One or more selected actions turn the button green and active; for
                        // example selecting one action enables it, and deselecting back to zero
                        // takes the else branch.
                        if (t.size >= 1) {
                            requireView().findViewById<Button>(R.id.next).background = ContextCompat
                                .getDrawable(
                                    actionsActivity,
                                    R.drawable.main_green_button_background
                                )
                            // A new listener replaces the previous one on every non-empty
                            // emission, so there is only ever one.
                            requireView().findViewById<Button>(R.id.next)
                                .setOnClickListener(object : View.OnClickListener {
                                    override fun onClick(v: View?) {
                                        actionsActivity.goToNextOnboardingStep()
                                    }

                                })


                        } else {
                            requireView().findViewById<Button>(R.id.next).background = ContextCompat
                                .getDrawable(
                                    actionsActivity,
                                    R.drawable.main_grey_button_background
                                )
                            // Removing the listener means taps on the grey button do nothing.
                            requireView().findViewById<Button>(R.id.next)
                                .setOnClickListener(null)
                        }
                    }
                }
            })
    }

}
