/*
 * Dagger members injector that fills the presenter and navigator fields of a
 * PostWorkoutAppealFeedbackActivity. injectMembers pulls one value from each provider at call time
 * and hands them to the static inject methods, which write the fields directly. The static methods
 * can also be called alone with values already in hand.
 */
package com.lorbetra.welvolor.postworkoutappealfeedback;

import com.lorbetra.welvolor.core.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PostWorkoutAppealFeedbackActivity_MembersInjector
implements MembersInjector<PostWorkoutAppealFeedbackActivity> {
    private final Provider<Navigator> navigatorProvider;
    private final Provider<PostWorkoutAppealFeedbackPresenter> presenterProvider;

    /**
     * Takes the presenter provider first and the navigator provider second, the reverse of the
     * field order above.
     */
    public PostWorkoutAppealFeedbackActivity_MembersInjector(Provider<PostWorkoutAppealFeedbackPresenter> provider, Provider<Navigator> provider2) {
        this.presenterProvider = provider;
        this.navigatorProvider = provider2;
    }

    public static MembersInjector<PostWorkoutAppealFeedbackActivity> create(Provider<PostWorkoutAppealFeedbackPresenter> provider, Provider<Navigator> provider2) {
        return new PostWorkoutAppealFeedbackActivity_MembersInjector(provider, provider2);
    }

    public static void injectNavigator(PostWorkoutAppealFeedbackActivity postWorkoutAppealFeedbackActivity, Navigator navigator) {
        postWorkoutAppealFeedbackActivity.navigator = navigator;
    }

    public static void injectPresenter(PostWorkoutAppealFeedbackActivity postWorkoutAppealFeedbackActivity, PostWorkoutAppealFeedbackPresenter postWorkoutAppealFeedbackPresenter) {
        postWorkoutAppealFeedbackActivity.presenter = postWorkoutAppealFeedbackPresenter;
    }

    /**
     * Sets presenter before navigator. Each call invokes both providers' get() again, since this
     * injector keeps no values between calls.
     */
    public void injectMembers(PostWorkoutAppealFeedbackActivity postWorkoutAppealFeedbackActivity) {
        PostWorkoutAppealFeedbackActivity_MembersInjector.injectPresenter(postWorkoutAppealFeedbackActivity, this.presenterProvider.get());
        PostWorkoutAppealFeedbackActivity_MembersInjector.injectNavigator(postWorkoutAppealFeedbackActivity, this.navigatorProvider.get());
    }
}
