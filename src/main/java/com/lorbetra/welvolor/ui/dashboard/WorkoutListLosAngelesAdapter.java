/*
 * Feeds a RecyclerView of workouts with photos loaded by Picasso, using an open layout or, for
 * non-pro users, a paid layout. setItems prepares the list off the main thread: filterItems drops
 * the first workout, then nulls are removed, the five-minute filter is applied and unpaid workouts
 * are sorted before paid ones. applyItems then installs the result on the main thread and redraws
 * the whole list. updateUser tracks the pro flag and asks RecyclerView to rebind the paid rows.
 * Clicks pass through onItemClicked into a PublishSubject that clicks exposes.
 */
package com.lorbetra.welvolor.ui.dashboard;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.ViewGroup;

import com.lorbetra.welvolor.R;
import com.lorbetra.welvolor.user.User;
import com.lorbetra.welvolor.workout.WorkoutInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class WorkoutListLosAngelesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  @SuppressWarnings("unused")
  private static String TAG = WorkoutListLosAngelesAdapter.class.getSimpleName();

  private final rx.subjects.PublishSubject<LosAngelesWorkoutWrapper> clickSubject = rx.subjects.PublishSubject.create();

  private Context context;
  /**
   * Rows shown. Null until the first preparation finishes in applyItems.
   */
  private WorkoutInfo[] items;
  /**
   * The last array given to setItems, compared with new input so a repeat is skipped.
   */
  private WorkoutInfo[] workouts;
  private boolean userIsPro = false;
  private boolean itemsSet = false;
  private boolean showFiveMinute = false;
  private boolean showOnlyFiveMinute = false;
  /**
   * The pending preparation. It is unsubscribed when a newer setItems starts, cancelling the
   * earlier one.
   */
  private rx.Subscription itemsSubscription;

  public WorkoutListLosAngelesAdapter(Context context) {
    this.context = context;
  }

  public rx.Observable<LosAngelesWorkoutWrapper> clicks() {
    return clickSubject.asObservable();
  }

  public void updateUser(User user) {
    // change is true when a non-null user's pro state differs, or whenever the adapter currently
    // holds pro. A null user resets the flag to false.
    boolean change = false;
    if (user != null && userIsPro != user.isPro()) {
      userIsPro = user.isPro();
      change = true;
    } else {
      if (userIsPro) {
        userIsPro = user != null ? user.isPro() : false;
        change = true;
      }
    }

    if (workouts != null && workouts.length > 0) {
      // The stored array makes Arrays.equals true, so setItems returns at once and items keep
      // their rows. The notify below then rebinds them under the new flag. items can still be null
      // if the first preparation has not finished, hence the check.
      setItems(workouts);
      if (change && items != null) {
        int count = 0;
        int start = -1;
        for (int i = 0; i < items.length; i++) {
          if (items[i].isPaid()) {
            count++;
            if (start == -1) {
              start = i;
            }
          }
        }
        // start and count index the displayed items. With no paid workouts the range is (-1,
        // 0).
        notifyItemRangeChanged(start, count);
      }
    }
  }

  void onItemClicked(LosAngelesWorkoutWrapper wrapper) {
    timber.log.Timber.d("onClick(wrapper=%s)", wrapper);
    clickSubject.onNext(wrapper);
  }

  /**
   * Runs on the main thread through observeOn. The list is replaced wholesale, so the whole data
   * set is reported changed.
   */
  void applyItems(List<WorkoutInfo> onlyWorkouts) {
    this.items = onlyWorkouts.toArray(new WorkoutInfo[onlyWorkouts.size()]);
    notifyDataSetChanged();
  }

  public void setItems(WorkoutInfo[] workouts) {
    // Arrays.equals compares element by element and treats two nulls as equal, so a repeated
    // array, or null before any items, does nothing.
    if (Arrays.equals(workouts, this.workouts)) {
      return;
    }
    timber.log.Timber.d("setItems(workouts=%s)", workouts != null ? Arrays.toString(workouts) : "null");

    this.workouts = workouts;

    // prepared off the main thread, then applied on the main thread
    if (itemsSubscription != null) {
      itemsSubscription.unsubscribe();
    }
    // A null array becomes an empty one, so the chain still emits and applyItems installs an empty
    // list.
    itemsSubscription = rx.Observable.just(workouts == null ? new WorkoutInfo[0] : workouts)
        .map(this::filterItems)
        .flatMap((WorkoutInfo[] array) -> rx.Observable.from(array))
        .filter(WorkoutListLosAngelesAdapter::isPresent)
        .filter(workout -> !showOnlyFiveMinute || workout.isFiveMinute())
        .sorted(WorkoutListLosAngelesAdapter::compareByPaid)
        .toList()
        .subscribeOn(rx.schedulers.Schedulers.computation())
        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
        .subscribe(this::applyItems, WorkoutListLosAngelesAdapter::logLoadError);
  }

  /**
   * The input is copied into a list, so the caller's array is left unchanged. The literal test
   * always matches, so the first element is removed from any non-empty input; for example, [A, B,
   * C] gives [B, C].
   */
  WorkoutInfo[] filterItems(WorkoutInfo[] workouts) {
    List<WorkoutInfo> workoutList = new ArrayList<>();
    Collections.addAll(workoutList, workouts);
    // removing the first workout from release, internal and beta builds
    if ("release".toLowerCase().equals("release")
        || "release".toLowerCase().equals("internal")
        || "release".equals("beta")) {
      if (workoutList.size() > 0) {
        workoutList.remove(0);
      }
    }
    timber.log.Timber.d("setItems(userIsPro=%b, showFiveMinuteWorkouts=%b, showOnlyFiveMinuteWorkouts=%b)",
        userIsPro, showFiveMinute, showOnlyFiveMinute);

    return workoutList.toArray(new WorkoutInfo[workoutList.size()]);
  }

  @Override
  public int getItemCount() {
    // Returns 0 until applyItems has run once.
    return (items != null) ? items.length : 0;
  }

  @Override
  public int getItemViewType(int position) {
    int viewType = WorkoutListLosAngelesAdapter$ViewHolderOpen.VIEW_TYPE_ITEM_OPEN;
    if (items != null) {
      // Pro users see paid workouts with the open layout. Only non-pro users get the premium one.
      if (items[position].isPaid() && !userIsPro) {
        viewType = WorkoutListLosAngelesAdapter$ViewHolderPremium.VIEW_TYPE_ITEM_PAID;
      }
    }
    return viewType;
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

    WorkoutInfo workout;
    if (items == null) {
      workout = new WorkoutInfo(-1L);
    } else {
      workout = items[position];
    }

    // A fresh wrapper is made per bind, so a click carries the workout bound at that moment.
    // titleView is set only for open rows.
    LosAngelesWorkoutWrapper wrapper = new LosAngelesWorkoutWrapper(this);
    wrapper.workout = workout;
    switch (getItemViewType(position)) {
      case WorkoutListLosAngelesAdapter$ViewHolderOpen.VIEW_TYPE_ITEM_OPEN:
        WorkoutListLosAngelesAdapter$ViewHolderOpen openHolder =
            (WorkoutListLosAngelesAdapter$ViewHolderOpen) holder;

        // fit waits until the image view is measured and sizes the picture to it, and centerCrop
        // fills the view while keeping the aspect ratio.
        com.squareup.picasso.Picasso.get()
            .load(workout.getPhoto().getLargeUrl())
            .centerCrop()
            .fit()
            .into(openHolder.image);

        openHolder.title.setText(workout.getTitle());

        openHolder.duration.setText(context.getResources()
            .getString(R.string.workout_duration_minutes, workout.getDurationInMinutes()));

        openHolder.calories.setText(context.getResources()
            .getString(R.string.calories_format, Math.round(workout.getCalories())));

        wrapper.titleView = openHolder.title;

        break;
      case WorkoutListLosAngelesAdapter$ViewHolderPremium.VIEW_TYPE_ITEM_PAID:
        WorkoutListLosAngelesAdapter$ViewHolderPremium paidHolder =
            (WorkoutListLosAngelesAdapter$ViewHolderPremium) holder;

        com.squareup.picasso.Picasso.get()
            .load(workout.getPhoto().getLargeUrl())
            .centerCrop()
            .fit()
            .into(paidHolder.image);

        paidHolder.title.setText(workout.getTitle());

        paidHolder.duration.setText(context.getResources()
            .getString(R.string.workout_duration_minutes, workout.getDurationInMinutes()));

        paidHolder.calories.setText(context.getResources()
            .getString(R.string.calories_format, Math.round(workout.getCalories())));

        break;
    }

    // Replaced on every bind because holders are recycled across positions.
    holder.itemView.setOnClickListener(v -> onItemClicked(wrapper));
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // Only types 0 and 2 are handled, matching the only values getItemViewType returns.
    RecyclerView.ViewHolder vh = null;
    switch (viewType) {
      case WorkoutListLosAngelesAdapter$ViewHolderOpen.VIEW_TYPE_ITEM_OPEN:
        vh = WorkoutListLosAngelesAdapter$ViewHolderOpen.create(parent);
        break;
      case WorkoutListLosAngelesAdapter$ViewHolderPremium.VIEW_TYPE_ITEM_PAID:
        vh = WorkoutListLosAngelesAdapter$ViewHolderPremium.create(parent);
        break;
    }
    return vh;
  }

  /**
   * Used as a filter so null entries are dropped before compareByPaid calls isPaid on them.
   */
  static final Boolean isPresent(WorkoutInfo info) {
    return info != null;
  }

  /**
   * Boolean.compare orders false before true, so unpaid workouts come first.
   */
  static final Integer compareByPaid(WorkoutInfo info1, WorkoutInfo info2) {
    Boolean paid1 = info1.isPaid();
    Boolean paid2 = info2.isPaid();
    return Boolean.compare(paid1, paid2);
  }

  /**
   * Errors from preparation end up here and are logged, and items keep their previous rows.
   */
  static final void logLoadError(Throwable throwable) {
    timber.log.Timber.e(throwable, "Got an error preparing workout list.");
  }

}
