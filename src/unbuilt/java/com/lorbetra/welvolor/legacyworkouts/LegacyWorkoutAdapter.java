/*
 * RecyclerView adapter that shows a list of LegacyWorkout rows and reports taps through a Kotlin
 * callback. onCreateViewHolder inflates legacy_workout_list_item and gives every holder the same
 * callback. onBindViewHolder calls bind, which fills in the title, duration and calorie estimate
 * and installs a click listener. A tap goes through bind$lambda$0, which invokes the callback with
 * the workout bound at that moment; handleItemClick, called by DispatchingClickListener, reaches
 * the same step.
 */
package com.lorbetra.welvolor.legacyworkouts;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbetra.welvolor.R;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import numbers.NumberUtils;

public final class LegacyWorkoutAdapter extends RecyclerView.Adapter<LegacyWorkoutAdapter.LegacyWorkoutViewHolder> {
    private final Function1<LegacyWorkout, Unit> onClick;
    /**
     * The list is held by reference, and this class never calls a notify method, so later changes
     * to the list are not announced to RecyclerView.
     */
    private final List<LegacyWorkout> workouts;

    public static final class LegacyWorkoutViewHolder extends RecyclerView.ViewHolder {
        private final Function1<LegacyWorkout, Unit> onClick;

        @SuppressWarnings("unchecked")
        public LegacyWorkoutViewHolder(View view, Function1<? super LegacyWorkout, Unit> onClick) {
            super(view);
            // This unchecked cast is sound for calls, because a function accepting a supertype of
            // LegacyWorkout accepts any LegacyWorkout.
            this.onClick = (Function1<LegacyWorkout, Unit>) onClick;
        }

        public static void handleItemClick(LegacyWorkoutViewHolder holder, LegacyWorkout workout, View view) {
            bind$lambda$0(holder, workout, view);
        }

        /**
         * Every click path in this holder ends here, and it simply invokes the stored callback.
         */
        private static final void bind$lambda$0(LegacyWorkoutViewHolder legacyWorkoutViewHolder, LegacyWorkout legacyWorkout, View view) {
            legacyWorkoutViewHolder.onClick.invoke(legacyWorkout);
        }

        @SuppressLint({"SetTextI18n"})
        public final void bind(final LegacyWorkout legacyWorkout) {
            // Views are looked up by id on every bind. Calories are the duration times 0.67,
            // passed through NumberUtils.toWholeNumber; for example, a duration of 30 gives 20.1
            // before that call.
            View view = this.itemView;
            ((TextView) view.findViewById(R.id.legacy_workout_title)).setText(legacyWorkout.getTitle());
            ((TextView) view.findViewById(R.id.legacy_workout_duration)).setText(this.itemView.getContext().getString(R.string.workout_duration, Long.valueOf(legacyWorkout.getDuration())));
            ((TextView) view.findViewById(R.id.legacy_workout_calories)).setText(NumberUtils.toWholeNumber(legacyWorkout.getDuration() * 0.67d) + " cal");
            // A new listener is set on each bind so that a recycled row reports the workout it now
            // shows; the listener captures the final legacyWorkout parameter.
            view.setOnClickListener(new View.OnClickListener() {
                @Override // android.view.View.OnClickListener
                public final void onClick(View view2) {
                    LegacyWorkoutAdapter.LegacyWorkoutViewHolder.bind$lambda$0(LegacyWorkoutAdapter.LegacyWorkoutViewHolder.this, legacyWorkout, view2);
                }
            });
        }

        public final Function1<LegacyWorkout, Unit> getOnClick() {
            return this.onClick;
        }
    }

    @SuppressWarnings("unchecked")
    public LegacyWorkoutAdapter(List<LegacyWorkout> workouts, Function1<? super LegacyWorkout, Unit> onClick) {
        this.workouts = workouts;
        this.onClick = (Function1<LegacyWorkout, Unit>) onClick;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.workouts.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(LegacyWorkoutViewHolder holder, int position) {
        // position indexes the list directly, so the list must not shrink between getItemCount and
        // binding.
        holder.bind(this.workouts.get(position));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public LegacyWorkoutViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself, while parent still
        // supplies the layout params.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.legacy_workout_list_item, parent, false);
        return new LegacyWorkoutViewHolder(inflate, this.onClick);
    }
}
