/*
 * Dagger factory for PostWorkoutAppealFeedbackPresenter. get() pulls one value from each of four
 * providers (appeal repository, intensity-feedback repository, pay wall, event sender) and passes
 * them to newInstance, which calls the presenter constructor. newInstance can also be used
 * directly when the dependencies are already built.
 */
package com.lorbetra.welvolor.postworkoutappealfeedback;

import dagger.internal.Factory;

import com.lorbetra.welvolor.analytics.SendEvent;
import com.lorbetra.welvolor.paywall.PayWall;
import com.lorbetra.welvolor.postworkoutintensityfeedback.PostWorkoutIntensityFeedbackRepository;

import javax.inject.Provider;

public final class PostWorkoutAppealFeedbackPresenter_Factory
implements Factory<PostWorkoutAppealFeedbackPresenter> {
    private final Provider<PayWall> payWallProvider;
    private final Provider<PostWorkoutAppealFeedbackRepository> postWorkoutAppealFeedbackRepositoryProvider;
    private final Provider<PostWorkoutIntensityFeedbackRepository> postWorkoutIntensityFeedbackRepositoryProvider;
    private final Provider<SendEvent> sendEventProvider;

    /**
     * create, this constructor and newInstance share one argument order: appeal repository,
     * intensity repository, pay wall, event sender.
     */
    public PostWorkoutAppealFeedbackPresenter_Factory(Provider<PostWorkoutAppealFeedbackRepository> provider, Provider<PostWorkoutIntensityFeedbackRepository> provider2, Provider<PayWall> provider3, Provider<SendEvent> provider4) {
        this.postWorkoutAppealFeedbackRepositoryProvider = provider;
        this.postWorkoutIntensityFeedbackRepositoryProvider = provider2;
        this.payWallProvider = provider3;
        this.sendEventProvider = provider4;
    }

    public static PostWorkoutAppealFeedbackPresenter_Factory create(Provider<PostWorkoutAppealFeedbackRepository> provider, Provider<PostWorkoutIntensityFeedbackRepository> provider2, Provider<PayWall> provider3, Provider<SendEvent> provider4) {
        return new PostWorkoutAppealFeedbackPresenter_Factory(provider, provider2, provider3, provider4);
    }

    /**
     * Passes its arguments straight to the constructor without null checks of its own.
     */
    public static PostWorkoutAppealFeedbackPresenter newInstance(PostWorkoutAppealFeedbackRepository postWorkoutAppealFeedbackRepository, PostWorkoutIntensityFeedbackRepository postWorkoutIntensityFeedbackRepository, PayWall payWall, SendEvent sendEvent) {
        return new PostWorkoutAppealFeedbackPresenter(postWorkoutAppealFeedbackRepository, postWorkoutIntensityFeedbackRepository, payWall, sendEvent);
    }

    @Override
    public PostWorkoutAppealFeedbackPresenter get() {
        // Providers are resolved left to right in constructor order, and every call constructs a
        // fresh presenter; nothing is cached in this factory.
        return PostWorkoutAppealFeedbackPresenter_Factory.newInstance(this.postWorkoutAppealFeedbackRepositoryProvider.get(), this.postWorkoutIntensityFeedbackRepositoryProvider.get(), this.payWallProvider.get(), this.sendEventProvider.get());
    }
}
