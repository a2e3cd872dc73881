/*
 * Builds and holds the row views for one program week in the coach schedule list. create inflates
 * the week row layout without attaching it to the parent. The constructor then hands the row to
 * ButterKnife, so the annotated view fields are filled before the adapter binds any data.
 */
package com.lorbetra.welvolor.ui.coach.schedule;

import android.content.Context;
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

public class CoachScheduleAdapter$WeekViewHolder extends RecyclerView.ViewHolder
{
  @BindView(R.id.today)
  TextView today;
  @BindView(R.id.week_name)
  TextView weekName;
  @BindView(R.id.week_range)
  TextView weekRange;
  @BindView(R.id.workouts)
  TextView workouts;
  @BindView(R.id.layout)
  RelativeLayout layout;
  @BindView(R.id.arrow)
  ImageView status;
  @BindView(R.id.inner)
  View inner;

  /**
   * Passing false keeps the new row detached, because RecyclerView attaches rows itself.
   */
  public static CoachScheduleAdapter$WeekViewHolder create(Context context, ViewGroup parent)
  {
    return new CoachScheduleAdapter$WeekViewHolder(LayoutInflater.from(context)
        .inflate(R.layout.view_holder_coach_schedule_week, parent, false));
  }

  private CoachScheduleAdapter$WeekViewHolder(View itemView)
  {
    super(itemView);
    ButterKnife.bind(this, itemView);
  }
}
