/*
 * Shows reviews in a RecyclerView, one row per review with its title, its text and an
 * author-and-date line. setReviews keeps the given list by reference, and a null list gives zero
 * rows. Each row holder is inflated from the review item layout and binds its three text views as
 * it is built. onBindViewHolder then fills those views from the review at that position.
 */
package com.lorbetra.welvolor.ui.onboarding;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbetra.welvolor.R;
import com.lorbetra.welvolor.model.user.Review;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public final class ReviewsListAdapter extends RecyclerView.Adapter {

  private Context context;
  private List<Review> reviews;
  private SimpleDateFormat dateFormat;

  public ReviewsListAdapter(Context context) {
    this.context = context;
    // The pattern gives an abbreviated month, a two-digit day and a four-digit year, in the
    // default locale as it stands when the adapter is built.
    this.dateFormat = new SimpleDateFormat("MMM dd, yyyy", Locale.getDefault());
  }

  /**
   * Sets a new list of reviews
   */
  public void setReviews(List<Review> reviews) {
    // The list is stored as given, so later changes to it show up in rows as they are bound.
    this.reviews = reviews;
  }

  @Override
  public int getItemCount() {
    return reviews != null ? reviews.size() : 0;
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    ReviewViewHolder reviewViewHolder = (ReviewViewHolder) holder;
    if (reviews != null && reviewViewHolder != null) {
      Review sourceReview = reviews.get(position);
      // An empty updated value clears the author and date line.
      if (!sourceReview.getUpdated().isEmpty()) {
        // updated holds seconds as a decimal string, and multiplying by 1000 gives the
        // milliseconds Date needs, so "1500000000" becomes 1500000000000. A value that is not a
        // number makes parseLong throw NumberFormatException.
        long timestamp = Long.parseLong(sourceReview.getUpdated()) * 1000L;
        String formattedDate = dateFormat.format(new Date(timestamp));
        // The review_date string puts the author and the formatted date together on one line.
        reviewViewHolder.userNameAndDate.setText(
          context.getString(R.string.review_date, sourceReview.getAuthor(),
            formattedDate));
      } else {
        reviewViewHolder.userNameAndDate.setText("");
      }
      reviewViewHolder.title.setText(sourceReview.getTitle());
      reviewViewHolder.reviewText.setText(sourceReview.getContent());
    } else {
      timber.log.Timber.d(reviews == null ? "The list with reviews is null " : "The ReviewViewHolder is null");
    }
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return ReviewViewHolder.create(parent);
  }

  public static class ReviewViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.title) TextView title;
    @BindView(R.id.userNameAndDate) TextView userNameAndDate;
    @BindView(R.id.reviewText) TextView reviewText;

    private ReviewViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }

    public static ReviewViewHolder create(ViewGroup parent) {
      LayoutInflater inflater = LayoutInflater.from(parent.getContext());
      // attachToRoot is false because the RecyclerView attaches the row itself; the parent is
      // still passed so the item's layout params are applied.
      View view = inflater.inflate(R.layout.list_item_review, parent, false);
      return new ReviewViewHolder(view);
    }
  }
}
