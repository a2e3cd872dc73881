/*
 * Holds one day row with no workout: weekday letter, date, a today label and a drag handle. Its
 * background is a TransitionDrawable, and setHighlighted animates it between its layers to mark
 * today. The highlighted flag keeps the last state, so an un-highlighted row fades back instead of
 * jumping. elevate and resetElevation set the lifted and resting elevation.
 */
package com.lorbetra.welvolor.ui.coach.schedule;

import android.content.Context;
import android.graphics.drawable.TransitionDrawable;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbetra.welvolor.R;
import com.lorbetra.welvolor.ui.dashboard.DashboardUtils;
import com.lorbetra.welvolor.ui.utils.itemtouch.Elevatable;

public class CoachWeekDragAdapter$RecoveryViewHolder extends RecyclerView.ViewHolder implements Elevatable {

    /**
     * True while the row shows the today look; setHighlighted reads it to choose between reversing
     * the background and resetting it.
     */
    private boolean highlighted;
    private TransitionDrawable background;

    @BindView(R.id.layout) RelativeLayout layout;
    @BindView(R.id.day) TextView day;
    @BindView(R.id.date) TextView date;
    @BindView(R.id.today) TextView today;
    @BindView(R.id.drag) ImageView drag;
    
    private CoachWeekDragAdapter$RecoveryViewHolder(View itemView) {
        super(itemView);
        highlighted = false;
        ButterKnife.bind(this, itemView);
        // The layout's background must be a TransitionDrawable, or this cast throws while the row
        // is built.
        background = (TransitionDrawable) layout.getBackground();
    }

    @Override
    public void elevate() {
        ViewCompat.setElevation(itemView, DashboardUtils.dpToPx(32));
    }

    /**
     * Example: calling true and then false starts the 400 ms fade to the second layer and then
     * reverses it. Calling false on a fresh row resets to the first layer at once, with no
     * animation. Text is white while highlighted and textActiveColor otherwise.
     */
    public void setHighlighted(boolean daylight) {
        // Reverse the background transition only if this day was highlighted before
        if (daylight) {
            background.startTransition(400);
            today.setVisibility(View.VISIBLE);
            day.setTextColor(ContextCompat.getColor(day.getContext(), R.color.white));
            date.setTextColor(ContextCompat.getColor(day.getContext(), R.color.white));
        }
        else {
            if (highlighted) {
                background.reverseTransition(400);
            }
            else {
                background.resetTransition();
            }
            today.setVisibility(View.GONE);
            day.setTextColor(ContextCompat.getColor(day.getContext(), R.color.textActiveColor));
            date.setTextColor(ContextCompat.getColor(day.getContext(), R.color.textActiveColor));
        }
        highlighted = daylight;
    }

    @Override
    public void resetElevation() {
        ViewCompat.setElevation(itemView, DashboardUtils.dpToPx(0));
    }

    public static CoachWeekDragAdapter$RecoveryViewHolder create(Context context, ViewGroup parent) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View itemView = layoutInflater.inflate(R.layout.item_day_recovery, parent, false);
        return new CoachWeekDragAdapter$RecoveryViewHolder(itemView);
    }
}
