/*
 * Renders one recipe collection card in the Today list. The delegate claims RecipeSetUiEntity
 * items, inflates today_recipe_collection_delegate and passes the item to its inner ViewHolder.
 * bind fills three recipe cards with an image, a title and a duration, calories and difficulty
 * line, and loads up to three more recipes as small previews. It also wires taps on each card and
 * on show-all to the constructor callbacks, and the delegate answers a deeplink lookup by id.
 * Every bind rewrites each view and listener it touches, so a recycled holder keeps nothing from
 * its previous item.
 */
package com.lorbetra.welvolor.ui.home.today.adapters.delegates

import android.annotation.SuppressLint
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.lorbetra.welvolor.R
import com.lorbetra.welvolor.core.extentions.setDebounceClickListener
import com.lorbetra.welvolor.deeplinksmanager.DeeplinkDelegate
import com.lorbetra.welvolor.ui.home.today.entities.Difficulty
import com.lorbetra.welvolor.ui.home.today.entities.DisplayableInToday
import com.lorbetra.welvolor.ui.home.today.entities.RecipeSetUiEntity
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.squareup.picasso.Picasso

/**
 * Both callbacks are optional, and a null one makes its tap do nothing. recipeSetClick receives
 * the recipe id, the collection's id, the card's one-based slot, and the recipe's free and
 * favourite flags.
 */
