/*
 * Builds the view holder for a list header row by inflating its layout; the row has no data to
 * bind.
 */
package com.lorbetra.welvolor.ui.dashboard;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbetra.welvolor.R;

/**
 * The header row of {@link WorkoutListAdapter} above the paid workouts (view type 1).
 */
class ViewHolderUnpaidHeader extends RecyclerView.ViewHolder {
    /**
     * Private, so a holder exists only through create, which supplies the matching layout.
     */
    private ViewHolderUnpaidHeader(android.view.View view) {
        super(view);
    }

    static ViewHolderUnpaidHeader create(ViewGroup parent) {
        // Inflated against the parent but not attached (false), because the RecyclerView adds the
        // row itself.
        return new ViewHolderUnpaidHeader(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.view_holder_workout_unpaid_header, parent, false));
    }
}
