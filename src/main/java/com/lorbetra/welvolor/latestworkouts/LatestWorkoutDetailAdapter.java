/*
 * Shows a list of workouts as rows, each with a title, a formatted duration, a description, an
 * image, a heart checkbox and an optional label. The adapter keeps the caller's list and two
 * callbacks. onBindViewHolder hands one item and both callbacks to the view holder. Its bind wires
 * row clicks to onClick and checkbox changes to onCheckedChanged through the static onItemClicked
 * and onItemChecked entry points. Rows are recycled, so bind resets listeners and checked state on
 * every call instead of assuming a fresh view.
 */
package com.lorbetra.welvolor.latestworkouts;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbetra.welvolor.R;
import com.lorbetra.welvolor.core.extentions.ViewExtKt;
import com.lorbetra.welvolor.latestworkouts.entity.WorkoutUiModel;
import com.squareup.picasso.Picasso;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LatestWorkoutDetailAdapter extends RecyclerView.Adapter<LatestWorkoutDetailAdapter.ViewHolder> {
    /**
     * The list is held by reference, and getItemCount and binding read it on each call, so edits
     * to it appear only once the adapter is notified.
     */
    private final List<WorkoutUiModel> workouts;
    private final Function1<WorkoutUiModel, Unit> onClick;
    private final Function2<WorkoutUiModel, Boolean, Unit> onCheckedChanged;

    public LatestWorkoutDetailAdapter(List<WorkoutUiModel> workouts, Function1<? super WorkoutUiModel, Unit> onClick, Function2<? super WorkoutUiModel, ? super Boolean, Unit> onCheckedChanged) {
        this.workouts = workouts;
        // The wildcard function types are cast to exact ones; this holds because the callbacks are
        // only invoked with a WorkoutUiModel and a Boolean.
        this.onClick = (Function1<WorkoutUiModel, Unit>) onClick;
        this.onCheckedChanged = (Function2<WorkoutUiModel, Boolean, Unit>) onCheckedChanged;
    }

    @Override
    public int getItemCount() {
        return this.workouts.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        viewHolder.bind(this.workouts.get(position), this.onClick, this.onCheckedChanged);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is still
        // passed so that the row root's layout params are applied.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_resource_type, viewGroup, false);
        return new ViewHolder(view);
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View view) {
            super(view);
        }

        /**
         * The duration text comes from the workout_duration string resource, with the duration as
         * its only argument; e.g. 30 fills the placeholder with 30.
         */
        @SuppressLint("SetTextI18n")
        public final void bind(final WorkoutUiModel workout, final Function1<? super WorkoutUiModel, Unit> onClick, final Function2<? super WorkoutUiModel, ? super Boolean, Unit> onCheckedChanged) {
            ((TextView) this.itemView.findViewById(com.lorbetra.welvolor.R.id.item_content_title_text)).setText(workout.getTitle());
            ((TextView) this.itemView.findViewById(com.lorbetra.welvolor.R.id.item_content_duration_text)).setText(this.itemView.getContext().getString(R.string.workout_duration, Integer.valueOf(workout.getDuration())));
            ((TextView) this.itemView.findViewById(com.lorbetra.welvolor.R.id.item_content_description_text)).setText(workout.getDescription());
            // The heart check is shown on every bind. Its listener is detached before setChecked,
            // so restoring the listed state on a recycled row does not fire the previous row's
            // callback with the old workout. A listener for this workout is attached afterwards.
            View heartCheck = this.itemView.findViewById(R.id.item_content_heart_check);
            ViewExtKt.visible(heartCheck);
            ((CheckBox) this.itemView.findViewById(R.id.item_content_heart_check)).setOnCheckedChangeListener(null);
            ((CheckBox) this.itemView.findViewById(R.id.item_content_heart_check)).setChecked(workout.getListed());
            ((CheckBox) this.itemView.findViewById(R.id.item_content_heart_check)).setOnCheckedChangeListener((buttonView, isChecked) -> onItemChecked(onCheckedChanged, workout, buttonView, isChecked));
            // The image is loaded into the row's image view with no completion callback.
            Picasso.get().load(workout.getImage()).into((ImageView) this.itemView.findViewById(com.lorbetra.welvolor.R.id.item_content_image), null);
            // Setting the click listener replaces any listener from an earlier binding, so a click
            // always reports the workout bound here.
            this.itemView.setOnClickListener(view -> onItemClicked(onClick, workout, view));
            // A null flag leaves the label's visibility as it was, so a recycled row keeps what
            // the previous item set. True shows the label; false hides it with gone, which also
            // removes its space.
            Boolean isNew = workout.getNew();
            if (isNew != null) {
                if (isNew.booleanValue()) {
                    View label = this.itemView.findViewById(R.id.item_content_label_one);
                    ViewExtKt.visible(label);
                    return;
                }
                View label = this.itemView.findViewById(R.id.item_content_label_one);
                ViewExtKt.gone(label);
            }
        }

        // Entry points used by the click and checked-change dispatchers.
        public static void onItemClicked(Function1 onClick, WorkoutUiModel workout, View view) {
            handleClick(onClick, workout, view);
        }

        public static void onItemChecked(Function2 onCheckedChanged, WorkoutUiModel workout, CompoundButton buttonView, boolean isChecked) {
            handleCheckedChanged(onCheckedChanged, workout, buttonView, isChecked);
        }

        /**
         * Passes only the workout and the new checked state to the caller's callback; the button
         * itself is not forwarded.
         */
        private static final void handleCheckedChanged(Function2 onCheckedChanged, WorkoutUiModel workout, CompoundButton buttonView, boolean isChecked) {
            onCheckedChanged.invoke(workout, isChecked);
        }

        private static final void handleClick(Function1 onClick, WorkoutUiModel workout, View view) {
            onClick.invoke(workout);
        }
    }
}
