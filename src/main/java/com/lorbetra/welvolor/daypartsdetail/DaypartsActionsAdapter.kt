/*
 * Binds a list of day actions to RecyclerView rows and routes each tap to the detail presenter
 * along with the row's adapter position. The list is read as given and never changed here, so the
 * presenter must supply new data for any change beyond the tick image to appear.
 */
package com.lorbetra.welvolor.daypartsdetail

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.lorbetra.welvolor.core.extentions.gone
import com.lorbetra.welvolor.core.extentions.visible
import com.lorbetra.welvolor.core.models.resolveActionType
import com.lorbetra.welvolor.daypartsonboarding.R
import com.lorbetra.welvolor.models.DayActionDomainModel

import kotlinx.android.synthetic.main.item_action_edit.view.*

class DaypartsActionsAdapter(
    private val actions: List<DayActionDomainModel>,
    private val presenter: DaypartsDetailContract.Presenter
) : RecyclerView.Adapter<DaypartsActionsAdapter.OnboardingOptionsViewHolder>() {

    override fun getItemCount(): Int {
        return actions.size
    }

    override fun onBindViewHolder(holder: OnboardingOptionsViewHolder, position: Int) {
        holder.bind(actions[position], presenter)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OnboardingOptionsViewHolder {
        val view =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_action_edit, parent, false)
        return OnboardingOptionsViewHolder(view)
    }

    class OnboardingOptionsViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        fun bind(action: DayActionDomainModel, presenter: DaypartsDetailContract.Presenter) {
            with(itemView) {
                item_action_name.text = action.title
                if (action.checked) {
                    item_action_check.setImageResource(R.drawable.green_round_tick)
                } else {
                    item_action_check.setImageResource(R.drawable.ic_radio_button_unchecked)
                }
                item_action_check.setOnClickListener {
                    // A checked action cannot be unchecked from the row; the presenter is only
                    // asked to show a popup instead.
                    if (action.checked) {
                        presenter.showUncheckablePopup()
                    } else if (action.title.compareTo("Quiz of the Day", ignoreCase = true) == 0) {
                        presenter.showQuizUncheckablePopup()
                    } else {
                        // The tick is shown right away, before the presenter acts, so the row
                        // looks checked even though action.checked is not changed here.
                        item_action_check.setImageResource(R.drawable.green_round_tick)
                        presenter.check(action, adapterPosition)
                    }
                }
                // The !! makes binding throw if resolveActionType returns null for this action
                // type.
                if (resolveActionType(action.actionType)!!.isSandwich) {
                    item_action_sandwich.visible()
                } else {
                    item_action_sandwich.gone()
                }
                item_action_detail.setOnClickListener {
                    presenter.goToActionDetail(action, adapterPosition)
                }
                // Both the detail icon and the wider clickable area open the same action detail.
                clickable_area.setOnClickListener {
                    presenter.goToActionDetail(action, adapterPosition)
                }
            }
        }
    }
}
