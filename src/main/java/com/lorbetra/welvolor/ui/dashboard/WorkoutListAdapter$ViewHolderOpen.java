/*
 * Holds the title, duration and calorie text views of one free workout row for WorkoutListAdapter.
 * The adapter calls create when getItemViewType returns 0 and fills the views in onBindViewHolder.
 * ButterKnife.bind in the constructor assigns the view fields by id.
 */
package com.lorbetra.welvolor.ui.dashboard;

import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorbetra.welvolor.R;

import butterknife.BindView;
import butterknife.ButterKnife;

public class WorkoutListAdapter$ViewHolderOpen extends RecyclerView.ViewHolder {
    public static final int VIEW_TYPE_ITEM_OPEN = 0;

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.duration)
    TextView duration;
    @BindView(R.id.calories)
    TextView calories;

    /**
     * Private, so create is the only way to build this holder.
     */
    private WorkoutListAdapter$ViewHolderOpen(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }

    public static RecyclerView.ViewHolder create(ViewGroup parent) {
      // attachToRoot is false because RecyclerView attaches the row itself, while parent still
      // supplies the layout params.
      View view = LayoutInflater.from(parent.getContext())
          .inflate(R.layout.view_holder_workout_open, parent, false);
      return new WorkoutListAdapter$ViewHolderOpen(view);
    }
  }
