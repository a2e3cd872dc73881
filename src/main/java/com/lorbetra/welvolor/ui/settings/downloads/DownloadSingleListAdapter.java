/*
 * Shows downloaded workouts in a RecyclerView that has one row type. setItems keeps only the
 * entries that WorkoutInfoKt.isCached accepts under the key workout_list_workout. onBindViewHolder
 * writes the title, the duration and the rounded calories into a ViewHolderCached. Each row click
 * is pushed to a PublishSubject that callers observe through onClickObservable. Until setItems
 * receives a non-null list, the adapter reports one item and binds it from a new empty
 * WorkoutInfo.
 */
package com.lorbetra.welvolor.ui.settings.downloads;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbetra.welvolor.R;
import com.lorbetra.welvolor.workout.WorkoutInfo;
import com.lorbetra.welvolor.workout.WorkoutInfoKt;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.subjects.PublishSubject;

public class DownloadSingleListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * A PublishSubject does not replay, so only subscribers present at the moment of a click
     * receive that WorkoutInfo.
     */
    private final PublishSubject<WorkoutInfo> onClickSubject = PublishSubject.create();
    /**
     * Used only to resolve the string resources while binding rows.
     */
    private Context context;

    /**
     * Stays null until setItems gets a non-null list; getItemCount and onBindViewHolder treat null
     * as a single placeholder row.
     */
    private List<WorkoutInfo> workouts;

    public DownloadSingleListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // Example: before setItems the count is 1, and position 0 binds a placeholder; after
        // setItems with 5 workouts of which 2 are cached, the count is 2; with none cached, it is
        // 0.
        return workouts != null ? workouts.size() : 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position gets CACHED, so onCreateViewHolder ignores viewType and always builds a
        // ViewHolderCached.
        return ViewType.CACHED;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        WorkoutInfo wrapper;
        if (workouts == null) {
            wrapper = new WorkoutInfo();
        } else {
            wrapper = workouts.get(position);
        }

        // The cast holds because onCreateViewHolder only ever creates ViewHolderCached instances.
        ViewHolderCached wholder = (ViewHolderCached) holder;
        wholder.title.setText(wrapper.getTitle());

        // duration_min and calories_short are format strings. Calories go through Math.round, so
        // 152.5 shows as 153 and 152.4 shows as 152.
        wholder.duration.setText(context.getResources().getString(R.string.duration_min,WorkoutInfoKt.getDurationInMinutes(wrapper)));
        wholder.calories.setText(context.getResources().getString(R.string.calories_short,Math.round(WorkoutInfoKt.getCalories(wrapper))));

        // The lambda needs a final copy to capture. Each bind replaces the click listener, so a
        // recycled holder reports the item it currently shows.
        final WorkoutInfo workout = wrapper;
        holder.itemView.setOnClickListener(view -> onClickSubject.onNext(workout));
    }

    public Observable<WorkoutInfo> onClickObservable() {
        // asObservable hides the subject, so callers can subscribe to clicks but cannot emit them.
        return onClickSubject.asObservable();
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return ViewHolderCached.create(parent);
    }

    /**
     * A null list is ignored and the previous items stay. No notify call is made here, so the
     * caller has to tell the RecyclerView that the data changed.
     */
    public void setItems(List<WorkoutInfo> newItems) {
        if (newItems == null) {
            return;
        }

        List<WorkoutInfo> temp = new ArrayList<>();

        // toBlocking runs the filter synchronously on the calling thread, so temp is complete
        // before it is assigned.
        Observable.from(newItems)
                .filter(workout -> WorkoutInfoKt.isCached(workout, "workout_list_workout"))
                .toBlocking()
                .forEach(temp::add);

        // A new list is assigned instead of keeping newItems, so later changes to the caller's
        // list do not reach the adapter.
        workouts = temp;
    }

    public class WorkoutWrapper {
        public WorkoutInfo workout;
        public TextView title;

    }

    /**
     * Holds the view-type constant that getItemViewType returns for every position.
     */
    public static final class ViewType {
        public static final int CACHED = 0;
    }

    private class DiffUtilCallback extends DiffUtil.Callback {

        List<WorkoutInfo> oldList;
        List<WorkoutInfo> newList;

        public DiffUtilCallback(List<WorkoutInfo> oldList, List<WorkoutInfo> newList) {
            this.oldList = oldList;
            this.newList = newList;
        }

        @Override
        public int getOldListSize() {
            return oldList != null ? oldList.size() : 0;
        }

        @Override
        public int getNewListSize() {
            return newList != null ? newList.size() : 0;
        }

        @Override
        public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
            return oldList != null && newList != null &&
                    oldList.size() >= oldItemPosition &&
                    newList.size() >= newItemPosition &&
                    oldList.get(oldItemPosition).equals(newList.get(newItemPosition));
        }

        @Override
        public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            return oldList != null && newList != null &&
                    oldList.size() >= oldItemPosition &&
                    newList.size() >= newItemPosition &&
                    oldList.get(oldItemPosition).equals(newList.get(newItemPosition));
        }
    }

    /**
     * ButterKnife.bind in the constructor fills title, duration and calories through
     * DownloadSingleListAdapter$ViewHolderCached_ViewBinding.
     */
    public static class ViewHolderCached extends RecyclerView.ViewHolder {
        View view;
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.duration)
        TextView duration;
        @BindView(R.id.calories)
        TextView calories;

        public ViewHolderCached(View view) {
            super(view);

            ButterKnife.bind(this, view);
            this.view = view;
        }

        public static RecyclerView.ViewHolder create(ViewGroup parent) {
            // Inflates with attachToRoot set to false, because RecyclerView attaches item views
            // itself.
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_workout_cached, parent, false);

            return new ViewHolderCached(view);
        }
    }

}
