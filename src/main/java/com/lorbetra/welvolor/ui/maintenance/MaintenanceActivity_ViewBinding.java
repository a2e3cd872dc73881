/*
 * Wires MaintenanceActivity's views. It looks up the message text view and the cat card inside a
 * source view, assigns the text view to the activity's field and routes card clicks to
 * clickCardCat. unbind reverses this and may run only once.
 */
package com.lorbetra.welvolor.ui.maintenance;

import android.view.View;
import android.widget.TextView;

import com.lorbetra.welvolor.R;
import com.lorbetra.welvolor.ui.BaseActivity_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MaintenanceActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MaintenanceActivity target;

  private View cardCatView;

  public MaintenanceActivity_ViewBinding(MaintenanceActivity target) {
    // Uses the window's decor view as the lookup root, so the content layout must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public MaintenanceActivity_ViewBinding(final MaintenanceActivity target, View source) {
    super(target, source);

    this.target = target;

    target.textMaintenance = Utils.castView(Utils.findRequiredView(source, R.id.textMaintenance, "field 'textMaintenance'"), R.id.textMaintenance, "field 'textMaintenance'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.cardCat, "method 'clickCardCat'");
    cardCatView = view;
    // The debouncing listener ignores further clicks until the main thread runs its next posted
    // task, so a fast double tap calls clickCardCat once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickCardCat();
      }
    });
  }

  @Override
  public void unbind() {
    MaintenanceActivity target = this.target;
    // A second unbind throws because target is nulled just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textMaintenance = null;

    cardCatView.setOnClickListener(null);
    cardCatView = null;

    super.unbind();
  }
}
