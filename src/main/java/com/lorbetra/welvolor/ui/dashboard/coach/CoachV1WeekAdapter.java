/*
 * Turns two numbers, the week count and the current position, into a list of week rows followed by
 * bonus rows; -1 in either means not set. The setters change those numbers and send the matching
 * insert, remove and change notices. getItemCount and getItemViewType derive the rows and their
 * kind from the same numbers, and onBindViewHolder styles each row by where it sits against them.
 * Clicks on number and bonus rows push the row's view type to subscribers of observeItemTypes.
 */
package com.lorbetra.welvolor.ui.dashboard.coach;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import com.lorbetra.welvolor.R;

public final class CoachV1WeekAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private int weekCount = -1;
    private int currentPosition = -1;
    private String workoutName = "";

    /**
     * Each setter change sets this flag and the next bind clears it, so only one bind logs per
     * change.
     */
    private boolean needsLogging = true;

    private final rx.subjects.PublishSubject<Integer> itemTypeSubject = rx.subjects.PublishSubject.create();

    public final rx.Observable<Integer> observeItemTypes() {
        return itemTypeSubject.asObservable();
    }

    public final void setWeekCount(int weeks) {
        timber.log.Timber.d("Weekly workouts before: %d, now: %d", weekCount, weeks);
        if (weeks != weekCount) {
            needsLogging = true;
            int oldValue = weekCount;
            weekCount = weeks;
            // From unset, every row is new, so 4 weeks inserts rows 0 to 3. Otherwise only the
            // tail changes: going from 4 to 6 inserts 2 rows at 4, and going from 6 to 4 removes 2
            // rows at 4.
            if (oldValue == -1) {
                timber.log.Timber.d("notify item range insert %d -> %d", 0, weekCount);
                notifyItemRangeInserted(0, weekCount);
            } else if (weeks > oldValue) {
                timber.log.Timber.d("notify inserted range %d -> %d", oldValue, weeks - oldValue);
                notifyItemRangeInserted(oldValue, weeks - oldValue);
            } else if (weeks < oldValue) {
                timber.log.Timber.d("notify removed range %d -> %d", weeks, oldValue - weeks);
                notifyItemRangeRemoved(weeks, oldValue - weeks);
            }

        }
    }

    public final void setWorkoutName(String name) {
        timber.log.Timber.d("Workout Name = %s", name);
        this.workoutName = name;
        notifyItemRangeChanged(0, getItemCount());
    }

    public final void setCurrentPosition(int position) {
        int start = 0;
        // A changed position rebinds from the row above the lower of the old and new positions to
        // the end; an unchanged one rebinds from 0. Bonus rows that the position adds or drops are
        // inserted or removed first.
        if (position != currentPosition ) {
            needsLogging = true;
            // For example, moving from 3 to 5 rebinds from row 2. Moving from -1 to 2 gives -2,
            // which is clamped to 0.
            start = Math.max(0, Math.min(currentPosition, position) - 1);
        }

        // The count is read before currentPosition changes, because getItemCount depends on it.
        // With 4 weeks, moving from 4 to 6 takes the count from 5 to 7 and inserts 2 rows at 5.
        int oldCount = getItemCount();
        currentPosition = position;
        if (getItemCount() > oldCount) {
            notifyItemRangeInserted(oldCount, getItemCount() - oldCount);
        } else if (getItemCount() < oldCount) {
            notifyItemRangeRemoved(getItemCount(), oldCount - getItemCount());
        }
        notifyItemRangeChanged(start, getItemCount() - start);
    }

    /**
     * The type is looked up when the click happens, using the position captured when the row was
     * bound.
     */
    final void emitItemTypeAt(int viewHolderPosition) {
        itemTypeSubject.onNext(this.getItemViewType(viewHolderPosition));
    }

    final void emitItemTypeOf(int viewHolderPosition) {
        itemTypeSubject.onNext(this.getItemViewType(viewHolderPosition));
    }

    @Override
    public final int getItemCount()
    {
        // A position inside the weeks keeps the count at weekCount. One at or past it adds bonus
        // rows up to and including it, so 4 weeks at position 6 gives 7 rows.
        if (currentPosition == -1 && weekCount >= 0) {
            return weekCount;
        } else if (currentPosition >= 0 && weekCount >= 0) {
            if (currentPosition < weekCount) {
                return weekCount;
            } else {
                // overflow into bonus
                return currentPosition + 1;
            }

        } else {
            return 0;
        }
    }

    @Override
    public final int getItemViewType(int position) {
        // With 4 weeks and position 2, rows 0 and 1 are type 1 and rows 2 and 3 are type 2. At
        // position 6, rows 0 to 3 are type 1 and rows 4 to 6 are type 3.
        if (position < currentPosition && position < weekCount) {
            return 1; // workout of week is finished
        } else if (position < weekCount) {
            return 2; // workout of week not finished yet
        } else {
            return 3; // all weeks finished, doing bonus
        }
    }

    @Override public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;

        switch (viewType) {
            case 1:
                holder = CoachV1WeekAdapter$WeekFinishedHolder.create(parent);
                break;
            case 2:
                holder = CoachV1WeekAdapter$WeekNumberHolder.create(parent);
                break;
            case 3:
                holder = CoachV1WeekAdapter$WeekBonusHolder.create(parent);
                break;
        }

        return holder;
    }

    @Override public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (needsLogging) {
            timber.log.Timber.d("Binding %d, current position is %d with %d weekly", position, currentPosition, weekCount);
            needsLogging = false;
        }

        if (weekCount >= 0) {
            if (holder instanceof CoachV1WeekAdapter$WeekFinishedHolder) {
                CoachV1WeekAdapter$WeekFinishedHolder v = (CoachV1WeekAdapter$WeekFinishedHolder) holder;
                String week = v.itemView.getResources().getString(R.string.coach_week_title, workoutName);
                v.text.setText(week);
                // With 4 weeks, row 3 hides its line only at position 4, where the next row is the
                // current bonus row. At position 5 it keeps the line that leads into past bonus
                // row 4.
                if (position + 1 >= weekCount && position == currentPosition - 1) {
                    // hide connecting line
                    v.line.setVisibility(View.INVISIBLE);
                } else {
                    // show connecting line
                    v.line.setVisibility(View.VISIBLE);
                }
            }
            else if (holder instanceof CoachV1WeekAdapter$WeekNumberHolder) {
                CoachV1WeekAdapter$WeekNumberHolder v = (CoachV1WeekAdapter$WeekNumberHolder) holder;
                v.number.setText(String.valueOf(position + 1));
                String week = v.itemView.getResources().getString(R.string.coach_week_title, workoutName);
                v.text.setText(week);
                // Number rows exist only while the position is below weekCount, and then there are
                // no bonus rows, so only the last week hides its line.
                if (position == getItemCount() - 1) {
                    // hide connecting line
                    v.line.setVisibility(View.INVISIBLE);
                } else {
                    // show connecting line
                    v.line.setVisibility(View.VISIBLE);
                }

                // Rows before the position bind as finished holders, so the else branch only ever
                // gets the row at the position. At position -1 every row is future.
                if (position > currentPosition) {
                    // future
                    v.number.setBackgroundResource(R.drawable.coach_week_number_future);
                    v.text.setAlpha(0.3f);
                } else {
                    // either current or finished, same rendering
                    v.number.setBackgroundResource(R.drawable.coach_week_number_current);
                    v.text.setAlpha(1.0f);
                }

                v.layout.setOnClickListener(view -> emitItemTypeAt(position));
            }
            else if (holder instanceof CoachV1WeekAdapter$WeekBonusHolder) {
                CoachV1WeekAdapter$WeekBonusHolder v = (CoachV1WeekAdapter$WeekBonusHolder) holder;
                // The count ends at the position, so bonus rows before it collapse to dimmed text.
                // Only the row at the position reaches the else branch.
                if (position >= weekCount && position < currentPosition) {
                    v.innerlayout.setVisibility(View.GONE);
                    v.layout.setClickable(false);
                    v.text.setVisibility(View.VISIBLE);
                    v.text.setAlpha(0.3f);

                    // With 4 weeks at position 6, row 4 shows its line, while row 5, just above
                    // the current row, hides it.
                    if (position < currentPosition - 1) {
                        v.line.setVisibility(View.VISIBLE);
                    } else {
                        v.line.setVisibility(View.INVISIBLE);
                    }
                } else {
                    v.layout.setClickable(true);
                    v.innerlayout.setVisibility(View.VISIBLE);
                    v.text.setVisibility(View.GONE);
                    v.line.setVisibility(View.INVISIBLE);
                }

                // always
                v.text.setText(R.string.coach_bonus_workouts);
                v.layout.setOnClickListener(view -> emitItemTypeOf(position));
            }
        }
    }
}
