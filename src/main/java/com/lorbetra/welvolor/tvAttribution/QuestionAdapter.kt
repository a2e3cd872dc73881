/*
 * Shows a single-choice list of options in a RecyclerView: each pair's second value is the row
 * text, and tapping the row or its button passes the first value to clickListener. One selected
 * position is kept, and each tap rebinds every row so only that one stays checked.
 */
package com.lorbetra.welvolor.tvAttribution

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lorbetra.welvolor.R

class QuestionAdapter(
    val items: ArrayList<Pair<String, String>>,
    val clickListener: (String) -> Unit
) : RecyclerView.Adapter<tvQuestionViewHolder>() {

    /**
     * -1 means no selection; it matches no position, so every button starts unchecked.
     */
    var mSelectedItem = -1
    val currentSelectedItem get() = mSelectedItem

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: tvQuestionViewHolder, position: Int) {
        holder.tvQuestion?.text = items[position].second
        // Recycled holders may still show another row's check, so each bind clears it first.
        holder.tvButton.isChecked = false

        if (mSelectedItem == position)
            holder.tvButton.isChecked = true

        holder.tvButton.setOnClickListener {
            mSelectedItem = position
            clickListener(items[position].first)
            holder.tvButton.isChecked = true
            // The full rebind unchecks the previously selected row.
            notifyDataSetChanged()
        }
        holder.tvArea.setOnClickListener {
            mSelectedItem = position
            clickListener(items[position].first)
            holder.tvButton.isChecked = true
            notifyDataSetChanged()
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): tvQuestionViewHolder {
        val holder = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_list_question, parent, false)
        return tvQuestionViewHolder(holder)
    }
}
