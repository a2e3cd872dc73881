package com.lorbetra.welvolor.ui.onboarding;

import com.lorbetra.welvolor.model.user.Review;
import com.lorbetra.welvolor.ui.BaseContract;

import java.util.List;

/**
 * The intro screen with the reviews: it shows them and leads to sign-up or account recovery.
 */
public interface IntroReviewView extends BaseContract.View {

    void setReviews(List<Review> reviews);

    void onGetStarted();

    void onAlreadyRegistered();
}
