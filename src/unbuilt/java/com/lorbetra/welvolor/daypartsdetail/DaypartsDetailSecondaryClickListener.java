/*
 * Click listener that routes by mode. A mode of 0 calls
 * DaypartsDetailActivity.onReminderTimeTextClick, and any other value calls onBellIconClick, each
 * with the held activity and the clicked view.
 */
package com.lorbetra.welvolor.daypartsdetail;

import android.view.View;

public final class DaypartsDetailSecondaryClickListener implements View.OnClickListener {
    public final DaypartsDetailActivity activity;
    public final int mode;

    public DaypartsDetailSecondaryClickListener(DaypartsDetailActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                DaypartsDetailActivity.onReminderTimeTextClick(this.activity, view); break;
            default:
                DaypartsDetailActivity.onBellIconClick(this.activity, view); break;
        }
    }
}
