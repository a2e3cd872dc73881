/*
 * Sends a view click to one of four static handlers, chosen by kind. Values 0 to 2 select their
 * own handler, and every other value falls to the collection search handler. target and argument
 * are stored as Object and cast only when the click happens. If they do not match the types that
 * kind expects, a ClassCastException is thrown then, not when the dispatcher is built.
 */
package com.lorbetra.welvolor.debugmenu.ui;

import android.view.View;

import com.lorbetra.welvolor.latestworkouts.LatestWorkoutDetailAdapter;
import com.lorbetra.welvolor.latestworkouts.entity.WorkoutUiModel;
import com.lorbetra.welvolor.sandwichpages.adapters.SingleResourceVerticalAdapterDelegate;
import com.lorbetra.welvolor.sandwichpages.models.SingleResourceUIModel;
import com.lorbetra.welvolor.search.adapters.CollectionSearchResultAdapterDelegate;
import com.lorbetra.welvolor.search.adapters.SearchCollectionUiModel;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Click listener shared by several list items; {@link #kind} selects the handler to call. */
public final class ClickDispatcher implements View.OnClickListener {
  
  public ClickDispatcher(int i, Object obj, Object obj2) {
    this.kind = i;
    this.target = obj;
    this.argument = obj2;
  }
  
  public final int kind;
  public final Object target;
  public final Object argument;

  @Override
  public final void onClick(View view) {
    switch (kind)
    {
      case 0: 
      // ABTestsAdapter.ViewHolder creates this kind with the adapter as target and the holder as
      // argument.
      ABTestsAdapter.ViewHolder.handleItemClick((ABTestsAdapter) target,
      (ABTestsAdapter.ViewHolder) argument, view);
      break;
      case 1: 
      LatestWorkoutDetailAdapter.ViewHolder.dispatchClick((Function1) target,
      (WorkoutUiModel) argument, view);
      break;
      case 2: 
      SingleResourceVerticalAdapterDelegate.SingleResourceVerticalViewHolder.Adapter.ViewHolder.onItemClicked((Function1) target,
      (SingleResourceUIModel) argument, view);
      break;
      // The default branch catches every kind other than 0, 1 and 2, so a mistyped kind ends up
      // here.
      default: 
      CollectionSearchResultAdapterDelegate.CollectionSearchResultsViewHolder.Adapter.ViewHolder.onItemClick((Function2) target,
      (SearchCollectionUiModel) argument, view);
      break;
    }
    
  }
}
