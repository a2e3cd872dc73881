/*
 * Assigns the bound view fields of a PlaybackWeekView by looking up each id in a source view, and
 * sets them back to null on unbind. The one-argument constructor uses the week view itself as the
 * source. Every lookup is required and typed, so a missing id or a wrong view class fails during
 * construction. Each array is built in id order 1 to 7, which is the column order setUpWeek and
 * the dot logic rely on.
 */
package com.lorbetra.welvolor.ui.views.playbacks;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorbetra.welvolor.R;

public class PlaybackWeekView_ViewBinding implements Unbinder {
    /**
     * Becomes null after unbind; a second unbind then throws.
     */
    private PlaybackWeekView target;

    public PlaybackWeekView_ViewBinding(PlaybackWeekView target) {
        this(target, target);
    }

    public PlaybackWeekView_ViewBinding(PlaybackWeekView target, View source) {
        this.target = target;

        target.streakLayout = Utils.findRequiredViewAsType(source, R.id.layout_streaks, "field 'streakLayout'", FrameLayout.class);
        // Index i holds the label with id week_(i + 1); the next two arrays follow the same order.
        target.weekViews = Utils.arrayFilteringNull(Utils.findRequiredViewAsType(source, R.id.week_1, "field 'weekViews'", TextView.class), Utils.findRequiredViewAsType(source, R.id.week_2, "field 'weekViews'", TextView.class), Utils.findRequiredViewAsType(source, R.id.week_3, "field 'weekViews'", TextView.class), Utils.findRequiredViewAsType(source, R.id.week_4, "field 'weekViews'", TextView.class), Utils.findRequiredViewAsType(source, R.id.week_5, "field 'weekViews'", TextView.class), Utils.findRequiredViewAsType(source, R.id.week_6, "field 'weekViews'", TextView.class), Utils.findRequiredViewAsType(source, R.id.week_7, "field 'weekViews'", TextView.class));
        target.dayViews = Utils.arrayFilteringNull(Utils.findRequiredViewAsType(source, R.id.day_1, "field 'dayViews'", TextView.class), Utils.findRequiredViewAsType(source, R.id.day_2, "field 'dayViews'", TextView.class), Utils.findRequiredViewAsType(source, R.id.day_3, "field 'dayViews'", TextView.class), Utils.findRequiredViewAsType(source, R.id.day_4, "field 'dayViews'", TextView.class), Utils.findRequiredViewAsType(source, R.id.day_5, "field 'dayViews'", TextView.class), Utils.findRequiredViewAsType(source, R.id.day_6, "field 'dayViews'", TextView.class), Utils.findRequiredViewAsType(source, R.id.day_7, "field 'dayViews'", TextView.class));
        target.weekDotViews = Utils.arrayFilteringNull(Utils.findRequiredViewAsType(source, R.id.img_week_1, "field 'weekDotViews'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.img_week_2, "field 'weekDotViews'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.img_week_3, "field 'weekDotViews'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.img_week_4, "field 'weekDotViews'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.img_week_5, "field 'weekDotViews'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.img_week_6, "field 'weekDotViews'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.img_week_7, "field 'weekDotViews'", ImageView.class));
    }

    @Override
    public void unbind() {
        PlaybackWeekView target = this.target;
        // Guards against unbinding twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, any code in the week view that reads these fields, such as setPlaybackList
        // using streakLayout, would see null.
        target.streakLayout = null;
        target.weekViews = null;
        target.dayViews = null;
        target.weekDotViews = null;
    }
}
