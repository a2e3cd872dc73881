/*
 * Shows an array of sets in a RecyclerView and reports taps as a stream of ids. Binding a row
 * fills its title, shows a lock on pro sets when the user is not pro, and routes clicks to
 * onItemClicked, which emits on selectedIdSubject. setUser must run before any row is bound or
 * clicked, since both read user.isPro().
 */
package com.lorbetra.welvolor.ui.sets.pager;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.lorbetra.welvolor.workout.SetInfo;
import com.lorbetra.welvolor.user.User;

import rx.Observable;

/**
 * Adapter for a list of sets.
 */
public final class SetListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final rx.subjects.PublishSubject<Long> selectedIdSubject = rx.subjects.PublishSubject.create();

    private User user;
    private SetInfo[] sets;
    private boolean setsLoaded = false;

    public final Observable<Long> getSelectedIds() {
        return selectedIdSubject.asObservable();
    }

    final void onItemClicked(SetInfo item) {
        timber.log.Timber.d("onBindViewHolder: clicki clicki", new Object[0]);
        if (item.isPro() && !user.isPro()) {
            // A pro set tapped by a user who is not pro makes subscribers receive -1 rather than
            // the set's id.
            selectedIdSubject.onNext(-1L);
        } else {
            selectedIdSubject.onNext(item.getId());
        }
    }

    public final void setUser(User user) {
        this.user = user;
        // Re-apply the current sets now that the user is known.
        if (this.sets != null && this.sets.length > 0) {
            setSets(this.sets);
        }
    }

    public final void setSets(SetInfo[] sets) {
        this.setsLoaded = true;
        this.sets = sets;
    }

    @Override
    public final int getItemCount() {
        // Before setSets is first called the count is 0; after it, a non-null array gives its
        // length, for example 5 rows for five sets.
        return this.sets != null ? this.sets.length : (setsLoaded ? 1 : 0);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final SetInfo item = this.sets[position];
        final SetListAdapter$ViewHolder viewHolder = (SetListAdapter$ViewHolder) holder;

        viewHolder.title.setText(item.getTitle());

        if (item.isPro() && !user.isPro()) {
            viewHolder.lock.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the lock's space in the layout, so locked and
            // unlocked rows are laid out alike.
            viewHolder.lock.setVisibility(View.INVISIBLE);
        }

        // Each bind replaces the row's listener, so a recycled row reports the item it currently
        // shows.
        viewHolder.rootView.setOnClickListener(v -> onItemClicked(item));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return SetListAdapter$ViewHolder.create(parent);
    }
}
