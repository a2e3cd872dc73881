package com.lorbetra.welvolor.recipedetail.ui.recycler

import com.lorbetra.welvolor.recipedetail.models.IngredientUiModel
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter

/**
 * The recipe's ingredient list, one IngredientDelegate row per ingredient. It starts empty, and
 * setItems redraws the whole list.
 */
class IngredientAdapter : ListDelegationAdapter<List<IngredientUiModel>>(IngredientDelegate()) {

    init {
        items = emptyList()
    }

    override fun setItems(items: List<IngredientUiModel>) {
        super.setItems(items)
        notifyDataSetChanged()
    }
}
