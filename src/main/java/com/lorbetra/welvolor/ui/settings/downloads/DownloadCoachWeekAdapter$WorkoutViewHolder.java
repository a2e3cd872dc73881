package com.lorbetra.welvolor.ui.settings.downloads;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbetra.welvolor.workout.WorkoutSchedule;

/**
 * A row of the week list: weekday letter, date number and a nested vertical list of that day's
 * workouts.
 */
public class DownloadCoachWeekAdapter$WorkoutViewHolder extends RecyclerView.ViewHolder {
        @BindView
        RelativeLayout layout;
        @BindView
        TextView day;
        @BindView
        TextView date;
        @BindView
        View divider;
        @BindView
        RecyclerView recyclerView;
        @BindView
        TextView today;

        /**
         * One day adapter per holder, kept for the holder's lifetime and refilled on each bind.
         */
        DownloadCoachWeekDayAdapter dayAdapter;
        private DownloadCoachWeekAdapter$WorkoutViewHolder(View itemView, e.i.a_2<WorkoutSchedule> subject) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            dayAdapter = new DownloadCoachWeekDayAdapter();
            // forward selections of the day list to the week subject, errors are ignored
            dayAdapter.observeSelections().a(subject::onNext, throwable -> noOp());

            // The divider is added once, in the constructor, so rebinding a recycled row does not
            // stack decorations.
            recyclerView.addItemDecoration(
                    new com.yqritc.recyclerviewflexibledivider.o(itemView.getContext())
                            .a(2131755065)
                            .a(2131492919, 2131492919)
                            .b(2131493083)
                            .a());
            recyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.VERTICAL, false));
            recyclerView.setAdapter(dayAdapter);

        }

        public static DownloadCoachWeekAdapter$WorkoutViewHolder create(
                Context context,
                ViewGroup parent,
                e.i.a_2<WorkoutSchedule> subject) {
            // Inflated without attaching to parent, since RecyclerView attaches row views itself.
            return new DownloadCoachWeekAdapter$WorkoutViewHolder(
                    LayoutInflater.from(context).inflate(2130968742, parent, false),
                    subject);
        }

        static final void noOp() {
        }
    }
