/*
 * Binds the sales popup's views to its fields and wires three buttons through debouncing
 * listeners: close calls clickClose, the bottom button clickMonthly and the top button
 * clickYearly. The one-argument constructor binds against the window's decor view. unbind may run
 * only once, after binding: it clears the fields and listeners, then hands over to the base
 * binding.
 */
package com.lorbetra.welvolor.ui.deeplink.sales;

import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorbetra.welvolor.R;
import com.lorbetra.welvolor.ui.BaseActivity_ViewBinding;

/**
 * ButterKnife binding for SalesPopupActivity. It assigns the view fields and click handlers, and
 * unbind clears them.
 */
public class SalesPopupActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null only while bound; unbind nulls it, which is how a second unbind is detected.
   */
  private SalesPopupActivity target;

  /**
   * The clicked views are kept so unbind can take their listeners off again.
   */
  private View viewClose;

  private View viewBtnBottom;

  private View viewBtnTop;

  @UiThread
  public SalesPopupActivity_ViewBinding(SalesPopupActivity target) {
    // Binding against the decor view searches the activity's whole window for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SalesPopupActivity_ViewBinding(final SalesPopupActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Optional lookup: the field stays null when the layout has no such view, so readers must
    // check it.
    target.imageBackground = Utils.findOptionalViewAsType(source, R.id.image_background, "field 'imageBackground'", ImageView.class);
    // Required lookup throws when the id is missing; the description names the field and method in
    // that error.
    view = Utils.findRequiredView(source, R.id.close, "field 'close' and method 'clickClose'");
    target.close = Utils.castView(view, R.id.close, "field 'close'", ImageButton.class);
    viewClose = view;
    // A debouncing listener drops a click that follows another too soon, so a quick double tap
    // runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickClose();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_bottom, "field 'btnBottom' and method 'clickMonthly'");
    target.btnBottom = Utils.castView(view, R.id.btn_bottom, "field 'btnBottom'", Button.class);
    viewBtnBottom = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickMonthly();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_top, "field 'btnTop' and method 'clickYearly'");
    target.btnTop = Utils.castView(view, R.id.btn_top, "field 'btnTop'", Button.class);
    viewBtnTop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickYearly();
      }
    });
    target.overlayPayment = Utils.findRequiredViewAsType(source, R.id.overlay_payment, "field 'overlayPayment'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SalesPopupActivity target = this.target;
    // A second unbind fails here instead of touching views that were already cleared.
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

    // The base binding is cleared last, after this class's own fields.
    super.unbind();
  }
}
