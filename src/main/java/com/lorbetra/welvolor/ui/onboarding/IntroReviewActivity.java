/*
 * Shows the onboarding reviews screen: a list of reviews fed through setReviews into an injected
 * adapter, plus a sign-up button, an already-registered button and a debug icon. Both button
 * handlers go through the presenter's attached view, which calls onGetStarted or
 * onAlreadyRegistered to log an analytics event and open the next screen. The debug icon is
 * visible, and its click acts, only for the "internal" and "beta" build types.
 */
package com.lorbetra.welvolor.ui.onboarding;

import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorbetra.welvolor.core.BuildConfigHelper;
import com.lorbetra.welvolor.R;
import com.lorbetra.welvolor.di.component.ActivityComponent;
import com.lorbetra.welvolor.model.user.Review;
import com.lorbetra.welvolor.ui.BaseActivity;
import com.lorbetra.welvolor.ui.VariationPreferenceActivity;
import com.lorbetra.welvolor.util.analytics.AnalyticsTracker;
import com.google.firebase.perf.metrics.AppStartTrace;

import java.util.List;

import javax.inject.Inject;

public class IntroReviewActivity extends BaseActivity<IntroReviewPresenter>
    implements IntroReviewView {

  @BindView(R.id.debug) ImageView imageDebug;
  @BindView(R.id.reviews) RecyclerView reviewsList;

  @Inject ReviewsListAdapter reviewsAdapter;

  /**
   * If the presenter has no view attached, the click does nothing.
   */
  @OnClick(R.id.sign_up) public void clickSignUp() {
    IntroReviewPresenter presenter = getPresenter();
    if (presenter.getView() != null) {
      presenter.getView().onGetStarted();
    }
  }

  @OnClick(R.id.already_registered) public void clickAlreadyRegistered() {
    IntroReviewPresenter presenter = getPresenter();
    if (presenter.getView() != null) {
      presenter.getView().onAlreadyRegistered();
    }
  }

  @OnClick(R.id.debug) public void doClickDebug() {
    // Same build-type test as in onCreate; with any other build type the click is ignored.
    if (BuildConfigHelper.BUILD_TYPE.equals("internal") || BuildConfigHelper.BUILD_TYPE.equals("beta")) {
      VariationPreferenceActivity.start(this);
    }
  }

  @Override public void inject(ActivityComponent component) {
    component.inject(this);
  }

  @Override public String getLogTag() {
    return "IntroReviewActivity";
  }

  @Override public int getContentLayout() {
    return R.layout.activity_intro_reviews;
  }

  @Override
  public void onAlreadyRegistered() {
    // onGetStarted sends the same event name, so only the clicked= value tells the two choices
    // apart.
    AnalyticsTracker.getInstance().track("onboarding_reviews_screen",
        new String[]{"clicked=existing_account"});
    startActivity(new Intent(this, RecoverAccountActivity.class));
  }

  @Override
  public void onGetStarted() {
    AnalyticsTracker.getInstance().track("onboarding_reviews_screen",
        new String[]{"clicked=get_started"});
    startActivity(new Intent(this, OnboardingActivity.class));
  }

  @Override public void setReviews(List<Review> reviews) {
    // notifyDataSetChanged rebinds every row, because the adapter is given no detail about which
    // items changed.
    reviewsAdapter.setReviews(reviews);
    reviewsAdapter.notifyDataSetChanged();
  }

  @Override public void onStart() {
    AppStartTrace.setLauncherActivityOnStartTime(
        "com.lorbetra.welvolor.ui.onboarding.IntroReviewActivity");
    super.onStart();
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    // The timestamp is taken before super, so the base class's work is counted after it.
    AppStartTrace.setLauncherActivityOnCreateTime(
        "com.lorbetra.welvolor.ui.onboarding.IntroReviewActivity");
    super.onCreate(savedInstanceState);
    // reviewsList and reviewsAdapter are used right after super.onCreate, so both must be set by
    // the time it returns.
    reviewsList.setAdapter(reviewsAdapter);

    if (BuildConfigHelper.BUILD_TYPE.equals("internal") || BuildConfigHelper.BUILD_TYPE.equals("beta")) {
      imageDebug.setVisibility(View.VISIBLE);
    } else {
      imageDebug.setVisibility(View.GONE);
    }
  }

  @Override public void onResume() {
    AppStartTrace.setLauncherActivityOnResumeTime(
        "com.lorbetra.welvolor.ui.onboarding.IntroReviewActivity");
    super.onResume();
  }
}