class RecipeCollectionDelegate(
    private val recipeSetClick: ((recipeId: Long, collectionId: String, position: Int, recipeIsFree: Boolean, isFavourite: Boolean) -> Unit)? = null,
    private val onShowAll: (() -> Unit)? = null,
) : AdapterDelegate<List<DisplayableInToday>>(), DeeplinkDelegate {

    /**
     * The adapter delegates manager asks this for each position. Returning true only for
     * RecipeSetUiEntity is what keeps the casts in onBindViewHolder from failing.
     */
    override fun isForViewType(items: List<DisplayableInToday>, position: Int): Boolean =
        items[position] is RecipeSetUiEntity

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself. The parent is still
        // passed so the layout params of the XML root apply.
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.today_recipe_collection_delegate,
                parent,
                false
            )
        )
    }

    /**
     * Payloads are ignored, so a partial update still runs a full bind.
     */
    override fun onBindViewHolder(
        items: List<DisplayableInToday>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        (holder as ViewHolder).bind(items[position] as RecipeSetUiEntity)
    }

    override fun hasId(id: String): Boolean {
        // An exact, case-sensitive comparison; any other id returns false.
        return id == "recipe_set"
    }

    /**
     * Inner so that bind can reach the outer delegate's recipeSetClick and onShowAll.
     */
    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        /**
         * The suppression covers the meta lines below, which are built by concatenating localized
         * strings with " • ".
         */
        @SuppressLint("SetTextI18n")
        fun bind(item: RecipeSetUiEntity) {

            // These views are cast to ImageView in the preview loop, so the layout must declare
            // them as ImageViews.
            val layoutList = listOf<View>(
                itemView.findViewById(R.id.itemRecipeOtherIv1),
                itemView.findViewById(R.id.itemRecipeOtherIv2),
                itemView.findViewById(R.id.itemRecipeOtherIv3),
            )

            itemView.findViewById<TextView>(R.id.itemRecipeSetName).text = itemView.context.getString(item.titleRes)

            // Precondition: listOfRecipe holds at least three recipes. Indexes 0 to 2 are read
            // without a size check, and a shorter list throws IndexOutOfBoundsException.
            val recipe1 = item.listOfRecipe[0]
            val recipe2 = item.listOfRecipe[1]
            val recipe3 = item.listOfRecipe[2]


            // An empty image URL skips the load and clears the view.
            if (recipe1.image.isNotEmpty()) {
                Picasso.get().load(recipe1.image).into(
                    itemView.findViewById<ImageView>(
                        R.id.itemRecipeIv1
                    ), null
                )
            } else {
                itemView.findViewById<ImageView>(R.id.itemRecipeIv1).let {
                    // Cancelling matters on a recycled holder, because a load still pending from
                    // the previous item would otherwise land in this view after it was cleared.
                    Picasso.get().cancelRequest(it)
                    it.setImageDrawable(null)
                }
            }
            if (recipe2.image.isNotEmpty()) {
                Picasso.get().load(recipe2.image).into(
                    itemView.findViewById<ImageView>(
                        R.id.itemRecipeIv2
                    ), null
                )
            } else {
                itemView.findViewById<ImageView>(R.id.itemRecipeIv2).let {
                    Picasso.get().cancelRequest(it)
                    it.setImageDrawable(null)
                }
            }
            if (recipe3.image.isNotEmpty()) {
                Picasso.get().load(recipe3.image).into(
                    itemView.findViewById<ImageView>(
                        R.id.itemRecipeIv3
                    ), null
                )
            } else {
                itemView.findViewById<ImageView>(R.id.itemRecipeIv3).let {
                    Picasso.get().cancelRequest(it)
                    it.setImageDrawable(null)
                }
            }

            itemView.findViewById<TextView>(R.id.itemRecipeNameTv1).text = recipe1.title
            itemView.findViewById<TextView>(R.id.itemRecipeNameTv2).text = recipe2.title
            itemView.findViewById<TextView>(R.id.itemRecipeNameTv3).text = recipe3.title

            // Because this when is an expression over the enum it must be exhaustive, so a new
            // Difficulty value will not compile until each of the three blocks gets a branch.
            val difficulty1Text = when (recipe1.difficulty) {
                Difficulty.EASY -> itemView.context.getString(R.string.today_widget_nutrition_difficulty_easy)
                Difficulty.MEDIUM -> itemView.context.getString(R.string.today_widget_nutrition_difficulty_medium)
                Difficulty.HARD -> itemView.context.getString(R.string.today_widget_nutrition_difficulty_hard)
            }
            // Example: duration 25, kcal 300 and EASY give the duration_min string formatted with
            // 25, then " • ", then the calories_short string formatted with 300, then " • " and
            // the easy label.
            itemView.findViewById<TextView>(R.id.itemRecipeDurationTv1).text =
                itemView.context.getString(R.string.duration_min, recipe1.duration) + " • " +
                        itemView.context.getString(R.string.calories_short, recipe1.kcal) + " • " +
                        difficulty1Text

            val difficulty2Text = when (recipe2.difficulty) {
                Difficulty.EASY -> itemView.context.getString(R.string.today_widget_nutrition_difficulty_easy)
                Difficulty.MEDIUM -> itemView.context.getString(R.string.today_widget_nutrition_difficulty_medium)
                Difficulty.HARD -> itemView.context.getString(R.string.today_widget_nutrition_difficulty_hard)
            }
            itemView.findViewById<TextView>(R.id.itemRecipeDurationTv2).text =
                itemView.context.getString(R.string.duration_min, recipe2.duration) + " • " +
                        itemView.context.getString(R.string.calories_short, recipe2.kcal) + " • " +
                        difficulty2Text


            val difficulty3Text = when (recipe3.difficulty) {
                Difficulty.EASY -> itemView.context.getString(R.string.today_widget_nutrition_difficulty_easy)
                Difficulty.MEDIUM -> itemView.context.getString(R.string.today_widget_nutrition_difficulty_medium)
                Difficulty.HARD -> itemView.context.getString(R.string.today_widget_nutrition_difficulty_hard)
            }
            itemView.findViewById<TextView>(R.id.itemRecipeDurationTv3).text =
                itemView.context.getString(R.string.duration_min, recipe3.duration) + " • " +
                        itemView.context.getString(R.string.calories_short, recipe3.kcal) + " • " +
                        difficulty3Text


            // Previews of the recipes that follow the first three
            layoutList.forEachIndexed { layoutPosition, layoutView ->
                val index = 3 + layoutPosition
                // The previews show recipes 3, 4 and 5 (zero-based). A list of four fills only the
                // first preview, and slots past the end or without an image are cleared.
                if (index < item.listOfRecipe.size && item.listOfRecipe[index].image.isNotEmpty()) {
                    // The else branch cancels and clears as the main images do, so a preview left
                    // from an earlier, longer collection does not linger in this slot.
                    Picasso.get().load(item.listOfRecipe[index].image).into(
                        layoutView as ImageView, null
                    )
                } else {
                    (layoutView as ImageView).let {
                        Picasso.get().cancelRequest(it)
                        it.setImageDrawable(null)
                    }
                }
            }


            // LIGHTEN keeps the lighter of the image and the filter color per channel, washing the
            // preview toward white. The second preview gets color_white_30 and the third
            // color_white_70, while the first gets no filter. The filters are set even when a slot
            // was cleared.
            val transparentColor = ContextCompat.getColor(itemView.context, R.color.color_white_30)
            val colorOverlay = ContextCompat.getColor(itemView.context, R.color.color_white_70)
            itemView.findViewById<ImageView>(R.id.itemRecipeOtherIv2).setColorFilter(
                transparentColor,
                PorterDuff.Mode.LIGHTEN
            )

            itemView.findViewById<ImageView>(R.id.itemRecipeOtherIv3).setColorFilter(
                colorOverlay,
                PorterDuff.Mode.LIGHTEN
            )


            // The slot number passed is one-based while the list index is zero-based, so tapping
            // this card sends position 1 for listOfRecipe[0]. Listeners are replaced on each bind,
            // so they capture the current item and recipe.
            itemView.findViewById<ConstraintLayout>(R.id.itemRecipeCl1).setDebounceClickListener {
                recipeSetClick?.invoke(recipe1.id, item.id, 1, recipe1.free, recipe1.favourite)
            }

            itemView.findViewById<ConstraintLayout>(R.id.itemRecipeCl2).setDebounceClickListener {
                recipeSetClick?.invoke(recipe2.id, item.id, 2, recipe2.free, recipe2.favourite)
            }

            itemView.findViewById<ConstraintLayout>(R.id.itemRecipeCl3).setDebounceClickListener {
                recipeSetClick?.invoke(recipe3.id, item.id, 3, recipe3.free, recipe3.favourite)
            }

            // The show-all area passes no item data, because this callback takes no arguments.
            itemView.findViewById<ConstraintLayout>(R.id.itemRecipeShowAllCl).setDebounceClickListener {
                onShowAll?.invoke()
            }

        }
    }
}
