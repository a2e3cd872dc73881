/*
 * Renders each item of an ingredient list as a row inflated from list_item_ingredient_layout,
 * holding a check box, a value text and a title text. The delegate claims every position, creates
 * IngredientVH holders and binds each one to the model at its position. Binding sets the check box
 * from the model's selected flag, fills both texts and attaches a check listener and a row click
 * listener.
 */
package com.lorbetra.welvolor.recipedetail.ui.recycler;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbetra.welvolor.core.extentions.ViewExtKt;
import com.lorbetra.welvolor.debugmenu.ui.CheckedChangeHandler;
import com.lorbetra.welvolor.player.MultiScreenClickListener;
import com.lorbetra.welvolor.recipedetail.R;
import com.lorbetra.welvolor.recipedetail.models.IngredientUiModel;
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;

import java.util.List;

public final class IngredientDelegate extends AdapterDelegate<List<IngredientUiModel>> {
    /**
     * The cast holds because this delegate's onCreateViewHolder only makes IngredientVH. Payloads
     * are ignored, so every bind redraws the whole row.
     */
    @Override // com.hannesdorfmann.adapterdelegates4.AdapterDelegate
    public void onBindViewHolder(List<IngredientUiModel> list, int position, RecyclerView.ViewHolder viewHolder, List<Object> payloads) {
        ((IngredientVH) viewHolder).bind(list.get(position));
    }

    @Override // com.hannesdorfmann.adapterdelegates4.AdapterDelegate
    public boolean isForViewType(List<IngredientUiModel> items, int position) {
        // True for every position and item, so any row offered to this delegate is drawn as an
        // ingredient.
        return true;
    }

    @Override // com.hannesdorfmann.adapterdelegates4.AdapterDelegate
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new IngredientVH(ViewExtKt.inflate(parent, R.layout.list_item_ingredient_layout));
    }

    public final class IngredientVH extends RecyclerView.ViewHolder {
        public IngredientVH(View view) {
            super(view);
        }

        /**
         * Copies the new check state into the model, so a later bind of the same model sets the
         * box from getSelected.
         */
        public static void setIngredientSelected(IngredientUiModel ingredientUiModel, CompoundButton compoundButton, boolean isChecked) {
            ingredientUiModel.setSelected(isChecked);
        }

        // A click on the whole row toggles the row's check box.
        public static void clickIngredientCheckBox(View rowView, View view) {
            ((CheckBox) rowView.findViewById(R.id.item_ingredient_cb)).performClick();
        }

        /**
         * The listener is cleared before setChecked because setChecked fires the current listener
         * when the state changes. On a recycled holder that listener still refers to the previous
         * row's model and would act on it. The new listener is attached only after the box shows
         * this model's state.
         */
        public final void bind(final IngredientUiModel ingredientUiModel) {
            View view = this.itemView;
            ((CheckBox) view.findViewById(R.id.item_ingredient_cb)).setOnCheckedChangeListener(null);
            ((CheckBox) view.findViewById(R.id.item_ingredient_cb)).setChecked(ingredientUiModel.getSelected());
            ((TextView) view.findViewById(R.id.item_ingredient_value_tv)).setText(ingredientUiModel.getValue());
            ((TextView) view.findViewById(R.id.item_ingredient_title_tv)).setText(ingredientUiModel.getTitle());
            ((CheckBox) view.findViewById(R.id.item_ingredient_cb)).setOnCheckedChangeListener(new CheckedChangeHandler(1, ingredientUiModel));
            view.setOnClickListener(new MultiScreenClickListener(2, view));
        }
    }
}
