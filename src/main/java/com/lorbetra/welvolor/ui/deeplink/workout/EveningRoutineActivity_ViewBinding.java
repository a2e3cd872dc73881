/*
 * Connects EveningRoutineActivity's annotated fields and click handlers to views in its layout,
 * and undoes that in unbind. The constructor looks up the close button, video player, title,
 * header and play button, and routes clicks to onClickClose and onClickPlay. It keeps the two
 * clickable views so unbind can remove their listeners.
 */
package com.lorbetra.welvolor.ui.deeplink.workout;

import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorbetra.welvolor.R;
import com.lorbetra.welvolor.ui.BaseActivity_ViewBinding;
import com.lorbetra.welvolor.ui.views.player.SimpleVideoPlayer;

public class EveningRoutineActivity_ViewBinding extends BaseActivity_ViewBinding {
  private EveningRoutineActivity target;

  private View closeView;

  private View playView;

  @UiThread
  public EveningRoutineActivity_ViewBinding(EveningRoutineActivity target) {
    // Given only the activity, lookups start from the window's decor view, so the content layout
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EveningRoutineActivity_ViewBinding(final EveningRoutineActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the ID is absent, and this description string names the field and
    // method in that error. The one view serves as both the close field and the click target.
    view = Utils.findRequiredView(source, R.id.close, "field 'close' and method 'onClickClose'");
    target.close = Utils.castView(view, R.id.close, "field 'close'", ImageButton.class);
    closeView = view;
    // The debouncing listener ignores further clicks until the main thread moves on, so a quick
    // double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickClose();
      }
    });
    target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.video_player, "field 'videoPlayer'", SimpleVideoPlayer.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'textTitle'", TextView.class);
    target.textHeader = Utils.findRequiredViewAsType(source, R.id.header, "field 'textHeader'", TextView.class);
    view = Utils.findRequiredView(source, R.id.play, "method 'onClickPlay'");
    playView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickPlay();
      }
    });
  }

  @Override
  public void unbind() {
    EveningRoutineActivity target = this.target;
    // target is cleared on the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.close = null;
    target.videoPlayer = null;
    target.textTitle = null;
    target.textHeader = null;

    // Removing the anonymous listeners stops these views from keeping a reference to the activity
    // after unbinding.
    closeView.setOnClickListener(null);
    closeView = null;
    playView.setOnClickListener(null);
    playView = null;

    super.unbind();
  }
}
