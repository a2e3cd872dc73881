/*
 * Binds a list of filters to buttons, highlighting one chosen index with a green background and
 * white text while every other row gets a white background and dark text. The adapter keeps the
 * chosen index in previousSelectedPosition along with the two tints, and each holder reads them
 * during bind. A click recolours the tapped button at once, records its position through
 * changeSelectedPosition, which rebinds only the row chosen before, and then hands the filter id
 * to onClick. Rows whose id matches the first filter's id, ignoring case, get a wider left margin.
 */
package com.lorbetra.welvolor.sandwichpages.adapters

import android.content.res.ColorStateList
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.lorbetra.welvolor.R
import com.lorbetra.welvolor.sandwichpages.service.FiltersResponseApiModel

class FiltersAdapter(
    private val items: List<FiltersResponseApiModel.Filter>,
    private val onClick: (String) -> Unit,
    private val selectedItemPosition: Int
) : RecyclerView.Adapter<FiltersAdapter.FiltersViewHolder>() {

    /**
     * Despite its name, this holds the currently highlighted index; it starts at
     * selectedItemPosition and bind compares each row's adapterPosition against it.
     */
    var previousSelectedPosition = selectedItemPosition
    /**
     * Both tints are assigned in onCreateViewHolder, which runs before any bind, so bind can read
     * them without hitting an uninitialised lateinit.
     */
    private lateinit var greenTint: ColorStateList
    private lateinit var whiteTint: ColorStateList

    /**
     * Only the old row is notified, because the click listener has already recoloured the new one.
     * Tapping the selected row again gives last equal to the new value, so that row simply rebinds
     * as selected.
     */
    internal fun changeSelectedPosition(newSelectedPosition: Int) {
        val last = previousSelectedPosition
        previousSelectedPosition = newSelectedPosition
        notifyItemChanged(last)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: FiltersViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FiltersViewHolder {
        // The tints are built here because resolving a colour needs a Context, and the parent
        // supplies one; they are rebuilt each time a holder is created.
        greenTint = ColorStateList.valueOf(ContextCompat.getColor(parent.context, R.color.correct_quiz))
        whiteTint = ColorStateList.valueOf(ContextCompat.getColor(parent.context, R.color.white))

        val itemView = LayoutInflater.from(parent.context).inflate(
            R.layout.item_filters,
            parent,
            false
        )
        // Every holder gets the id of the list's first filter, which bind uses to decide which
        // rows get the wider left margin.
        return FiltersViewHolder(itemView, onClick, this, items[0].id)
    }

    class FiltersViewHolder(
        itemView: View,
        val onItemClick: (String) -> Unit,
        val adapter: FiltersAdapter,
        private val firstItemId: String
    ) : RecyclerView.ViewHolder(itemView) {

        /**
         * Lays out the button, colours it by selection state, sets its label and wires the click
         * handler, so a recycled holder is fully reset on each call.
         */
        fun bind(item: FiltersResponseApiModel.Filter) {
            // The first filter gets a wider left margin than the others
            if (item.id.equals(firstItemId, ignoreCase = true)) {
                // applyDimension multiplies dp by the screen density and toInt truncates, so on a
                // density of 2.75 the 32dp height becomes 88px and 16dp becomes 44px.
                val height = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    32f,
                    itemView.resources.displayMetrics
                ).toInt()
                val insetLeft = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    16f,
                    itemView.resources.displayMetrics
                ).toInt()
                val insetTop = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    12f,
                    itemView.resources.displayMetrics
                ).toInt()
                val insetRight = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    4f,
                    itemView.resources.displayMetrics
                ).toInt()

                val lp = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    height
                )

                // The first row gets 16dp on the left and 4dp on the right, with 12dp above and
                // below.
                lp.setMargins(insetLeft, insetTop, insetRight, insetTop)
                itemView.findViewById<Button>(R.id.filter_item_button).layoutParams = lp
            } else {
                val height = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    32f,
                    itemView.resources.displayMetrics
                ).toInt()
                val inset = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    12f,
                    itemView.resources.displayMetrics
                ).toInt()
                val sides = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    4f,
                    itemView.resources.displayMetrics
                ).toInt()
                val lp = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    height
                )
                // The other rows get 4dp on each side, so adjacent buttons sit 8dp apart.
                lp.setMargins(sides, inset, sides, inset)

                itemView.findViewById<Button>(R.id.filter_item_button).layoutParams = lp
            }

            // adapterPosition is compared rather than the item, so the highlight follows the index
            // and not the filter id.
            if (adapterPosition == adapter.previousSelectedPosition) {
                itemView.findViewById<Button>(R.id.filter_item_button).backgroundTintList =
                    adapter.greenTint
                itemView.findViewById<Button>(R.id.filter_item_button)
                    .setTextColor(adapter.whiteTint)
            } else {
                itemView.findViewById<Button>(R.id.filter_item_button).backgroundTintList =
                    adapter.whiteTint
                itemView.findViewById<Button>(R.id.filter_item_button)
                    .setTextColor(
                        ContextCompat.getColor(
                            itemView.context,
                            R.color.black_2d
                        )
                    )
            }

            itemView.findViewById<Button>(R.id.filter_item_button).text = item.name
            // Recolouring directly gives instant feedback, since changeSelectedPosition notifies
            // only the previous row.
            itemView.findViewById<Button>(R.id.filter_item_button).setOnClickListener {
                itemView.findViewById<Button>(R.id.filter_item_button).backgroundTintList =
                    adapter.greenTint
                itemView.findViewById<Button>(R.id.filter_item_button)
                    .setTextColor(adapter.whiteTint)

                // The new index is stored before onItemClick runs, so any code in the callback
                // that reads previousSelectedPosition already sees the tapped row.
                adapter.changeSelectedPosition(adapterPosition)

                onItemClick(item.id)
            }
        }
    }
}
