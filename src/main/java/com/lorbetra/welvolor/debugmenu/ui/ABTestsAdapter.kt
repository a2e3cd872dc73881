/*
 * Shows A/B test variants in a RecyclerView, one row per item with the test name and the variant.
 * Rows are inflated from the given context and filled on bind. A tapped row's item is passed to
 * onItemClick, which stays null until the caller sets it, so taps do nothing until then.
 */
package com.lorbetra.welvolor.debugmenu.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.lorbetra.welvolor.debugmenu.R
import com.lorbetra.welvolor.debugmenu.model.ABTestVariant

class ABTestsAdapter(val items: List<ABTestVariant>, val context: Context) : RecyclerView.Adapter<ABTestsAdapter.ViewHolder>() {
    var onItemClick: ((ABTestVariant) -> Unit)? = null

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Both text views are nullable, so a row layout without one of these ids leaves that field
        // blank instead of failing.
        holder.tvTestName?.text = items[position].test
        holder.tvVariant?.text = items[position].variant
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(context).inflate(R.layout.ab_test_list_item, parent, false))
    }

    inner class ViewHolder(view: View): RecyclerView.ViewHolder(view) {
        val tvTestName: TextView? = view.findViewById(R.id.test_name)
        val tvVariant: TextView? = view.findViewById(R.id.variant)

        init {
            // Clicks report the item at the holder's current adapter position, not the position it
            // was bound at; a row without a position (being updated or removed) reports nothing.
            view.setOnClickListener {
                if (adapterPosition != RecyclerView.NO_POSITION) onItemClick?.invoke(items[adapterPosition])
            }
        }
    }
}
