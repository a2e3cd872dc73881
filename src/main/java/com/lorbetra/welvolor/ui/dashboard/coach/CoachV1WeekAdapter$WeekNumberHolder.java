/*
 * Holds the views of one week row that is not yet finished: a number text, a title, a connecting
 * line and an outer layout. Here number is a TextView because the adapter writes the week number
 * into it. create inflates the row layout without attaching it, and the private constructor binds
 * the fields through ButterKnife.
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

public class CoachV1WeekAdapter$WeekNumberHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.number)
    TextView number;
    @BindView(R.id.text)
    TextView text;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.layout)
    RelativeLayout layout;

    private CoachV1WeekAdapter$WeekNumberHolder(View v) {
        super(v);
        ButterKnife.bind(this, v);
    }

    public static CoachV1WeekAdapter$WeekNumberHolder create(ViewGroup parent) {
        return new CoachV1WeekAdapter$WeekNumberHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_holder_coach_week_number, parent, false));
    }
}
