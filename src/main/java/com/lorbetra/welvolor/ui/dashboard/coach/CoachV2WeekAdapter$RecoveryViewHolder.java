/*
 * Holds a week-day cell for a day with no schedule entries or bonuses (TYPE 2) and switches its
 * look between highlighted and plain. The adapter passes true for the cell whose day equals today.
 */
package com.lorbetra.welvolor.ui.dashboard.coach;

import android.content.Context;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbetra.welvolor.R;

public class CoachV2WeekAdapter$RecoveryViewHolder extends RecyclerView.ViewHolder {
  static final int TYPE = 2;

  @BindView(R.id.layout)
  RelativeLayout layout;
  @BindView(R.id.day)
  TextView day;
  @BindView(R.id.date)
  TextView date;
  @BindView(R.id.today)
  TextView today;

  private CoachV2WeekAdapter$RecoveryViewHolder(View itemView) {
    super(itemView);
    ButterKnife.bind(this, itemView);
  }

  public static CoachV2WeekAdapter$RecoveryViewHolder create(Context context, ViewGroup parent) {
      return new CoachV2WeekAdapter$RecoveryViewHolder(
            LayoutInflater.from(context).inflate(R.layout.view_holder_week_recovery, parent, false));
    }

  /**
   * Both branches set every property they touch (background, today-label visibility and both text
   * colors), because holders are recycled and a plain cell may reuse one that was highlighted.
   */
  public void setHighlighted(boolean sunday) {
    if (sunday) {
        layout.setBackgroundResource(R.drawable.day_highlight_shape);
        today.setVisibility(View.VISIBLE);
        // Colors are resolved from resources through the day view's context; the date color uses
        // that same context.
        day.setTextColor(
              ContextCompat
                    .getColor(day.getContext(),
                          R.color.textOffWhite));
        date.setTextColor(
              ContextCompat
                    .getColor(day.getContext(),
                          R.color.textOffWhite));
      } else {
        // A null background removes the highlight drawable. GONE hides the today label without
        // keeping its space.
        layout.setBackground(null);
        today.setVisibility(View.GONE);
        day.setTextColor(
              ContextCompat
                    .getColor(day.getContext(),
                          R.color.textGray));
        date.setTextColor(
              ContextCompat
                    .getColor(day.getContext(),
                          R.color.textGray));
      }
    }
}
