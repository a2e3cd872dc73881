/*
 * Assigns and clears the image and three text-view fields of a
 * WorkoutListLosAngelesAdapter$ViewHolderPremium. ButterKnife.bind, called from the holder's
 * constructor, locates this class by the holder's class name plus _ViewBinding and runs this
 * constructor. unbind nulls the four fields and is allowed once per binding.
 */
package com.lorbetra.welvolor.ui.dashboard;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorbetra.welvolor.R;

import butterknife.Unbinder;

public class WorkoutListLosAngelesAdapter$ViewHolderPremium_ViewBinding implements Unbinder {
  private WorkoutListLosAngelesAdapter$ViewHolderPremium target;

  @UiThread
  public WorkoutListLosAngelesAdapter$ViewHolderPremium_ViewBinding(
      WorkoutListLosAngelesAdapter$ViewHolderPremium target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view is not an ImageView, and
    // the same check applies to the TextViews below, so a broken premium layout fails at holder
    // creation.
    target.image = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.title = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.duration = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.duration, "field 'duration'", TextView.class);
    target.calories = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.calories, "field 'calories'", TextView.class);
  }

  @Override
  @CallSuper public final void unbind() {
    WorkoutListLosAngelesAdapter$ViewHolderPremium target = this.target;
    // A repeated unbind throws, because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.title = null;
    target.duration = null;
    target.calories = null;
  }
}
