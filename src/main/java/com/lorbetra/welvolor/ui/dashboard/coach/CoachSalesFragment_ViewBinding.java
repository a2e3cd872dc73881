/*
 * Binds the sales fragment's container LinearLayout on creation and sets it to null on unbind. A
 * second unbind throws IllegalStateException, and the base binding is released last.
 */
package com.lorbetra.welvolor.ui.dashboard.coach;

import androidx.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import com.lorbetra.welvolor.R;
import com.lorbetra.welvolor.ui.BaseFragment_ViewBinding;

public class CoachSalesFragment_ViewBinding extends BaseFragment_ViewBinding {
  private CoachSalesFragment target;

  @UiThread
  public CoachSalesFragment_ViewBinding(CoachSalesFragment target, View source) {
    super(target, source);
    this.target = target;

    // Throws at bind time if the layout lacks a LinearLayout with this id.
    target.layout = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.fragment_coach_sales_layout, "field 'layout'", LinearLayout.class);
  }

  @Override
  public final void unbind() {
    CoachSalesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout = null;

    super.unbind();
  }
}
