/*
 * Connects the quick-video fragment to its layout by finding each required view by id, storing it
 * in the fragment's field and giving it a click listener built from this binding and the fragment.
 * The binding also keeps its own references to the views so that unbind can remove the listeners
 * later. unbind works once and throws if called again.
 */
package com.lorbetra.welvolor.ui.onboarding.valueflow;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorbetra.welvolor.R;
import com.lorbetra.welvolor.ui.views.player.SimpleVideoPlayer;

public class ValueQuickVideoFragment_ViewBinding implements Unbinder {
    private ValueQuickVideoFragment target;

    private View layoutView;
    private View playerView;
    private View buttonPlayView;

    @UiThread
    public ValueQuickVideoFragment_ViewBinding(ValueQuickVideoFragment target, View source) {
        this.target = target;

        View view;
        // The description string names the field and method, and the lookup uses it in the error
        // it raises when the id is missing from the layout.
        view = Utils.findRequiredView(source, R.id.layout, "field 'layout' and method 'clickSomewhere'");
        // The cast checks the view type, so a layout that uses another widget for this id fails
        // here and not later in the fragment.
        target.layout = Utils.castView(view, R.id.layout, "field 'layout'", RelativeLayout.class);
        layoutView = view;
        view.setOnClickListener(new LayoutClickListener(this, target));

        view = Utils.findRequiredView(source, R.id.onboarding_value_quick_video_player, "field 'player' and method 'clickPlayer'");
        target.player = Utils.castView(view, R.id.onboarding_value_quick_video_player, "field 'player'", SimpleVideoPlayer.class);
        playerView = view;
        view.setOnClickListener(new PlayerClickListener(this, target));

        view = Utils.findRequiredView(source, R.id.onboarding_value_quick_video_player_button, "field 'buttonPlay' and method 'clickButtonPlay'");
        target.buttonPlay = Utils.castView(view, R.id.onboarding_value_quick_video_player_button, "field 'buttonPlay'", ImageView.class);
        buttonPlayView = view;
        view.setOnClickListener(new PlayButtonClickListener(this, target));
    }

    @Override
    @CallSuper
    public final void unbind() {
        // A local copy is needed because the field is nulled before the fragment's fields are
        // cleared through it.
        ValueQuickVideoFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling the target first marks the binding as cleared, which makes any later call fail
        // at the check above.
        this.target = null;

        target.layout = null;
        target.player = null;
        target.buttonPlay = null;

        // Removing the listener drops the view's reference back to this binding and the fragment.
        layoutView.setOnClickListener(null);
        layoutView = null;

        playerView.setOnClickListener(null);
        playerView = null;

        buttonPlayView.setOnClickListener(null);
        buttonPlayView = null;
    }
}
