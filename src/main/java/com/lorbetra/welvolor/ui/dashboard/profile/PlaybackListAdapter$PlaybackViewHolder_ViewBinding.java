/*
 * Looks up the date, title, length and emoji views of a playback row by id, stores them in the
 * holder, and clears them on unbind. A missing id or a view of another type makes
 * findRequiredViewAsType fail with the quoted field name in its message. Unbinding the same
 * binding twice throws.
 */
package com.lorbetra.welvolor.ui.dashboard.profile;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.lorbetra.welvolor.R;

public class PlaybackListAdapter$PlaybackViewHolder_ViewBinding implements Unbinder {
    private PlaybackListAdapter$PlaybackViewHolder target;

    @UiThread
    public PlaybackListAdapter$PlaybackViewHolder_ViewBinding(PlaybackListAdapter$PlaybackViewHolder target, View source) {
        this.target = target;
        target.date = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
        target.title = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.length = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.playback_length, "field 'length'", TextView.class);
        target.emoji = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.emoji, "field 'emoji'", ImageView.class);
    }

    @Override
    @CallSuper
    public final void unbind() {
        // The local copy lets the holder fields be cleared after this.target is set to null, so a
        // second call fails the check above.
        PlaybackListAdapter$PlaybackViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.date = null;
            target.title = null;
            target.length = null;
            target.emoji = null;
        }
    }
}
