package com.lorbetra.welvolor.ui.dashboard.util;

import android.content.Context;
import android.os.Parcelable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import android.util.AttributeSet;
import android.view.View;

/**
 * An extension of {@link CoordinatorLayout.Behavior} to handle vertical scrolling (up and down)
 *
 * @param <V> The type of the child view this behavior is associated with.
 */
public abstract class VerticalScrollingBehavior<V extends View>
    extends CoordinatorLayout.Behavior<V> {

  /**
   * The signs match the sign of dy: positive means down, negative means up.
   */
  static final int STATE_SCROLLED_DOWN = 1;
  static final int STATE_SCROLLED_UP = -1;

  private int unconsumedDy = 0;
  private int consumedDy = 0;
  private int unconsumedDirection = 0;
  private int scrollDirection = 0;

  public VerticalScrollingBehavior() {
    super();
  }

  public VerticalScrollingBehavior(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  /**
   * Called on each nested pre-scroll with the current scrolling direction.
   *
   * @param direction positive value means scroll down, negative means scroll up
   */
  public abstract void onScrollDirection(V viewLayoutPosition, int direction);

  /**
   * Called on a nested fling with its direction; the result is returned from the fling.
   *
   * @param direction positive value means scroll down, negative means scroll up
   */
  protected abstract boolean onFlingDirection(V viewLayoutPosition, int direction);

  @Override
  public WindowInsetsCompat onApplyWindowInsets(CoordinatorLayout coordinatorLayout, V child,
      WindowInsetsCompat insets) {
    return super.onApplyWindowInsets(coordinatorLayout, child, insets);
  }

  @Override
  public boolean onNestedFling(CoordinatorLayout coordinatorLayout, V child, View target,
      float velocityX, float velocityY, boolean consumed) {
    super.onNestedFling(coordinatorLayout, child, target, velocityX, velocityY, consumed);

    // 1 for scrolling down and -1 for scrolling up
    scrollDirection = velocityY > 0 ? STATE_SCROLLED_DOWN : STATE_SCROLLED_UP;
    // A velocity of exactly zero counts as scrolling up.
    return onFlingDirection(child, scrollDirection);
  }

  @Override
  public boolean onNestedPreFling(CoordinatorLayout coordinatorLayout, V child, View target,
      float velocityX, float velocityY) {
    return super.onNestedPreFling(coordinatorLayout, child, target, velocityX, velocityY);
  }

  @Override
  public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, V child, View target, int dx,
      int dy, int[] consumed) {
    super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed);

    // Reset consumedDy when scroll direction changes
    if (dy > 0 && consumedDy < 0) {
      consumedDy = 0;
      scrollDirection = STATE_SCROLLED_DOWN;
    } else if (dy < 0 && consumedDy > 0) {
      consumedDy = 0;
      scrollDirection = STATE_SCROLLED_UP;
    }

    // The direction is set only when dy's sign opposes the running total. Example: dy 10 then 5
    // gives a total of 15 with direction still 0; dy -3 then resets the total to -3 with direction
    // up.
    consumedDy += dy;
    // Called on every pre-scroll, even when the direction is unchanged or still 0. A fling also
    // sets scrollDirection, so the last fling direction is reported until the next reversal.
    onScrollDirection(child, scrollDirection);

  }

  @Override
  public void onNestedScroll(CoordinatorLayout coordinatorLayout, V child, View target,
      int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
    super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed,
        dyUnconsumed);

    // Reset unconsumedDy when scroll direction changes
    if (dyUnconsumed > 0 && unconsumedDy < 0) {
      unconsumedDy = 0;
      unconsumedDirection = STATE_SCROLLED_DOWN;
    } else if (dyUnconsumed < 0 && unconsumedDy > 0) {
      unconsumedDy = 0;
      unconsumedDirection = STATE_SCROLLED_UP;
    }

    unconsumedDy += dyUnconsumed;
  }

  @Override
  public void onNestedScrollAccepted(CoordinatorLayout coordinatorLayout, V child, View directTargetChild,
      View target, int nestedScrollAxes) {
    super.onNestedScrollAccepted(coordinatorLayout, child, directTargetChild, target, nestedScrollAxes);
  }

  @Override
  public Parcelable onSaveInstanceState(CoordinatorLayout parent, V child) {
    return super.onSaveInstanceState(parent, child);
  }

  @Override
  public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, V child, View directTargetChild, View target,
      int nestedScrollAxes) {
    // Only vertical nested scrolls are accepted. Returning true is what lets the pre-scroll and
    // fling callbacks arrive.
    return (nestedScrollAxes & ViewCompat.SCROLL_AXIS_VERTICAL) != 0;
  }

  @Override
  public void onStopNestedScroll(CoordinatorLayout coordinatorLayout, V child, View target) {
    super.onStopNestedScroll(coordinatorLayout, child, target);
  }

}
