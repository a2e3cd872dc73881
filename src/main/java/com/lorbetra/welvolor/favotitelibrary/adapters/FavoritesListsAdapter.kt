/*
 * Binds a list of FavoriteList entries to rows inflated from item_library_main, showing each
 * list's title and item count. Row taps are forwarded to the OnClickHandler as the list's id. The
 * adapter keeps the current data in items, setLists replaces it and redraws every row, and each
 * view holder shares the adapter's handler.
 */
package com.lorbetra.welvolor.favotitelibrary.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.lorbetra.welvolor.R
import com.lorbetra.welvolor.favoriteslibrary.FavoriteList

@Deprecated("unification project")
class FavoritesListsAdapter(val clickHandler: OnClickHandler) :
    RecyclerView.Adapter<FavoritesListsAdapter.FavoritesListsAdapterViewHolder>() {

    /**
     * Starts empty, so getItemCount returns zero until setLists supplies data.
     */
    var items: List<FavoriteList> = mutableListOf()

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: FavoritesListsAdapterViewHolder, position: Int) {
        holder.bind(items[position])
    }

    interface OnClickHandler {
        fun onClick(id: Long)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FavoritesListsAdapterViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.item_library_main, parent, false)
        return FavoritesListsAdapterViewHolder(v, clickHandler)
    }

    fun setLists(newItems: List<FavoriteList>) {
        items = newItems

        // No diffing is done, so every visible row is rebound after each replacement.
        notifyDataSetChanged()
    }

    class FavoritesListsAdapterViewHolder(itemView: View, val clickHandler: OnClickHandler) :
        RecyclerView.ViewHolder(itemView) {

        fun bind(item: FavoriteList) {
            // The stored name "default_workouts" is displayed as "Workouts", and any other name is
            // displayed unchanged.
            itemView.findViewById<TextView>(R.id.textView_title).text = when(item.name) {
                "default_workouts" -> "Workouts"
                else -> item.name
            }

            itemView.findViewById<TextView>(R.id.textView_count).text = "${item.itemsCount}"
            // The listener is set again on every bind, so a recycled row reports the id of the
            // item it currently shows.
            itemView.setOnClickListener {clickHandler.onClick(item.id)  }
        }
    }
}
