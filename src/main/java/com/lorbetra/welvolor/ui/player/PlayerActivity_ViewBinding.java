/*
 * Binds the player activity's SurfaceView and PlaybackControlView after the base activity's
 * bindings have been set up. unbind clears these two fields once, then hands over to the base
 * binding; a second call throws IllegalStateException.
 */
package com.lorbetra.welvolor.ui.player;

import androidx.annotation.UiThread;
import android.view.SurfaceView;
import android.view.View;

import butterknife.internal.Utils;

import com.lorbetra.welvolor.R;
import com.lorbetra.welvolor.ui.BaseActivity_ViewBinding;
import com.lorbetra.welvolor.ui.views.player.PlaybackControlView;

public class PlayerActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PlayerActivity target;

  @UiThread
  public PlayerActivity_ViewBinding(PlayerActivity target) {
    // With no root given, the views are looked up under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlayerActivity_ViewBinding(PlayerActivity target, View source) {
    // The base bindings are set up before this class's own views are bound.
    super(target, source);

    this.target = target;

    target.playerView = Utils.findRequiredViewAsType(source, R.id.player_view, "field 'playerView'", SurfaceView.class);
    target.controlView = Utils.findRequiredViewAsType(source, R.id.control_view, "field 'controlView'", PlaybackControlView.class);
  }

  @Override
  public final void unbind() {
    PlayerActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.playerView = null;
    target.controlView = null;

    // Clearing target first makes a repeated call fail at the check; the base activity's bindings
    // are cleared last.
    super.unbind();
  }
}
