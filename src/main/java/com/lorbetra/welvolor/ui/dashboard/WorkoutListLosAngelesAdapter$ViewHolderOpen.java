/*
 * Holds the photo, title, duration and calorie views of one free workout row for
 * WorkoutListLosAngelesAdapter. The adapter calls create for view type 0, loads the photo into
 * image with Picasso and fills the text views. ButterKnife.bind in the constructor assigns the
 * fields by id.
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

public class WorkoutListLosAngelesAdapter$ViewHolderOpen extends RecyclerView.ViewHolder {
    public static final int VIEW_TYPE_ITEM_OPEN = 0;

    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.duration)
    TextView duration;
    @BindView(R.id.calories)
    TextView calories;

    /**
     * Private, so create is the only way to build this holder.
     */
    private WorkoutListLosAngelesAdapter$ViewHolderOpen(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }

    public static RecyclerView.ViewHolder create(ViewGroup parent) {
      // attachToRoot is false because RecyclerView attaches the inflated row itself.
      View view = LayoutInflater.from(parent.getContext())
          .inflate(R.layout.view_holder_workout_los_angeles_open, parent, false);
      return new WorkoutListLosAngelesAdapter$ViewHolderOpen(view);
    }
  }
