/*
 * Holds one day row for a day outside the program, showing only the weekday letter and the date.
 * The Elevatable methods raise its elevation to the value from DashboardUtils.dpToPx(32) and set
 * it back to dpToPx(0).
 */
package com.lorbetra.welvolor.ui.coach.schedule;

import android.content.Context;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbetra.welvolor.R;
import com.lorbetra.welvolor.ui.dashboard.DashboardUtils;
import com.lorbetra.welvolor.ui.utils.itemtouch.Elevatable;

public class CoachWeekDragAdapter$InvalidViewHolder extends RecyclerView.ViewHolder implements Elevatable {

    @BindView(R.id.day) TextView day;
    @BindView(R.id.date) TextView date;

    /**
     * Private, so rows are built only through create; ButterKnife.bind fills day and date from the
     * inflated view.
     */
    private CoachWeekDragAdapter$InvalidViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void elevate() {
        ViewCompat.setElevation(itemView, DashboardUtils.dpToPx(32));
    }

    @Override
    public void resetElevation() {
        ViewCompat.setElevation(itemView, DashboardUtils.dpToPx(0));
    }

    /**
     * Inflates item_day_inactive without attaching it to parent, because RecyclerView attaches
     * rows itself.
     */
    public static CoachWeekDragAdapter$InvalidViewHolder create(Context context, ViewGroup parent) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View itemView = layoutInflater.inflate(R.layout.item_day_inactive, parent, false);
        return new CoachWeekDragAdapter$InvalidViewHolder(itemView);
    }
}
