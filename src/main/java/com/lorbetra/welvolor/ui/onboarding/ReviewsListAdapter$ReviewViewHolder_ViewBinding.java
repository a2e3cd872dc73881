/*
 * Fills a review row holder's title, author-and-date and text fields from its item view, and
 * clears them again on unbind. A missing id or a wrong view type throws when binding runs.
 */
package com.lorbetra.welvolor.ui.onboarding;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorbetra.welvolor.R;

public class ReviewsListAdapter$ReviewViewHolder_ViewBinding implements Unbinder {
  private ReviewsListAdapter.ReviewViewHolder target;

  @UiThread
  public ReviewsListAdapter$ReviewViewHolder_ViewBinding(ReviewsListAdapter.ReviewViewHolder target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.userNameAndDate = Utils.findRequiredViewAsType(source, R.id.userNameAndDate, "field 'userNameAndDate'", TextView.class);
    target.reviewText = Utils.findRequiredViewAsType(source, R.id.reviewText, "field 'reviewText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReviewsListAdapter.ReviewViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each holder's binding can be
    // unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.userNameAndDate = null;
    target.reviewText = null;
  }
}
