/*
 * Fixed set of six reasons a user can give for stopping training, each tied to the string resource
 * that labels it in the list.
 */
package com.lorbetra.welvolor.ui.welcome_back.stop_training_reasons.adapter;

import com.lorbetra.welvolor.R;

public enum StopTrainingReason {
    NOT_ENOUGH_TIME(R.string.wbf_reasons_opt_1),

    LACK_OF_MOTIVATION(R.string.wbf_reasons_opt_2),

    EXERCISES_WERE_TOO_DIFFICULT(R.string.wbf_reasons_opt_3),

    I_HAVE_DONE_OTHER_SPORTS(R.string.wbf_reasons_opt_4),

    I_HAVE_USED_ANOTHER_APP(R.string.wbf_reasons_opt_5),

    OTHER_REASON(R.string.wbf_reasons_opt_6);

    /**
     * Android string resource id for the label; getNameRes returns it as stored, for the UI to
     * resolve into text.
     */
    private final int nameRes;

    StopTrainingReason(int nameRes) {
        this.nameRes = nameRes;
    }

    public final int getNameRes() {
        return nameRes;
    }
}
