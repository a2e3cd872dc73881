/*
 * Holds the photo, title, duration and calorie views of one paid workout row that
 * WorkoutListLosAngelesAdapter shows to non-pro users. The adapter calls create for view type 2
 * and loads the photo with Picasso. ButterKnife.bind in the constructor assigns the fields.
 */
package com.lorbetra.welvolor.ui.dashboard;

import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorbetra.welvolor.R;

import butterknife.BindView;
import butterknife.ButterKnife;

public class WorkoutListLosAngelesAdapter$ViewHolderPremium extends RecyclerView.ViewHolder {
    /**
     * Must differ from the open type 0, since the adapter's switches tell the two layouts apart by
     * these values.
     */
    public static final int VIEW_TYPE_ITEM_PAID = 2;

    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.duration)
    TextView duration;
    @BindView(R.id.calories)
    TextView calories;

    private WorkoutListLosAngelesAdapter$ViewHolderPremium(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }

    public static RecyclerView.ViewHolder create(ViewGroup parent) {
      // attachToRoot is false so RecyclerView can attach the row itself.
      View view = LayoutInflater.from(parent.getContext())
          .inflate(R.layout.view_holder_workout_los_angeles_premium, parent, false);
      return new WorkoutListLosAngelesAdapter$ViewHolderPremium(view);
    }
  }
