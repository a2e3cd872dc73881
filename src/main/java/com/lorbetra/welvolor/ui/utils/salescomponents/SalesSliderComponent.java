/*
 * Wraps the sales slider as a component that creates its holder once and hands the same instance
 * back on every later call.
 */
package com.lorbetra.welvolor.ui.utils.salescomponents;

import android.view.ViewGroup;

public final class SalesSliderComponent extends Component {

  private SalesSliderComponent$SalesSliderViewHolder viewHolder;

  @Override public ComponentViewHolder onCreateViewHolder(ViewGroup parent) {

    return getOrCreateHolder(parent);
  }

  public final SalesSliderComponent$SalesSliderViewHolder getOrCreateHolder(ViewGroup parent) {
    // Only the first parent passed is used to inflate, and later parents are ignored.
    if (viewHolder == null) {
      timber.log.Timber.d("Creating new holder with paddings.");
      viewHolder = SalesSliderComponent$SalesSliderViewHolder.create(parent);
    }

    return viewHolder;
  }
}
