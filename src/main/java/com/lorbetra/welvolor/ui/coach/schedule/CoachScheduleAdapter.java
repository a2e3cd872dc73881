/*
 * Lists the weeks of a coach program, one row per week, and reports taps on a week as a stream.
 * Each bind asks the coach for that week's clamped date range and its workout counts, using
 * 1-based week numbers (adapter position + 1). The row that holds today is highlighted, and a tap
 * sends the 1-based number through weekClicks. With no coach the list is empty.
 */
package com.lorbetra.welvolor.ui.coach.schedule;

import androidx.recyclerview.widget.RecyclerView;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;

import com.lorbetra.welvolor.R;
import com.lorbetra.welvolor.model.program.CoachV2;
import com.lorbetra.welvolor.model.util.CalendarDay;

import java.util.Calendar;
import java.util.Locale;

public final class CoachScheduleAdapter extends RecyclerView.Adapter<CoachScheduleAdapter$WeekViewHolder> {

  CoachV2 coach;
  private final rx.subjects.PublishSubject<Long> weekClicks = rx.subjects.PublishSubject.create();
  /**
   * Captured once when the adapter is built, so the highlighted week stays the same even if the
   * list outlives the day.
   */
  private CalendarDay today = CalendarDay.today();

  public final rx.Observable<Long> getWeekClicks() {
    return weekClicks.asObservable();
  }

  /**
   * Receives the 1-based week number from onBindViewHolder, not the adapter position.
   */
  final void emitWeekClick(int weekPosition) {
    timber.log.Timber.d("click week %d", weekPosition);
    weekClicks.onNext((long)weekPosition);
  }

  @Override
  public final int getItemCount() {
    return coach != null ? coach.getWeekCount() : 0;
  }

  @Override
  public final void onBindViewHolder(CoachScheduleAdapter$WeekViewHolder holder, int position) {
    timber.log.Timber.d("onBindView(position=%d)", position);
    Pair<CalendarDay, CalendarDay> weekRange = coach.getClampedWeek(position + 1);
    timber.log.Timber.d("weekRange(position=%d) = %s", position + 1, weekRange.toString());
    // Both ends are inclusive: for a week from the 3rd to the 9th, today is marked on the 3rd, on
    // the 9th and on every day between.
    if ((today.isAfter(weekRange.first) || today.equals(weekRange.first)) && (today.isBefore(weekRange.second) || today.equals(weekRange.second))) {
      holder.layout.setBackgroundResource(R.drawable.coach_schedule_week_current);
      holder.today.setVisibility(View.VISIBLE);
    } else {
      holder.layout.setBackground(null);
      holder.today.setVisibility(View.GONE);
    }
    holder.weekName.setText(holder.itemView.getContext().getString(R.string.coach_schedule_week_name, position + 1));
    holder.workouts.setText(holder.itemView.getContext().getString(R.string.coach_schedule_workouts, 2, 3));
    // When both ends fall in the same month, the range string gets one month name; otherwise each
    // day gets its own. In both cases only the first day's year is passed.
    if (weekRange.first.getMonth() == weekRange.second.getMonth()) {
      holder.weekRange.setText(holder.itemView.getContext().getString(R.string.coach_schedule_range_month,
          weekRange.first.getDay(),
          weekRange.second.getDay(),
          weekRange.first.getCalendar().getDisplayName(Calendar.MONTH, Calendar.SHORT, Locale.getDefault()),
          weekRange.first.getYear()
      ));
    } else {
      holder.weekRange.setText(holder.itemView.getContext().getString(R.string.coach_schedule_range_months,
          weekRange.first.getDay(),
          weekRange.first.getCalendar().getDisplayName(Calendar.MONTH, Calendar.SHORT, Locale.getDefault()),
          weekRange.second.getDay(),
          weekRange.second.getCalendar().getDisplayName(Calendar.MONTH, Calendar.SHORT, Locale.getDefault()),
          weekRange.first.getYear()
      ));
    }
    long completed = coach.getFinishedWorkoutsForWeek(position + 1);
    long allocation = coach.getAllocatedWorkoutsForWeek(position + 1);
    holder.workouts.setText(holder.itemView.getContext().getString(R.string.coach_schedule_workouts, completed, allocation));
    // The status arrow shows once finished workouts reach the allocation, e.g. 3 of 3 or 4 of 3; 0
    // of 0 also shows it.
    if (completed >= allocation) {
      holder.status.setVisibility(View.VISIBLE);
    } else {
      holder.status.setVisibility(View.GONE);
    }

    holder.inner.setOnClickListener(v -> emitWeekClick(position + 1));
  }

  @Override
  public final CoachScheduleAdapter$WeekViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return CoachScheduleAdapter$WeekViewHolder.create(parent.getContext(), parent);
  }

}
