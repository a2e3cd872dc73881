/*
 * Holds one day row that has a workout: weekday letter, date, today label, a divider and a nested
 * vertical list driven by its own CoachWeekDayDragAdapter. The constructor wires that inner
 * adapter's playback selections and workout selections into CoachWeekDragAdapter's static
 * idSubject and scheduleSubject. Because of this, every workout row feeds the same two shared
 * streams. setHighlighted switches the today look through a background transition and keeps the
 * last state; elevate and resetElevation lift and lower the row.
 */
package com.lorbetra.welvolor.ui.coach.schedule;

import android.content.Context;
import android.graphics.drawable.TransitionDrawable;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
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
import com.lorbetra.welvolor.ui.dashboard.DashboardUtils;
import com.lorbetra.welvolor.ui.utils.itemtouch.Elevatable;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

public class CoachWeekDragAdapter$WorkoutViewHolder extends RecyclerView.ViewHolder implements Elevatable{

    /**
     * Inner adapter for the nested list. When a row is bound, CoachWeekDragAdapter gives it the
     * day's schedule, an empty bonus array and a drag callback.
     */
    CoachWeekDayDragAdapter dayAdapter;

    private boolean highlighted;
    private TransitionDrawable background;

    @BindView(R.id.layout) RelativeLayout layout;
    @BindView(R.id.day) TextView day;
    @BindView(R.id.date) TextView date;
    @BindView(R.id.divider) View divider;
    @BindView(R.id.recyclerView) RecyclerView recyclerView;
    @BindView(R.id.today) TextView today;

    private CoachWeekDragAdapter$WorkoutViewHolder(View itemView) {
        super(itemView);
        highlighted = false;
        ButterKnife.bind(this, itemView);
        // Must come after ButterKnife.bind, which sets layout; a background that is not a
        // TransitionDrawable makes this cast throw.
        background = (TransitionDrawable) layout.getBackground();
        dayAdapter = new CoachWeekDayDragAdapter();
        // Errors from either selection stream go to an empty handler, so an error ends that
        // subscription without RxJava raising an error-not-implemented exception.
        dayAdapter.getPlaybackSelections().subscribe(CoachWeekDragAdapter.idSubject::onNext,
                CoachWeekDragAdapter$WorkoutViewHolder::doNothingFirst);
        dayAdapter.getWorkoutSelections().subscribe(CoachWeekDragAdapter.scheduleSubject::onNext,
                CoachWeekDragAdapter$WorkoutViewHolder::doNothingSecond);

        // The divider between inner items uses colorPrimary, the same margin resource on both
        // sides, and medium thickness.
        RecyclerView.ItemDecoration divider = new HorizontalDividerItemDecoration.Builder(itemView.getContext())
                .colorResId(R.color.colorPrimary)
                .marginResId(R.dimen.divider_padding_left_exercise, R.dimen.divider_padding_left_exercise)
                .sizeResId(R.dimen.divider_thickness_medium)
                .build();

        recyclerView.addItemDecoration(divider);
        recyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.VERTICAL,
                false));
        recyclerView.setAdapter(dayAdapter);
    }

    @Override
    public void elevate() {
        ViewCompat.setElevation(itemView, DashboardUtils.dpToPx(32));
    }

    /**
     * Empty error handlers for the playback stream and the workout stream, respectively.
     */
    static void doNothingFirst(Throwable throwable) {

    }

    static void doNothingSecond(Throwable throwable) {

    }

    /**
     * Follows the same rules as the recovery row. In addition, the divider is colorPrimary while
     * highlighted and graytransparentd32 otherwise, and text is white only while highlighted.
     */
    public void setHighlighted(boolean daylight) {
        // Reverse the background transition only if this day was highlighted before
        if (daylight) {
            background.startTransition(400);
            today.setVisibility(View.VISIBLE);
            divider.setBackgroundColor(ContextCompat.getColor(itemView.getContext(), R.color.colorPrimary));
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
            divider.setBackgroundColor(ContextCompat.getColor(itemView.getContext(),
                    R.color.graytransparentd32));
            day.setTextColor(ContextCompat.getColor(day.getContext(), R.color.textActiveColor));
            date.setTextColor(ContextCompat.getColor(day.getContext(), R.color.textActiveColor));
        }
        highlighted = daylight;
    }

    @Override
    public void resetElevation() {
        ViewCompat.setElevation(itemView, DashboardUtils.dpToPx(0));
    }

    public static CoachWeekDragAdapter$WorkoutViewHolder create(Context context, ViewGroup parent) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View itemView = layoutInflater.inflate(R.layout.item_day_workout, parent, false);
        return new CoachWeekDragAdapter$WorkoutViewHolder(itemView);
    }
}
