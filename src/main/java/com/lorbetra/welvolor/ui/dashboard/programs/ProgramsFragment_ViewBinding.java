/*
 * Wires ProgramsFragment's annotated fields and click handlers to the views of an inflated layout,
 * and undoes that wiring on unbind. The constructor looks up each id in source, casts the view to
 * the field's type and assigns it, then attaches debounced click listeners to the sales bar and
 * the unlock button. unbind clears the fields and listeners first, then lets the base binding
 * clear its own.
 */
package com.lorbetra.welvolor.ui.dashboard.programs;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorbetra.welvolor.R;
import com.lorbetra.welvolor.ui.BaseFragment_ViewBinding;
import com.lorbetra.welvolor.ui.views.player.SimpleVideoPlayer;

public class ProgramsFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Held until unbind; null afterwards marks the binding as already cleared.
   */
  private ProgramsFragment target;

  /**
   * Kept so unbind can detach the click listener after the fragment's field has been nulled.
   */
  private View topSalesBarView;

  private View unlockView;

  @UiThread
  public ProgramsFragment_ViewBinding(final ProgramsFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, naming the field in its
    // message, so every one of these views must exist.
    target.layoutFeaturedProgram = Utils.findRequiredView(source, R.id.layout_featured_program, "field 'layoutFeaturedProgram'");
    target.videoFeaturedProgram = Utils.findRequiredViewAsType(source, R.id.video_featured_program, "field 'videoFeaturedProgram'", SimpleVideoPlayer.class);
    target.imageFeaturedProgram = Utils.findRequiredViewAsType(source, R.id.image_featured_program, "field 'imageFeaturedProgram'", ImageView.class);
    target.textFeaturedProgramName = Utils.findRequiredViewAsType(source, R.id.text_featured_program_name, "field 'textFeaturedProgramName'", TextView.class);
    target.textFeaturedProgramDuration = Utils.findRequiredViewAsType(source, R.id.text_featured_program_duration, "field 'textFeaturedProgramDuration'", TextView.class);
    // The sales bar is both a field and a click target, so one lookup serves both: it is cast to
    // LinearLayout for the field and also saved for unbinding.
    view = Utils.findRequiredView(source, R.id.top_sales_bar_layout, "field 'topSalesBarLayout' and method 'doClickUnlock'");
    target.topSalesBarLayout = Utils.castView(view, R.id.top_sales_bar_layout, "field 'topSalesBarLayout'", LinearLayout.class);
    topSalesBarView = view;
    // DebouncingOnClickListener drops rapid repeated clicks, so a fast double tap calls
    // doClickUnlock only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.doClickUnlock();
      }
    });
    view = Utils.findRequiredView(source, R.id.unlock_button, "method 'doClickUnlock'");
    unlockView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.doClickUnlock();
      }
    });
    // Array order follows ids 0 to 4, which the fragment's LIST_INDEXES values index into; the
    // required lookups never yield null, so all five slots are filled.
    target.recyclerViews = Utils.arrayFilteringNull((RecyclerView) Utils.findRequiredViewAsType(source, R.id.recycler_program_0, "field 'recyclerViews'", RecyclerView.class), (RecyclerView) Utils.findRequiredViewAsType(source, R.id.recycler_program_1, "field 'recyclerViews'", RecyclerView.class), (RecyclerView) Utils.findRequiredViewAsType(source, R.id.recycler_program_2, "field 'recyclerViews'", RecyclerView.class), (RecyclerView) Utils.findRequiredViewAsType(source, R.id.recycler_program_3, "field 'recyclerViews'", RecyclerView.class), (RecyclerView) Utils.findRequiredViewAsType(source, R.id.recycler_program_4, "field 'recyclerViews'", RecyclerView.class));
  }

  @Override
  public void unbind() {
    ProgramsFragment target = this.target;
    // A second unbind fails at once instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutFeaturedProgram = null;
    target.videoFeaturedProgram = null;
    target.imageFeaturedProgram = null;
    target.textFeaturedProgramName = null;
    target.textFeaturedProgramDuration = null;
    target.topSalesBarLayout = null;
    target.recyclerViews = null;

    // Listeners are removed so these views no longer hold a reference to the fragment.
    topSalesBarView.setOnClickListener(null);
    topSalesBarView = null;
    unlockView.setOnClickListener(null);
    unlockView = null;

    // The base binding is cleared last, after this class's own fields.
    super.unbind();
  }
}
