package com.lorbetra.welvolor.ui.dashboard.util;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import com.google.android.material.snackbar.Snackbar.SnackbarLayout;
import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;

/**
 * The behavior for the bottom navigation
 *
 * <p>Slides the bottom navigation out when scrolling down and back in when scrolling up.</p>
 *
 * <p>When a snackbar is shown or removed, the bottom navigation is reset or slid out
 * along with it.</p>
 */

public final class BottomNavigationBehavior<V extends View>
    extends VerticalScrollingBehavior<V> {

  /**
   * One interpolator instance is shared by every behavior, since it holds no per-view state.
   */
  private static final Interpolator slideInterpolator =
      new LinearOutSlowInInterpolator();

  private final SnackbarHelper snackbarHelper;

  private ViewGroup elevationContainer;
  private ViewPropertyAnimatorCompat animator;
  private boolean hidden = false;
  private int containerId;
  int pendingIndex = -1;
  private boolean autoHideEnabled = true;
  private boolean snackbarVisible = false;
  private int[] styleAttributes = {
      android.R.attr.id,
      android.R.attr.elevation
  };

  /**
   * The no-arg constructor uses this value as pixels; the XML constructor treats it as a dp
   * default and replaces it with pixels.
   */
  private int elevation = 8;

  /**
   * Constructors for inflation from code and xml
   */
  public BottomNavigationBehavior() {
    super();

    snackbarHelper = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
        ? new LollipopSnackbarHelper()
        : new LegacySnackbarHelper();
  }

  public BottomNavigationBehavior(Context context, AttributeSet attrs) {
    super(context, attrs);

    snackbarHelper = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
        ? new LollipopSnackbarHelper()
        : new LegacySnackbarHelper();

    // Indexes 0 and 1 below follow the order of styleAttributes: id, then elevation.
    TypedArray a = context.obtainStyledAttributes(attrs, styleAttributes);

    // -1 when no id attribute is set, which makes onLayoutChild skip the container lookup.
    containerId = a.getResourceId(0, -1);
    // Without an elevation attribute, 8 dp is converted to pixels, e.g. 16 px at density 2.
    elevation =
        a.getDimensionPixelSize(1,
            (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, elevation,
                context.getResources()
                    .getDisplayMetrics()));
    a.recycle();
  }

  /**
   * If there is a snackbar, resets the translation of the bottom navigation the first time,
   * otherwise slides it out while the snackbar is visible
   */
  private void updateForSnackbar(View dependency, V child, boolean in) {
    // Only snackbars change state. Auto-hide is off while a snackbar changes and back on once it
    // is removed.
    if (dependency instanceof SnackbarLayout) {
      this.autoHideEnabled = in;
      // On the first snackbar event with the navigation displaced, it snaps back to 0 with no
      // animation, and the method returns. Later events slide it up by its height.
      if (!snackbarVisible && ViewCompat.getTranslationY(child) != 0) {
        ViewCompat.setTranslationY(child, 0);
        hidden = false;
        snackbarVisible = true;
        return;
      }
      if (snackbarVisible) {
        hidden = true;
        animateTranslation(child, -child.getHeight());
      }
    }
  }

  /**
   * Shows or hides the bottom navigation depending on the scroll direction
   *
   * @param position scroll direction. positive value means scroll down, negative means scroll up
   */
  private void handleScroll(V child, int position) {
    if (autoHideEnabled) {
      // Acts only when the hidden state flips, so repeated events in the same direction do not
      // restart the animation.
      if (position == VerticalScrollingBehavior.STATE_SCROLLED_UP && hidden) {
        hidden = false;
        animateTranslation(child, 0);
      } else if (position == VerticalScrollingBehavior.STATE_SCROLLED_DOWN && !hidden) {
        hidden = true;
        // A positive height moves the view down by its full height, out past its laid-out bottom
        // edge.
        animateTranslation(child, child.getHeight());
      }
    }
  }

  private void animateTranslation(V child, int translationY) {
    // The animator is created once, bound to the first child passed in, so one behavior drives one
    // view. A running animation is cancelled so the new target replaces it.
    if (animator == null) {
      animator = ViewCompat.animate(child);
      animator.setDuration(100);
      animator.setInterpolator(slideInterpolator);
    } else {
      animator.cancel();
    }
    animator.translationY(translationY).start();
  }

  @Override
  public final void onScrollDirection(V child, int position) {
    handleScroll(child, position);
  }

  @Override
  protected final boolean onFlingDirection(V child, int position) {
    handleScroll(child, position);
    // Returning true reports the fling as consumed by this behavior.
    return true;
  }

  @Override
  public final boolean layoutDependsOn(CoordinatorLayout parent, V child, View dependency) {
    // Runs for every view the coordinator checks, not only snackbars.
    snackbarHelper.apply(dependency, child);
    // Only snackbars become dependencies, so the changed and removed callbacks fire only for them.
    return dependency instanceof SnackbarLayout;
  }

  @Override
  public final boolean onDependentViewChanged(CoordinatorLayout parent, V child,
      View dependency) {
    updateForSnackbar(dependency, child, false);
    return super.onDependentViewChanged(parent, child, dependency);
  }

  @Override
  public final void onDependentViewRemoved(CoordinatorLayout parent, V child,
      View dependency) {
    updateForSnackbar(dependency, child, true);
    super.onDependentViewRemoved(parent, child, dependency);
  }

  @Override
  public final boolean onLayoutChild(CoordinatorLayout parent, V child, int layoutDirection) {
    boolean layoutChild = super.onLayoutChild(parent, child, layoutDirection);

    // The lookup runs once it succeeds. Id -1 means no attribute was set, and 0 is treated as no
    // container. If the view is not found, the field stays null and the next layout tries again.
    if (elevationContainer == null && containerId != -1) {
      elevationContainer =
          (containerId == 0 ? null : (ViewGroup) child.findViewById(containerId));

      if (elevationContainer != null) {
        ViewCompat.setElevation(elevationContainer, elevation);
      }
    }
    return layoutChild;
  }

  /**
   * Interface definition for a helper class to handle snackbar apply on bottom navigation view.
   */
  private interface SnackbarHelper {
    void apply(View dependency, View child);
  }

  /**
   * Legacy method to handle the snackbar on bottom navigation.
   */
  private class LegacySnackbarHelper implements SnackbarHelper {
    @Override
    public void apply(View dependency, View child) {

    }
  }

  /**
   * Lollipop helper class to handle the snackbar on bottom navigation.
   */
  private class LollipopSnackbarHelper implements SnackbarHelper {
    @Override
    public void apply(View dependency, View child) {

    }
  }
}
