/*
 * Connects ProgramSetupEquipmentActivity's three button fields to views in its layout and wires
 * their clicks to doNoEquipment, doYesEquipment and doClickNext. The constructor looks up each
 * view by id and fails if it is missing or is not a Button. It keeps each view so that unbind can
 * later remove its listener. unbind reverses all of this and may be called only once.
 */
package com.lorbetra.welvolor.ui.programs.setup;

import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.lorbetra.welvolor.R;
import com.lorbetra.welvolor.ui.BaseActivity_ViewBinding;

public class ProgramSetupEquipmentActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ProgramSetupEquipmentActivity target;

  private View viewNoEquipment;

  private View viewYesEquipment;

  private View viewNext;

  /**
   * Searches the activity's whole window decor view, so it must run after the content layout has
   * been set.
   */
  @UiThread
  public ProgramSetupEquipmentActivity_ViewBinding(ProgramSetupEquipmentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProgramSetupEquipmentActivity_ViewBinding(final ProgramSetupEquipmentActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description string names the field and
    // method in that error message.
    view = Utils.findRequiredView(source, R.id.btn_no_equipment, "field 'buttonNoEquip' and method 'doNoEquipment'");
    target.buttonNoEquip = Utils.castView(view, R.id.btn_no_equipment, "field 'buttonNoEquip'", Button.class);
    viewNoEquipment = view;
    // DebouncingOnClickListener keeps rapid repeated taps from all reaching the handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.doNoEquipment((Button) clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_yes_equipment, "field 'buttonYesEquip' and method 'doYesEquipment'");
    target.buttonYesEquip = Utils.castView(view, R.id.btn_yes_equipment, "field 'buttonYesEquip'", Button.class);
    viewYesEquipment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.doYesEquipment((Button) clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'buttonNext' and method 'doClickNext'");
    target.buttonNext = Utils.castView(view, R.id.btn_next, "field 'buttonNext'", Button.class);
    viewNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.doClickNext();
      }
    });
  }

  @Override
  public final void unbind() {
    ProgramSetupEquipmentActivity target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.buttonNoEquip = null;
    target.buttonYesEquip = null;
    target.buttonNext = null;

    // The listeners are removed so the views no longer hold anonymous classes that reference the
    // activity.
    viewNoEquipment.setOnClickListener(null);
    viewNoEquipment = null;
    viewYesEquipment.setOnClickListener(null);
    viewYesEquipment = null;
    viewNext.setOnClickListener(null);
    viewNext = null;

    super.unbind();
  }
}
