/*
 * Click listener that routes by mode. A mode of 0 calls
 * DaypartsDetailActivity.showTimePickerFromReminder, and any other value calls onTimeTextClick;
 * both receive the held activity and the clicked view.
 */
package com.lorbetra.welvolor.daypartsdetail;

import android.view.View;

public final class DaypartsDetailClickListener implements View.OnClickListener {
    public final DaypartsDetailActivity activity;
    public final int mode;

    public DaypartsDetailClickListener(DaypartsDetailActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                DaypartsDetailActivity.showTimePickerFromReminder(this.activity, view); break;
            default:
                DaypartsDetailActivity.onTimeTextClick(this.activity, view); break;
        }
    }
}
