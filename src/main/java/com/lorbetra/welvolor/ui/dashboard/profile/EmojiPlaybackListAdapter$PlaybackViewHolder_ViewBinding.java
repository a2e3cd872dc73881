/*
 * Fills each annotated view field of an emoji playback row holder from the source view and empties
 * them again on unbind. Each lookup uses findRequiredViewAsType, which fails if the id is absent
 * or the view has another type, naming the field in the message. The note id is stored in the
 * field diary. A binding can be unbound once; a second call throws.
 */
package com.lorbetra.welvolor.ui.dashboard.profile;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.lorbetra.welvolor.R;

public class EmojiPlaybackListAdapter$PlaybackViewHolder_ViewBinding implements Unbinder {
    private EmojiPlaybackListAdapter$PlaybackViewHolder target;

    @UiThread
    public EmojiPlaybackListAdapter$PlaybackViewHolder_ViewBinding(EmojiPlaybackListAdapter$PlaybackViewHolder target, View source) {
        this.target = target;
        target.emoji = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.emoji, "field 'emoji'", ImageView.class);
        target.date = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
        target.title = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.duration = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.duration, "field 'duration'", TextView.class);
        target.calories = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.calories, "field 'calories'", TextView.class);
        target.diary = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.note, "field 'diary'", TextView.class);
    }

    @Override
    @CallSuper
    public final void unbind() {
        // Nulling this.target before the fields makes a repeated unbind hit the null check and
        // throw instead of clearing twice.
        EmojiPlaybackListAdapter$PlaybackViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.emoji = null;
            target.date = null;
            target.title = null;
            target.duration = null;
            target.calories = null;
            target.diary = null;
        }
    }
}
