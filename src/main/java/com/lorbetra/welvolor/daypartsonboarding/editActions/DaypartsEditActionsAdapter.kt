/*
 * Draws the activity's flat list into item_action_listview rows. Each row shows either its header
 * part or its action part. An add/remove button flips the selected flag on the shared model
 * objects and reports each change to the presenter. Because holders are recycled, every bind
 * resets all visibility and button state from the model.
 */
package com.lorbetra.welvolor.daypartsonboarding.editActions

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
 * actions is the same list instance the activity built, and holders change the selected field of
 * its elements in place.
 */
class DaypartsEditActionsAdapter(private val actions: MutableList<DayActionDomainModel>, private val presenter: DaypartsEditActionsContract.Presenter)
    : RecyclerView.Adapter<DaypartsEditActionsAdapter.OnboardingOptionsViewHolder>() {

    override fun getItemCount(): Int = actions.size

    override fun onBindViewHolder(holder: OnboardingOptionsViewHolder, position: Int) {
        val action = actions[position]
        holder.bind(action, presenter)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OnboardingOptionsViewHolder {
            val layoutInflater = LayoutInflater.from(parent.context)
            val cellForRow = layoutInflater.inflate(R.layout.item_action_listview, parent, false)
            return OnboardingOptionsViewHolder(cellForRow)
    }

    class OnboardingOptionsViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        fun bind(action: DayActionDomainModel, presenter: DaypartsEditActionsContract.Presenter) {

            itemView.findViewById<TextView>(R.id.action_title).text = action.title
            itemView.findViewById<TextView>(R.id.action_subtitle).text = action.subtitle

            // The featured badge shows only for sandwich types. An actionType of "unknown" is
            // never passed to resolveActionType.
            if (action.actionType != "unknown") {
                val actiontype = resolveActionType(action.actionType)
                if (actiontype!!.isSandwich) {
                    itemView.findViewById<TextView>(R.id.action_featured).visible()
                }
                else {
                    itemView.findViewById<TextView>(R.id.action_featured).gone()
                }
            }
            else {
                itemView.findViewById<TextView>(R.id.action_featured).gone()
            }

            // Header rows are found by title alone, so a real action whose title equals either
            // label string would be drawn as a header.
            if (action.title == itemView.context.getString(R.string.a_daypart_recommened) || action.title == itemView.context.getString(R.string.a_daypart_more)) {
                itemView.findViewById<TextView>(R.id.header).visible()
                itemView.findViewById<TextView>(R.id.header).text = action.title
                itemView.findViewById<ConstraintLayout>(R.id.list_item_view).gone()
            }
            else {
                itemView.findViewById<TextView>(R.id.header).gone()
                itemView.findViewById<ConstraintLayout>(R.id.list_item_view).visible()
                // The button is made visible again here because a recycled view may still have it
                // hidden from an earlier "Quiz of the day" row.
                itemView.findViewById<TextView>(R.id.action_add).visible()
                if (action.title.equals("Quiz of the day", true)) {
                    itemView.findViewById<TextView>(R.id.action_add).gone()
                }
            }

            // Syncs the button from the model on every bind, since a reused holder may still show
            // another row's state.
            itemView.findViewById<TextView>(R.id.action_add).toggle(action.selected)

            // The listener branches on the view's isSelected, which toggle keeps equal to
            // action.selected. It flips the model, tells the presenter, then redraws the button.
            itemView.findViewById<TextView>(R.id.action_add).setOnClickListener {
                if (it.isSelected) {
                    action.selected = false
                    presenter.removeAction(action)
                }
                else {
                    action.selected = true
                    presenter.addAction(action)
                }
                itemView.findViewById<TextView>(R.id.action_add).toggle(action.selected)
            }
        }
    }
}
