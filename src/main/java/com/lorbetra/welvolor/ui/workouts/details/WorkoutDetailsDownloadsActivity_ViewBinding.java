/*
 * Binds the activity's views and click handlers to its layout, and releases them on unbind. The
 * constructor looks up each required view in the given source view, assigns it to the matching
 * activity field, and attaches debouncing click listeners that call onClickDownload, onClickShare
 * and clickPlayButton. The three clicked views are kept so unbind can detach their listeners.
 * unbind clears the activity's view fields and then lets the base binding release its own.
 */
package com.lorbetra.welvolor.ui.workouts.details;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorbetra.welvolor.R;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorbetra.welvolor.ui.BaseActivity_ViewBinding;

public class WorkoutDetailsDownloadsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private WorkoutDetailsDownloadsActivity target;

  private View txtDownloadClickView;

  private View txtShareClickView;

  private View fabClickView;

  public WorkoutDetailsDownloadsActivity_ViewBinding(WorkoutDetailsDownloadsActivity target) {
    // Without an explicit source, the window's decor view is searched, which covers the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public WorkoutDetailsDownloadsActivity_ViewBinding(final WorkoutDetailsDownloadsActivity target,
      View source) {
    // The base binding runs first, so its fields are set before this class's views are looked up.
    super(target, source);

    this.target = target;

    // A missing view or a wrong view type throws here, so the layout must contain every id below.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.duration = Utils.findRequiredViewAsType(source, com.lorbetra.welvolor.R.id.duration, "field 'duration'", TextView.class);
    target.calories = Utils.findRequiredViewAsType(source, com.lorbetra.welvolor.R.id.calories, "field 'calories'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, com.lorbetra.welvolor.R.id.description, "field 'description'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, com.lorbetra.welvolor.R.id.txt_download, "field 'txtDownload' and method 'onClickDownload'");
    target.txtDownload = Utils.castView(view, com.lorbetra.welvolor.R.id.txt_download, "field 'txtDownload'", TextView.class);
    txtDownloadClickView = view;
    // DebouncingOnClickListener drops clicks that follow too quickly after an earlier one, so fast
    // taps do not start two downloads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickDownload();
      }
    });
    view = Utils.findRequiredView(source, com.lorbetra.welvolor.R.id.txt_share, "field 'txtShare' and method 'onClickShare'");
    target.txtShare = Utils.castView(view, com.lorbetra.welvolor.R.id.txt_share, "field 'txtShare'", TextView.class);
    txtShareClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickShare();
      }
    });
    target.backgroundImage = Utils.findRequiredViewAsType(source, com.lorbetra.welvolor.R.id.background_image, "field 'backgroundImage'", ImageView.class);
    // The play button has no field, only a click handler, so its view is kept here just so unbind
    // can remove the listener.
    view = Utils.findRequiredView(source, com.lorbetra.welvolor.R.id.fab, "method 'clickPlayButton'");
    fabClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickPlayButton();
      }
    });
  }

  @Override
  public void unbind() {
    WorkoutDetailsDownloadsActivity target = this.target;
    // A second unbind fails loudly instead of dereferencing the cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.duration = null;
    target.calories = null;
    target.description = null;
    target.txtDownload = null;
    target.txtShare = null;
    target.backgroundImage = null;

    // Detaching the listeners releases their references to the activity.
    txtDownloadClickView.setOnClickListener(null);
    txtDownloadClickView = null;
    txtShareClickView.setOnClickListener(null);
    txtShareClickView = null;
    fabClickView.setOnClickListener(null);
    fabClickView = null;

    // The base binding is released last, after this class's fields.
    super.unbind();
  }
}
