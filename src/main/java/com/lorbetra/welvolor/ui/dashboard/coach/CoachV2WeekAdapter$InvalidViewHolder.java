/*
 * Holds one week-day cell for a day the adapter marks invalid, showing only the weekday letter and
 * the date number; TYPE 3 is the view type the adapter uses to choose this holder.
 */
package com.lorbetra.welvolor.ui.dashboard.coach;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbetra.welvolor.R;

public class CoachV2WeekAdapter$InvalidViewHolder extends RecyclerView.ViewHolder {
  static final int TYPE = 3;

  @BindView(R.id.day)
  TextView day;
  @BindView(R.id.date)
  TextView date;

  private CoachV2WeekAdapter$InvalidViewHolder(View itemView) {
    super(itemView);
    ButterKnife.bind(this, itemView);
  }

  /**
   * Inflates without attaching to parent, because RecyclerView adds the item view itself.
   */
  public static CoachV2WeekAdapter$InvalidViewHolder create(Context context, ViewGroup parent) {
      return new CoachV2WeekAdapter$InvalidViewHolder(
            LayoutInflater.from(context).inflate(R.layout.view_holder_week_recovery_invalid, parent,
                  false));
    }
}
