/*
 * Holds the views of one finished-week row: a number view, title text, connecting line and outer
 * layout. create inflates the row layout for the given parent without attaching it, and the
 * private constructor binds the fields through ButterKnife.
 */
package com.lorbetra.welvolor.ui.dashboard.coach;

import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbetra.welvolor.R;

public class CoachV1WeekAdapter$WeekFinishedHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.number)
    View number;
    @BindView(R.id.text)
    TextView text;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.layout)
    RelativeLayout layout;

    private CoachV1WeekAdapter$WeekFinishedHolder(View v) {
        super(v);
        ButterKnife.bind(this, v);
    }

    public static CoachV1WeekAdapter$WeekFinishedHolder create(ViewGroup parent) {
        return new CoachV1WeekAdapter$WeekFinishedHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_holder_coach_week_finished, parent, false));
    }
}
