package com.lorbetra.welvolor.recipedetail.ui.recycler

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lorbetra.welvolor.recipedetail.models.IngredientUiModel
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager

/**
 * The recipe's ingredient list, one IngredientDelegate row per ingredient. It starts empty, and
 * setItems redraws the whole list.
 */
class IngredientAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val delegates = AdapterDelegatesManager(IngredientDelegate())
    private var ingredients: List<IngredientUiModel> = emptyList()

    val items: List<IngredientUiModel>
        get() = ingredients

    fun setItems(items: List<IngredientUiModel>) {
        ingredients = items
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = ingredients.size

    override fun getItemViewType(position: Int): Int = delegates.getItemViewType(ingredients, position)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        delegates.onCreateViewHolder(parent, viewType)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) =
        delegates.onBindViewHolder(ingredients, position, holder)
}
