/*
 * Shows the morning daypart's actions in a list and enables the Next button based on the user's
 * morning selections. The hosting activity's presenter provides the morning daypart through
 * morningActions and the chosen actions through selectedMorningActions. Every daypart update
 * rebuilds the list as a heading, the sorted recommended actions, a second heading and the sorted
 * extra actions, then passes the list to the adapter. Every selection update recolours Next and,
 * once three or more actions are chosen, makes it navigate to the day step.
 */
package com.lorbetra.welvolor.daypartsonboarding.actions.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.lorbetra.welvolor.core.extentions.gone
import com.lorbetra.welvolor.daypartsonboarding.R
import com.lorbetra.welvolor.daypartsonboarding.actions.DaypartsActionsActivity
import com.lorbetra.welvolor.daypartsonboarding.actions.DaypartsActionsAdapter
import com.lorbetra.welvolor.db.reminder.Daypart
import com.lorbetra.welvolor.models.DayActionDomainModel
import com.lorbetra.welvolor.models.DaypartDomainModel
import com.lorbetra.welvolor.util.sortByActionSandwichType
import kotlinx.android.synthetic.main.fragment_action.view.*

class MorningActionFragment : DaypartActionsFragment() {

    // Assigned in onCreateView before onViewCreated uses it. The cast throws if the host is not a
    // DaypartsActionsActivity.
    lateinit var actionsActivity: DaypartsActionsActivity
    override val SCREEN_NAME: String = "onboardingDayPartActionsEdit"
    // Uses the same screen name as the evening fragment, so among these overrides only DAY_PART_ID
    // tells the two apart.
    override val DAY_PART_ID = Daypart.Morning.id

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        actionsActivity = activity as DaypartsActionsActivity
        return inflater.inflate(R.layout.fragment_action, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tied to viewLifecycleOwner below, so requireView is only called while the view is alive.
        val morningActionsObserver =
            Observer<DaypartDomainModel> { daypartDomainModel ->
                if (daypartDomainModel != null) {
                    requireView().actions_list_progressbar.gone()
                    requireView().title.text = daypartDomainModel.name
                    val actionList = mutableListOf<DayActionDomainModel>()
                    // A heading row that carries only the section title, with -1 and empty strings
                    // elsewhere. The order is heading, sorted actions, heading, sorted
                    // moreActions.
                    actionList.add(
                        DayActionDomainModel(
                            getString(R.string.a_daypart_recommened),
                            "",
                            "",
                            -1,
                            "",
                            "",
                            ""
                        )
                    )
                    actionList.addAll(daypartDomainModel.actions.sortByActionSandwichType())
                    actionList.add(
                        DayActionDomainModel(
                            getString(R.string.a_daypart_more),
                            "",
                            "",
                            -1,
                            "",
                            "",
                            ""
                        )
                    )
                    actionList.addAll(daypartDomainModel.moreActions.sortByActionSandwichType())
                    // Each emission installs a fresh layout manager and adapter built from the
                    // just-assembled list. The daypart id is passed to the adapter as text.
                    requireView().actions_list.run {
                        layoutManager =
                            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                        adapter = DaypartsActionsAdapter(
                            actionList,
                            actionsActivity.presenter,
                            daypartDomainModel.id.toString()
                        )
                    }
                }
            }

        actionsActivity.presenter.morningActions.observe(viewLifecycleOwner, morningActionsObserver)

        // Of the two fragments, only the morning screen overrides this prompt text.
        requireView().txt_select_actions.text = getString(R.string.bottom_view_select_two_actions)

        // initialize the next button to not to be clickable
        requireView().next.background =
            ContextCompat.getDrawable(actionsActivity, R.drawable.main_grey_button_background)
        // LiveData delivers its current value when observation starts, so this may immediately
        // override the grey background above.
        val selectedActionObserver = Observer<List<DayActionDomainModel>> { list ->
            if (list != null) {
                // if user selects 3 or more actions enable the next button
                if (list.size >= 3) {
                    requireView().next.background = ContextCompat.getDrawable(
                        actionsActivity,
                        R.drawable.main_green_button_background
                    )
                    requireView().next.setOnClickListener {
                        findNavController().navigate(R.id.action_morningActionFragment_to_dayActionFragment)
                    }
                } else {
                    requireView().next.background = ContextCompat.getDrawable(
                        actionsActivity,
                        R.drawable.main_grey_button_background
                    )
                    // Removing the listener drops the navigation wired above when the count falls
                    // below three.
                    requireView().next.setOnClickListener(null)
                }
            }
        }

        actionsActivity.presenter.selectedMorningActions.observe(
            viewLifecycleOwner,
            selectedActionObserver
        )
    }
}
