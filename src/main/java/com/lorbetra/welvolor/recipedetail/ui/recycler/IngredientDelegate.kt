/*
 * Renders each IngredientUiModel as a row with a checkbox and two text views, creating and binding
 * holders for the adapter-delegates library, and writes checkbox changes back into the model's
 * selected flag.
 */
package com.lorbetra.welvolor.recipedetail.ui.recycler

import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lorbetra.welvolor.core.extentions.inflate
import com.lorbetra.welvolor.recipedetail.R
import com.lorbetra.welvolor.recipedetail.models.IngredientUiModel
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

class IngredientDelegate : AdapterDelegate<List<IngredientUiModel>>() {
    /**
     * Claims every position, so this delegate binds all items it is asked about.
     */
    override fun isForViewType(items: List<IngredientUiModel>, position: Int): Boolean = true

    override fun onBindViewHolder(
        items: List<IngredientUiModel>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) = (holder as IngredientVH).bind(items[position])

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        IngredientVH(parent.inflate(R.layout.list_item_ingredient_layout))

    inner class IngredientVH(view: View) : RecyclerView.ViewHolder(view) {
        fun bind(ingredientUiModel: IngredientUiModel) = with(itemView) {
            // Clear the listener first, because a recycled holder's old listener would otherwise
            // write this isChecked into the previous item's model.
            findViewById<CheckBox>(R.id.item_ingredient_cb).setOnCheckedChangeListener(null)
            findViewById<CheckBox>(R.id.item_ingredient_cb).isChecked =
                ingredientUiModel.selected
            findViewById<TextView>(R.id.item_ingredient_value_tv).text = ingredientUiModel.value
            findViewById<TextView>(R.id.item_ingredient_title_tv).text = ingredientUiModel.title
            findViewById<CheckBox>(R.id.item_ingredient_cb)
                .setOnCheckedChangeListener { _, isChecked ->
                    ingredientUiModel.selected = isChecked
                }
            // A tap anywhere on the row toggles the checkbox, which fires the listener that
            // updates the model.
            setOnClickListener { findViewById<CheckBox>(R.id.item_ingredient_cb).performClick() }
        }
    }
}
