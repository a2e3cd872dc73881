/*
 * Fills and clears the seven view fields of a sales row: the constructor resolves each id in the
 * row view and assigns it, and unbind sets them all to null. It has no base class and no click
 * listeners, so the view fields are all it has to release.
 */
package com.lorbetra.welvolor.ui.dashboard.coach;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;

import com.lorbetra.welvolor.R;

public class CoachSalesAdapter$CoachSalesViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a second unbind finds it null and throws
   * IllegalStateException.
   */
  private CoachSalesAdapter$CoachSalesViewHolder target;

  @UiThread
  public CoachSalesAdapter$CoachSalesViewHolder_ViewBinding(CoachSalesAdapter$CoachSalesViewHolder target, View source) {
    this.target = target;

    // Each lookup throws at bind time if the row layout lacks the id or holds another view type. A
    // layout change therefore fails at once instead of as a later NullPointerException.
    target.header = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.sales_page_pack_row_header, "field 'header'", TextView.class);
    target.duration = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.duration, "field 'duration'", TextView.class);
    target.price = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.sales_page_pack_row_price, "field 'price'", TextView.class);
    target.price_cents = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.sales_page_pack_row_price_cent, "field 'price_cents'", TextView.class);
    target.perMonth = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.sales_page_pack_row_price_per, "field 'perMonth'", TextView.class);
    target.separator = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.sales_page_pack_row_price_separator, "field 'separator'", TextView.class);
    target.button = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.sales_page_pack_row_button, "field 'button'", Button.class);
  }

  @Override
  @CallSuper
  public final void unbind() {
    CoachSalesAdapter$CoachSalesViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.header = null;
    target.duration = null;
    target.price = null;
    target.price_cents = null;
    target.perMonth = null;
    target.separator = null;
    target.button = null;
  }
}
