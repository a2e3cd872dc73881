/*
 * Shows the actions of one daypart as rows of title, check icon, optional sandwich icon and detail
 * button, and forwards taps to DailyPlanPresenter together with the daypart id. Each row binds
 * straight from the given DayActionDomainModel and mutates its checked flag when it is ticked
 * locally.
 */
package com.lorbetra.welvolor.workoutlist.dayparting

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.lorbetra.welvolor.R
import com.lorbetra.welvolor.core.extentions.gone
import com.lorbetra.welvolor.core.extentions.visible
import com.lorbetra.welvolor.core.models.resolveActionType
import com.lorbetra.welvolor.models.DayActionDomainModel

class DailyPlanActionsAdapter(
    private val actions: List<DayActionDomainModel>,
    private val daypartId: String,
    private val presenter: DailyPlanPresenter
) : RecyclerView.Adapter<DailyPlanActionsAdapter.OptionsViewHolder>() {

    override fun getItemCount(): Int = actions.size

    /**
     * Ids equal positions, so an id identifies a slot in the list rather than a particular action.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    /**
     * Using the position as view type gives every row its own type, so a holder is reused only for
     * the same position; onCreateViewHolder ignores the type and inflates one layout.
     */
    override fun getItemViewType(position: Int): Int = position

    override fun onBindViewHolder(holder: OptionsViewHolder, position: Int) {
        holder.bind(actions[position], daypartId, presenter)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionsViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(
                R.layout.daypart_item_action_edit,
                parent,
                false
            )

        return OptionsViewHolder(view)
    }

    class OptionsViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        fun bind(action: DayActionDomainModel, daypartId: String, presenter : DailyPlanPresenter) {
            itemView.apply {
                val tvRowName = findViewById<TextView>(R.id.item_action_name)
                tvRowName.text = action.title

                // The icon mirrors the model's checked flag each time the row is bound.
                if(action.checked)
                   findViewById<ImageView>(R.id.item_action_check).setImageResource(R.drawable.green_round_tick)
                else
                   findViewById<ImageView>(R.id.item_action_check).setImageResource(R.drawable.ic_radio_button_unchecked)

                // The presenter is told first; the tick is then set locally only for unchecked
                // actions whose title is not "Quiz of the day" in any letter case, so "quiz OF the
                // day" stays unchecked until the model changes. An already checked action only
                // reaches the presenter.
                findViewById<ImageView>(R.id.item_action_check).setOnClickListener {
                    presenter.onActionChecked(action, daypartId)
                    if(!action.checked && !action.title.equals("Quiz of the day", true))
                    {
                        findViewById<ImageView>(R.id.item_action_check).setImageResource(R.drawable.green_round_tick)
                        action.checked = true
                    }
                }
                // A null action type counts as not sandwich; both branches set visibility so a
                // rebound row never keeps an earlier state.
                val actionType = resolveActionType(action.actionType)
                if (  actionType != null && actionType.isSandwich){
                    val sandwichIcon = findViewById<ImageView>(R.id.daypart_item_action_sandwich)
                    sandwichIcon.visible()
                }else{
                    val sandwichIcon = findViewById<ImageView>(R.id.daypart_item_action_sandwich)
                    sandwichIcon.gone()
                }

                // The detail icon and the whole clickable area trigger the same presenter call.
                findViewById<ImageView>(R.id.daypart_item_action_detail).setOnClickListener {
                    presenter.onActionClicked(action, daypartId)
                }
                findViewById<ConstraintLayout>(R.id.clickable_area).setOnClickListener {
                    presenter.onActionClicked(action, daypartId)
                }
            }
        }
    }
}
