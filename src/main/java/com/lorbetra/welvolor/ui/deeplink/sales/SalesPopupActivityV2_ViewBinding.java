/*
 * Connects SalesPopupActivityV2's view fields and click handlers to the views in its layout, and
 * disconnects them on unbind. The two-argument constructor looks up each view by id; required
 * views must exist, and imageBackground stays null if absent. It wires close, btn_bottom and
 * btn_top to clickClose, clickMonthly and clickYearly, keeping those views so unbind can detach
 * the listeners.
 */
package com.lorbetra.welvolor.ui.deeplink.sales;

import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.internal.Utils;

import com.lorbetra.welvolor.R;
import com.lorbetra.welvolor.ui.BaseActivity_ViewBinding;

public class SalesPopupActivityV2_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Becomes null in unbind; a second unbind then throws.
   */
  private SalesPopupActivityV2 target;

  private View viewClose;

  private View viewBtnBottom;

  private View viewBtnTop;

  @UiThread
  public SalesPopupActivityV2_ViewBinding(SalesPopupActivityV2 target) {
    // Binds against the decor view, so the activity's content must already be set for the required
    // views to be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SalesPopupActivityV2_ViewBinding(final SalesPopupActivityV2 target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.imageBackground = Utils.findOptionalViewAsType(source, R.id.iv_background, "field 'imageBackground'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.close, "field 'close' and method 'clickClose'");
    target.close = Utils.castView(view, R.id.close, "field 'close'", ImageButton.class);
    viewClose = view;
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View clicked) {
        target.clickClose();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_bottom, "field 'btnBottom' and method 'clickMonthly'");
    target.btnBottom = Utils.castView(view, R.id.btn_bottom, "field 'btnBottom'", Button.class);
    viewBtnBottom = view;
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View clicked) {
        target.clickMonthly();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_top, "field 'btnTop' and method 'clickYearly'");
    target.btnTop = Utils.castView(view, R.id.btn_top, "field 'btnTop'", Button.class);
    viewBtnTop = view;
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View clicked) {
        target.clickYearly();
      }
    });
    // No listener here, so only the field is set and no view is kept for unbind.
    target.overlayPayment = Utils.findRequiredViewAsType(source, R.id.overlay_payment, "field 'overlayPayment'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SalesPopupActivityV2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageBackground = null;
    target.close = null;
    target.btnBottom = null;
    target.btnTop = null;
    target.overlayPayment = null;

    viewClose.setOnClickListener(null);
    viewClose = null;
    viewBtnBottom.setOnClickListener(null);
    viewBtnBottom = null;
    viewBtnTop.setOnClickListener(null);
    viewBtnTop = null;

    super.unbind();
  }
}
