/*
 * Renders one daypart's actions as a RecyclerView list in which some rows act as section headers
 * and the rest as selectable action rows. The caller supplies the list, the presenter and a
 * daypart id. Each click on a row's add button writes the new selection into the action model and
 * sends it to the presenter under that id. The TextView toggle extension keeps the button's
 * selected flag and label in step with the model.
 */
package com.lorbetra.welvolor.daypartsonboarding.actions

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.lorbetra.welvolor.core.extentions.gone
import com.lorbetra.welvolor.core.extentions.visible
import com.lorbetra.welvolor.core.models.resolveActionType
import com.lorbetra.welvolor.daypartsonboarding.R
import com.lorbetra.welvolor.models.DayActionDomainModel

/**
 * The caller's list is held as given, so selection flags set on click show up in the list the
 * caller built.
 */
class DaypartsActionsAdapter(
    private val actions: List<DayActionDomainModel>,
    private val presenter: DaypartsActionsContract.Presenter,
    private val daypartId: String,

    ) :
    RecyclerView.Adapter<DaypartsActionsAdapter.OnboardingOptionsViewHolder>() {
    override fun getItemCount(): Int {
        return actions.size
    }

    override fun onBindViewHolder(holder: OnboardingOptionsViewHolder, position: Int) {
        val action = actions[position]
        // Every view state is set again from the model, because holders are recycled across
        // positions.
        holder.bind(action, presenter, daypartId)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OnboardingOptionsViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return OnboardingOptionsViewHolder(
            inflater.inflate(
                R.layout.item_action_listview,
                parent,
                false
            )
        )
    }


    class OnboardingOptionsViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        fun bind(
            action: DayActionDomainModel,
            presenter: DaypartsActionsContract.Presenter,
            daypartId: String
        ) {

            val title = itemView.findViewById<TextView>(R.id.action_title)
            title.text = action.title

            val subtitle = itemView.findViewById<TextView>(R.id.action_subtitle)
            subtitle.text = action.subtitle

            val featured = itemView.findViewById<TextView>(R.id.action_featured)
            // The featured label shows only for action types other than "unknown" whose resolved
            // type reports isSandwich.
            if (action.actionType != "unknown" && resolveActionType(action.actionType)!!
                    .isSandwich
            ) {
                featured.visible()
            } else {
                featured.gone()
            }

            val header = itemView.findViewById<TextView>(R.id.header)
            val listItemView = itemView.findViewById<ConstraintLayout>(R.id.list_item_view)
            val add = itemView.findViewById<TextView>(R.id.action_add)


            // A row counts as a section header when its title equals the recommended or more
            // string. Such a row hides the action layout and shows only the title.
            if (action.title == itemView.context.getString(R.string.a_daypart_recommened)
                || action.title == itemView.context.getString(R.string.a_daypart_more)
            ) {
                header.visible()
                header.text = action.title
                listItemView.gone()
            } else {
                header.gone()
                listItemView.visible()
                add.visible()
                // Quiz of the day rows, matched ignoring case, show no add button.
                if (action.title.equals("Quiz of the day", ignoreCase = true)) {
                    add.gone()
                }
            }


            // Restores the button from the model so a recycled holder does not keep an earlier
            // row's state.
            add.toggle(action.selected)

            add.setOnClickListener {
                add.run {
                    // The button's own selected flag, set by toggle, decides whether this click
                    // removes or adds. The model is updated before the presenter call.
                    if (isSelected) {
                        action.selected = false
                        presenter.removeAction(daypartId, action)
                    } else {
                        action.selected = true
                        presenter.addAction(daypartId, action)
                    }
                    itemView.findViewById<TextView>(R.id.action_add).toggle(action.selected)
                }
            }
        }

    }
}

/**
 * Stores the selection in the view's isSelected flag, which the click handler reads, and shows the
 * remove label when selected and the add label otherwise.
 */
fun TextView.toggle(selected: Boolean) {
    if (selected) {
        this.run {
            isSelected = true
            text = context.getString(R.string.a_daypart_remove)
        }
    } else {
        this.run {
            isSelected = false
            text = context.getString(R.string.a_daypart_add)
        }
    }
}
