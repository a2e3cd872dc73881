/*
 * Holds the views of one bonus row and builds that row. create inflates the row layout with the
 * parent used only for layout parameters, because RecyclerView attaches the view itself. The
 * private constructor fills the annotated fields through ButterKnife, so they are set before any
 * bind code reads them.
 */
package com.lorbetra.welvolor.ui.dashboard.coach;

import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbetra.welvolor.R;

public class CoachV1WeekAdapter$WeekBonusHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.number)
    View number;
    @BindView(R.id.text)
    TextView text;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.layout)
    RelativeLayout layout;
    @BindView(R.id.inner_layout)
    LinearLayout innerlayout;

    private CoachV1WeekAdapter$WeekBonusHolder(View v) {
        super(v);
        ButterKnife.bind(this, v);
    }

    public static CoachV1WeekAdapter$WeekBonusHolder create(ViewGroup parent) {
        return new CoachV1WeekAdapter$WeekBonusHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_holder_coach_week_bonus, parent, false));
    }
}
