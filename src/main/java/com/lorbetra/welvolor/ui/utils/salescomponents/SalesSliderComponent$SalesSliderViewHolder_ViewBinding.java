/*
 * Binds the RecyclerView of a SalesSliderComponent$SalesSliderViewHolder and releases it again. It
 * stores the view found under R.id.recycler_view on the holder and clears it on unbind.
 */
package com.lorbetra.welvolor.ui.utils.salescomponents;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorbetra.welvolor.R;

public class SalesSliderComponent$SalesSliderViewHolder_ViewBinding implements Unbinder {
  private SalesSliderComponent$SalesSliderViewHolder target;

  @UiThread
  public SalesSliderComponent$SalesSliderViewHolder_ViewBinding(
      SalesSliderComponent$SalesSliderViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if the layout lacks this id or
    // the view is not a RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper public final void unbind() {
    SalesSliderComponent$SalesSliderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
