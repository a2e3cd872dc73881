/*
 * Feeds a RecyclerView of workouts and picks a layout for each row: open, paid for non-pro users,
 * or an unpaid header row marked by id -1. setItems filters and sorts the raw workouts and
 * rewrites them into items. updateUser changes the pro flag, rebuilds items from the stored
 * workouts and sends RecyclerView the matching insert, remove and change notifications.
 * getItemViewType, onCreateViewHolder and onBindViewHolder share the view types 0, 1 and 2. Row
 * clicks pass through onItemClicked into a PublishSubject that clicks exposes.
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
import java.util.List;

public class WorkoutListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  @SuppressWarnings("unused")
  private static String TAG = WorkoutListAdapter.class.getSimpleName();

  /**
   * A PublishSubject, so each subscriber receives only the clicks made after it subscribed.
   */
  private final rx.subjects.PublishSubject<WorkoutWrapper> clickSubject = rx.subjects.PublishSubject.create();

  private Context context;
  /**
   * Rows actually shown, after filtering, sorting, header insertion and removals. Null until the
   * first setItems.
   */
  private WorkoutInfo[] items;
  /**
   * The last raw array given to setItems, kept so updateUser can rebuild items for a new pro
   * state.
   */
  private WorkoutInfo[] workouts;
  private boolean userIsPro = false;
  /**
   * Only the first setItems sees this as false, and that call alone sends notifyItemRangeInserted.
   */
  private boolean itemsSet = false;
  private boolean showFiveMinute = false;
  private boolean showOnlyFiveMinute = false;

  public WorkoutListAdapter(Context context) {
    this.context = context;
  }

  /**
   * Each call wraps the shared subject, and the doOn hooks log every click, subscribe and
   * unsubscribe separately for each subscriber.
   */
  public rx.Observable<WorkoutWrapper> clicks() {
    return clickSubject.asObservable()
        .doOnNext(WorkoutListAdapter::logClick)
        .doOnSubscribe(WorkoutListAdapter::logSubscribe)
        .doOnUnsubscribe(WorkoutListAdapter::logUnsubscribe);
  }

  public void updateUser(User user) {
    timber.log.Timber.d("old user pro = %b", userIsPro);
    if (user == null) {
      timber.log.Timber.d("user = null");
    } else {
      timber.log.Timber.d("user pro = %b", user.isPro());
    }

    // change becomes true when a non-null user's pro state differs from the stored one. It also
    // becomes true whenever the adapter currently holds pro, which resets the flag to false for a
    // null user.
    boolean change = false;
    if (user != null && userIsPro != user.isPro()) {
      userIsPro = user.isPro();
      change = true;
      timber.log.Timber.d("updating");
    } else if (userIsPro) {
      userIsPro = user != null ? user.isPro() : false;
      timber.log.Timber.d("Setting pro to something %b", userIsPro);
      change = true;
    }

    if (workouts != null && workouts.length > 0) {
      timber.log.Timber.d("re-setting items");
      // The previous rows are kept so the header can be found in whichever list still contains it.
      WorkoutInfo[] oldItems = items;
      // itemsSet is already true, so this setItems sends no notification, and the calls below are
      // the only ones for this change.
      setItems(workouts);
      if (change) {
        timber.log.Timber.d("updating");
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
        // start and count index the rows shown (items). With no paid workouts, start stays -1 and
        // count stays 0. The header row (id -1) is removed for a pro user, inserted for a non-pro one.
        int header = Arrays.asList(oldItems.length > items.length ? oldItems : items).indexOf(new WorkoutInfo(-1L));
        // Example: a non-pro user has rows [A, header, C] and turns pro, giving [A, C]. oldItems
        // is longer, header is 1, and row 1 is removed. When no header is found, indexOf returns
        // -1.
        if (oldItems.length > items.length) {
          timber.log.Timber.d("Removal of item %d", header);
          notifyItemRemoved(header);
        } else if (oldItems.length < items.length) {
          timber.log.Timber.d("Insertion of item %d", header);
          notifyItemInserted(header);
        }
        timber.log.Timber.d("Notifying change from %d of %d", start, count);
        // After the structural notify, the paid rows are rebound so getItemViewType picks type 0
        // or 2 for the new pro state.
        notifyItemRangeChanged(start, count);
      }
    }
  }

  /**
   * Called from the click listener set in onBindViewHolder. It forwards the row's wrapper to every
   * current clicks subscriber.
   */
  void onItemClicked(WorkoutWrapper wrapper) {
    timber.log.Timber.d("onClick(wrapper=%s)", wrapper);
    clickSubject.onNext(wrapper);
  }

  public void setItems(WorkoutInfo[] workouts) {
    timber.log.Timber.d("setItems(workouts=%s)", workouts != null ? Arrays.toString(workouts) : "null");

    // Null is treated as an empty list, so items is never left null by this method.
    if (workouts == null) {
      workouts = new WorkoutInfo[0];
    }
    timber.log.Timber.d("setItems(userIsPro=%b, showFiveMinuteWorkouts=%b, showOnlyFiveMinuteWorkouts=%b)",
        userIsPro, showFiveMinute, showOnlyFiveMinute);

    // Read before itemsSet is set, so only the very first call counts as initial.
    boolean initialCall = !itemsSet;
    itemsSet = true;

    this.workouts = workouts;

    List<WorkoutInfo> filteredWorkouts = new ArrayList<>();
    // Need to create a de-referenced list of workouts for later
    rx.Observable.from(workouts)
        .filter(workout -> !showOnlyFiveMinute || workout.isFiveMinute())
        .toSortedList(WorkoutListAdapter::compareByPaid)
        .subscribe(filteredWorkouts::addAll);

    // adding the unpaid header above the paid workouts
    for (int i = 0; i < (filteredWorkouts.size() - 1); i++) {
      // Example for a non-pro user: [A free, B free, C paid] becomes [A, B, header, C]. The break
      // limits this to one header, and no header appears unless an unpaid row comes before a paid
      // one.
      if (filteredWorkouts.get(i + 1) != null
          && !filteredWorkouts.get(i).isPaid()
          && filteredWorkouts.get(i + 1).isPaid()
          && !userIsPro) {
        filteredWorkouts.add(i + 1, new WorkoutInfo(-1L));
        break;
      }
    }

    // remove 5 minute workouts
    for (int i = 0; i < filteredWorkouts.size(); i++) {
      if (filteredWorkouts.get(i).isFiveMinute()) {
        // the row that moves up into i is checked next
        filteredWorkouts.remove(i--);
      }
    }

    // removing the first workout from release, internal and beta builds
    if ("release".toLowerCase().equals("release")
        || "release".toLowerCase().equals("internal")
        || "release".equals("beta")) {
      if (filteredWorkouts.size() > 0) {
        filteredWorkouts.remove(0);
      }
    }

    // items is replaced wholesale. After the first call, callers other than updateUser must notify
    // RecyclerView themselves.
    this.items = filteredWorkouts.toArray(new WorkoutInfo[filteredWorkouts.size()]);
    if (initialCall) {
      timber.log.Timber.d("Added items from 0 - %d", items.length);
      notifyItemRangeInserted(0, items.length);
    }
  }

  @Override
  public int getItemCount() {
    // Returns 0 before any setItems.
    return (items != null) ? items.length : (itemsSet ? 1 : 0);
  }

  @Override
  public int getItemViewType(int position) {
    // view type 1 is the unpaid header, used for the -1 id and while no items are set
    int viewType = 1;
    if (items != null && items[position].getId() >= 0) {
      // Pro users see paid workouts with the open layout, and only non-pro users get the premium
      // layout.
      if (items[position].isPaid() && !userIsPro) {
        viewType = WorkoutListAdapter$ViewHolderPremium.VIEW_TYPE_ITEM_PAID;
      } else {
        viewType = WorkoutListAdapter$ViewHolderOpen.VIEW_TYPE_ITEM_OPEN;
      }
    }
    return viewType;
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

    WorkoutInfo workout;
    if (items == null) {
      // With no items, a -1 id workout is bound, which getItemViewType also maps to the header
      // type.
      workout = new WorkoutInfo(-1L);
    } else {
      workout = items[position];
    }

    // A fresh wrapper is made on each bind, so a click carries the workout bound at that moment.
    // titleView is set only for open rows.
    WorkoutWrapper wrapper = new WorkoutWrapper(this);
    wrapper.workout = workout;
    switch (getItemViewType(position)) {
      case WorkoutListAdapter$ViewHolderOpen.VIEW_TYPE_ITEM_OPEN:
        WorkoutListAdapter$ViewHolderOpen openHolder =
            (WorkoutListAdapter$ViewHolderOpen) holder;
        openHolder.title.setText(workout.getTitle());

        openHolder.duration.setText(context.getResources()
            .getString(R.string.workout_duration_minutes, workout.getDurationInMinutes()));

        openHolder.calories.setText(context.getResources()
            .getString(R.string.calories_format, Math.round(workout.getCalories())));

        wrapper.titleView = openHolder.title;

        break;
      case WorkoutListAdapter$ViewHolderPremium.VIEW_TYPE_ITEM_PAID:
        WorkoutListAdapter$ViewHolderPremium paidHolder =
            (WorkoutListAdapter$ViewHolderPremium) holder;

        paidHolder.title.setText(workout.getTitle());

        paidHolder.duration.setText(context.getResources()
            .getString(R.string.workout_duration_minutes, workout.getDurationInMinutes()));

        paidHolder.calories.setText(context.getResources()
            .getString(R.string.calories_format, Math.round(workout.getCalories())));

        break;
      // The header type 1 gets no field binding but still receives the click listener below.
      default:
        break;
    }

    // Replaced on every bind because holders are recycled across positions.
    holder.itemView.setOnClickListener(v -> onItemClicked(wrapper));
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // A view type outside 0, 1 and 2 leaves vh null.
    RecyclerView.ViewHolder vh = null;
    switch (viewType) {
      case WorkoutListAdapter$ViewHolderOpen.VIEW_TYPE_ITEM_OPEN:
        vh = WorkoutListAdapter$ViewHolderOpen.create(parent);
        break;
      case 1:
        vh = ViewHolderUnpaidHeader.create(parent);
        break;
      case WorkoutListAdapter$ViewHolderPremium.VIEW_TYPE_ITEM_PAID:
        vh = WorkoutListAdapter$ViewHolderPremium.create(parent);
        break;
    }
    return vh;
  }

  /**
   * Boolean.compare orders false before true, so unpaid workouts sort ahead of paid ones.
   */
  static final Integer compareByPaid(WorkoutInfo info1, WorkoutInfo info2) {
    return Boolean.compare(info1.isPaid(), info2.isPaid());
  }

  /**
   * These logging helpers serve as method references for the hooks in clicks.
   */
  static final void logUnsubscribe() {
    timber.log.Timber.d("doOnUnsubscribe()");
  }

  static final void logClick(WorkoutWrapper wrapper) {
    timber.log.Timber.d("Click on %s", wrapper);
  }

  static final void logSubscribe() {
    timber.log.Timber.d("doOnSubscribe()");
  }

}
