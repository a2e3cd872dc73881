/*
 * Holds a week-day cell for a day that has a schedule entry or a bonus (TYPE 0), with a nested
 * vertical list of that day's items. Each holder owns one CoachV2WeekDayAdapter built from the
 * three subjects the week adapter passes in, so clicks inside the nested list go out through those
 * subjects. The week adapter refills the nested adapter on every bind, and setHighlighted restyles
 * the cell for today.
 */
package com.lorbetra.welvolor.ui.dashboard.coach;

import android.content.Context;
import androidx.core.content.ContextCompat;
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
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

public class CoachV2WeekAdapter$WorkoutViewHolder extends RecyclerView.ViewHolder {
  static final int TYPE = 0;

  @BindView(R.id.layout)
  RelativeLayout layout;
  @BindView(R.id.day)
  TextView day;
  @BindView(R.id.date)
  TextView date;
  @BindView(R.id.divider)
  View divider;
  @BindView(R.id.recycler_view)
  RecyclerView recyclerView;
  @BindView(R.id.today)
  TextView today;
  /**
   * Created once per holder and reused across binds; the week adapter replaces its schedule and
   * bonuses and then calls notifyDataSetChanged.
   */
  CoachV2WeekDayAdapter dayAdapter;

  private CoachV2WeekAdapter$WorkoutViewHolder(View itemView, rx.subjects.PublishSubject<Long> idSubject, rx.subjects.PublishSubject<WorkoutSchedule> workoutSubject, rx.subjects.PublishSubject<Integer> typeSubject) {
    super(itemView);
    ButterKnife.bind(this, itemView);
    // The same subject instances are passed to every holder's day adapter, so one subscriber on
    // the week adapter sees clicks from all seven days.
    dayAdapter = new CoachV2WeekDayAdapter(idSubject, workoutSubject, typeSubject);
    // The divider is lightPurple, with equal start and end margins from divider_weekday_workout
    // and a thickness from divider_weekday_workout_visible.
    RecyclerView.ItemDecoration itemDecoration = new HorizontalDividerItemDecoration.Builder(itemView.getContext()).colorResId(R.color.lightPurple).marginResId(R.dimen.divider_weekday_workout, R.dimen.divider_weekday_workout).sizeResId(R.dimen.divider_weekday_workout_visible).build();
    recyclerView.addItemDecoration(itemDecoration);
    recyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.VERTICAL, false));
    recyclerView.setAdapter(dayAdapter);
  }

  public static CoachV2WeekAdapter$WorkoutViewHolder create(Context context, ViewGroup parent, rx.subjects.PublishSubject<Long> idSubject, rx.subjects.PublishSubject<WorkoutSchedule> workoutSubject, rx.subjects.PublishSubject<Integer> typeSubject) {
      return new CoachV2WeekAdapter$WorkoutViewHolder(LayoutInflater.from(context).inflate(R.layout.view_holder_week_workout, parent, false), idSubject, workoutSubject, typeSubject);
    }

  public void setHighlighted(boolean sunday) {
    Context context = itemView.getContext();
    if (sunday) {
        layout.setBackgroundResource(R.drawable.day_highlight_shape);
        today.setVisibility(View.VISIBLE);
        divider.setBackgroundColor(ContextCompat.getColor(context, R.color.lightPurple));
        day.setTextColor(ContextCompat.getColor(day.getContext(), R.color.textOffWhite));
        date.setTextColor(ContextCompat.getColor(day.getContext(), R.color.textOffWhite));
      } else {
        layout.setBackground(null);
        today.setVisibility(View.GONE);
        // Unlike the recovery cell, this cell also recolors its divider: lightPurple when
        // highlighted, lightGray otherwise. Both branches must set it because the holder may be
        // recycled.
        divider.setBackgroundColor(ContextCompat.getColor(context, R.color.lightGray));
        day.setTextColor(ContextCompat.getColor(day.getContext(), R.color.textGray));
        date.setTextColor(ContextCompat.getColor(day.getContext(), R.color.textGray));
      }
    }
}
