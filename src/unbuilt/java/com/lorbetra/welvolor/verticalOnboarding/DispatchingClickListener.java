/*
 * Single click listener class that chooses its handler from an integer type code set at
 * construction. It casts the stored target to the class that handler expects, then passes it along
 * with the clicked view to a static method on that class.
 */
package com.lorbetra.welvolor.verticalOnboarding;

import android.view.View;

import com.lorbetra.welvolor.core.models.WorkoutDetailBottomSheetDataModel;
import com.lorbetra.welvolor.workoutdetail.WorkoutDetailActivity;
import com.lorbetra.welvolor.workoutdetail.adapter.WorkoutDetailBottomSheetAdapter;

// Routes a click to the handler selected by type, passing the stored target.
public final class DispatchingClickListener implements View.OnClickListener {

    /**
     * 0 goes to the topic button handler and 1 goes to the music setting handler; every other
     * value goes to the similar-workout handler.
     */
    public final int type;
    public final Object target;

    public DispatchingClickListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }


    @Override
    public final void onClick(View v) {
        // Casts happen only at click time, so a type paired with the wrong target type throws
        // ClassCastException when the view is clicked.
        switch (type) {
            case 0:
                TopicsFragmentVariant2.onTopicButtonClick((TopicsFragmentVariant2) target, v);
                break;
            case 1:
                WorkoutDetailActivity.onMusicSettingClicked((WorkoutDetailActivity) target, v);
                break;
            default:
                WorkoutDetailBottomSheetAdapter.BottomSheetViewHolder
                        .onSimilarWorkoutClicked((WorkoutDetailBottomSheetDataModel.BottomSheetSimilarWorkouts)
                                target, v);
        }

    }
}
