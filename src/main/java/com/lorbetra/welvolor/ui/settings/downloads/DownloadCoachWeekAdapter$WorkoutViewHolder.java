/*
 * Holds the views of one day row in the coach week list and owns a nested vertical list of that
 * day's workouts. The constructor binds the row's views and creates a day adapter. It then pipes
 * every selection from that adapter into the subject it was given, so a click deep inside a day
 * list reaches whoever observes the week adapter. The private constructor leaves the static create
 * factory as the way to build a holder; create inflates the row layout first.
 */
package com.lorbetra.welvolor.ui.settings.downloads;

import android.content.Context;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbetra.welvolor.R;
import com.lorbetra.welvolor.workout.WorkoutSchedule;

public class DownloadCoachWeekAdapter$WorkoutViewHolder extends RecyclerView.ViewHolder {
        @BindView(com.lorbetra.welvolor.R.id.layout)
        RelativeLayout layout;
        @BindView(com.lorbetra.welvolor.R.id.day)
        TextView day;
        @BindView(com.lorbetra.welvolor.R.id.date)
        TextView date;
        @BindView(com.lorbetra.welvolor.R.id.divider)
        View divider;
        @BindView(com.lorbetra.welvolor.R.id.recyclerView)
        RecyclerView recyclerView;
        @BindView(com.lorbetra.welvolor.R.id.today)
        TextView today;

        /**
         * Created once per holder and reused on every rebind; the week adapter swaps this
         * adapter's schedule and bonuses rather than building a new one.
         */
        DownloadCoachWeekDayAdapter dayAdapter;
        private DownloadCoachWeekAdapter$WorkoutViewHolder(View itemView, rx.subjects.PublishSubject<WorkoutSchedule> subject) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            dayAdapter = new DownloadCoachWeekDayAdapter();
            // forward selections of the day list to the week subject, errors are ignored
            dayAdapter.observeSelections().subscribe(subject::onNext, throwable -> noOp());

            // Added in the constructor rather than on bind, so each holder gets exactly one
            // divider decoration however often it is rebound.
            recyclerView.addItemDecoration(
                    new com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration.Builder(itemView.getContext())
                            .colorResId(R.color.download_day_list_divider)
                            .marginResId(R.dimen.list_divider_margin, R.dimen.list_divider_margin)
                            .sizeResId(R.dimen.list_divider_height)
                            .build());
            recyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.VERTICAL, false));
            recyclerView.setAdapter(dayAdapter);

        }

        public static DownloadCoachWeekAdapter$WorkoutViewHolder create(
                Context context,
                ViewGroup parent,
                rx.subjects.PublishSubject<WorkoutSchedule> subject) {
            return new DownloadCoachWeekAdapter$WorkoutViewHolder(
                    LayoutInflater.from(context).inflate(R.layout.view_holder_download_coach_week, parent, false),
                    subject);
        }

        /**
         * Used as the error callback of the day subscription, so a failing selection stream does
         * not throw for lack of an error handler; it does nothing.
         */
        static final void noOp() {
        }
    }
