/*
 * Reviews are read from remote config on every view attach and handed to the view right away.
 * Nothing is cached between attaches, so a changed config value is picked up the next time the
 * view attaches.
 */
package com.lorbetra.welvolor.ui.onboarding;

import com.lorbetra.welvolor.model.user.Review;
import com.lorbetra.welvolor.rx.repository.SuperRepository;
import com.lorbetra.welvolor.tokenprovider.TokenProvider;
import com.lorbetra.welvolor.ui.BasePresenter;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.util.Collections;
import java.util.List;

import timber.log.Timber;

/**
 * Hands the intro screen the reviews that remote config holds as a JSON list under
 * "onboarding_reviews"; none when the value is missing or unreadable.
 */
public class IntroReviewPresenter extends BasePresenter<IntroReviewView> {

    public IntroReviewPresenter(SuperRepository superRepository, FirebaseRemoteConfig remoteConfig,
                                TokenProvider tokenProvider) {
        super(superRepository, remoteConfig, tokenProvider);
    }

    @Override
    public String getLogTag() {
        return "IntroReviewPresenter";
    }

    @Override
    public void onViewAttached() {
        super.onViewAttached();
        // If no view is attached, the reviews are not parsed at all.
        if (getView() != null) {
            getView().setReviews(loadReviews());
        }
    }

    private List<Review> loadReviews() {
        // Without a remote config object, json stays null, and Gson returns null for null input
        // instead of throwing.
        String json = getRemoteConfiguration() == null ? null
                : getRemoteConfiguration().getString("onboarding_reviews");
        try {
            // The anonymous TypeToken subclass keeps the generic List<Review> type, so Gson builds
            // Review objects rather than maps.
            List<Review> reviews = new Gson().fromJson(json, new TypeToken<List<Review>>() { }.getType());
            // A null parse result becomes an empty list, so the view never receives null.
            return reviews == null ? Collections.emptyList() : reviews;
        } catch (JsonParseException e) {
            Timber.e(e, "loadReviews()");
            return Collections.emptyList();
        }
    }
}
