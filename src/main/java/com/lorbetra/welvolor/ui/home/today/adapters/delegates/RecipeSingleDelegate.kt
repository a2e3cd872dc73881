/*
 * Shows recipe entries of the Today list as a single-recipe widget and answers the deeplink id
 * "nutrition". The adapter asks isForViewType which positions hold a RecipeUiEntity, and the
 * matching rows get this layout from onCreateViewHolder. For those rows, onBindViewHolder casts
 * the holder and item and calls ViewHolder.bind. bind fills the image, favourite checkbox, free
 * label, texts and difficulty icon, then connects the favourite toggle and the row click to the
 * optional constructor callbacks.
 */
package com.lorbetra.welvolor.ui.home.today.adapters.delegates

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.lorbetra.welvolor.R
import com.lorbetra.welvolor.core.extentions.setDebounceClickListener
import com.lorbetra.welvolor.core.utils.setDrawableStart
import com.lorbetra.welvolor.deeplinksmanager.DeeplinkDelegate
import com.lorbetra.welvolor.ui.home.today.entities.Difficulty
import com.lorbetra.welvolor.ui.home.today.entities.DisplayableInToday
import com.lorbetra.welvolor.ui.home.today.entities.RecipeUiEntity
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.squareup.picasso.Picasso

class RecipeSingleDelegate(
    val onClick: ((videoid: Long, free: Boolean, isFavourite: Boolean) -> Unit)? = null,
    val onFavourite: ((recipeId: Long, isFavourite: Boolean) -> Unit)? = null
) : AdapterDelegate<List<DisplayableInToday>>(), DeeplinkDelegate {
    /**
     * Only the exact string "nutrition" matches; any other id, including a different letter case,
     * gives false.
     */
    override fun hasId(id: String): Boolean = id == "nutrition"
    override fun isForViewType(
        items: List<DisplayableInToday>,
        position: Int
    ): Boolean {
        // The adapter uses this test to route a position here, and the unchecked casts in
        // onBindViewHolder depend on it having returned true.
        return items[position] is RecipeUiEntity
    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val view = layoutInflater.inflate(R.layout.today_nutrition_single_widget, parent, false)
        return ViewHolder(view)
    }

    /**
     * Payloads are ignored, so a partial update still rebinds every view in the row.
     */
    override fun onBindViewHolder(
        items: List<DisplayableInToday>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        (holder as ViewHolder).bind(items[position] as RecipeUiEntity)
    }

    /**
     * Declared inner so bind can reach the onClick and onFavourite callbacks held by the delegate.
     */
    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        @SuppressLint("SetTextI18n")
        fun bind(item: RecipeUiEntity) {
            // Picasso rejects an empty path, so an empty image string skips loading and clears the view.
            if (item.image.isNotEmpty()) {
                Picasso.get().load(item.image)
                    .into(itemView.findViewById<ImageView>(R.id.nutritionSingleIv))
            } else {
                itemView.findViewById<ImageView>(R.id.nutritionSingleIv).let {
                    // Cancelling first keeps a load started for the row's earlier item from
                    // filling the view after it is cleared.
                    Picasso.get().cancelRequest(it)
                    it.setImageDrawable(null)
                }
            }
            // The previous listener must be removed before isChecked is set, or restoring a
            // recycled row's state would call onFavourite as if the user had toggled it.
            itemView.findViewById<CheckBox>(R.id.favouriteHearCheck).setOnCheckedChangeListener(null)
            itemView.findViewById<CheckBox>(R.id.favouriteHearCheck).isChecked = item.favourite

            itemView.findViewById<TextView>(R.id.nutritionFreeLabel).visibility =
                if (item.free && !item.isPaidUser) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            itemView.findViewById<TextView>(R.id.nutritionSingleTitle).text = item.title
            itemView.findViewById<TextView>(R.id.nutritionSingleDescription).text = item.description
            itemView.findViewById<TextView>(R.id.nutritionSingleTime).text =
                itemView.context.getString(R.string.duration_min, item.duration)
            itemView.findViewById<TextView>(R.id.nutritionSingleKcal).text =
                itemView.context.getString(R.string.calories_short, item.kcal)

            // Used as an expression, this when must cover every Difficulty value, so adding a
            // value requires a new icon branch here.
            val levelIcon = when (item.difficulty) {
                Difficulty.EASY -> R.drawable.ic_level_easy
                Difficulty.MEDIUM -> R.drawable.ic_level_medium
                Difficulty.HARD -> R.drawable.ic_level_hard
            }
            ContextCompat.getDrawable(itemView.context, levelIcon)?.let {
                itemView.findViewById<TextView>(R.id.nutritionSingleDifficulty)
                    .setDrawableStart(it)
            }
            // Attached only after isChecked is set, so it reports user toggles, passing the recipe
            // id and the new checked state.
            itemView.findViewById<CheckBox>(R.id.favouriteHearCheck).setOnCheckedChangeListener { _, isChecked ->
                onFavourite?.invoke(item.id, isChecked)
            }
            itemView.setDebounceClickListener {
                // item.favourite is the value captured at bind time, not the checkbox state after
                // later toggles.
                onClick?.invoke(item.id, item.free, item.favourite)
            }
        }
    }
}
