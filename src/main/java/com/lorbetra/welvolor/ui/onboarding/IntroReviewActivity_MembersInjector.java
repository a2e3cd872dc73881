package com.lorbetra.welvolor.ui.onboarding;

/**
 * Sets the reviews adapter of IntroReviewActivity, whose field the component cannot reach from its
 * package.
 */
public final class IntroReviewActivity_MembersInjector {

  private IntroReviewActivity_MembersInjector() {
  }

  public static void injectReviewsAdapter(IntroReviewActivity instance,
      ReviewsListAdapter reviewsAdapter) {
    instance.reviewsAdapter = reviewsAdapter;
  }
}
