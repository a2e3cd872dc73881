/*
 * Fills the presenter and navigator fields of an already created
 * PostWorkoutIntensityFeedbackActivity, taking one value from each stored Provider for every
 * injection. injectMembers sets the presenter first and then the navigator. The two static setters
 * can also be called on their own with values that are already built.
 */
package com.lorbetra.welvolor.postworkoutintensityfeedback;

import com.lorbetra.welvolor.core.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PostWorkoutIntensityFeedbackActivity_MembersInjector
    implements MembersInjector<PostWorkoutIntensityFeedbackActivity> {
  private final Provider<PostWorkoutIntensityPresenter> presenterProvider;

  private final Provider<Navigator> navigatorProvider;

  public PostWorkoutIntensityFeedbackActivity_MembersInjector(
      Provider<PostWorkoutIntensityPresenter> presenterProvider,
      Provider<Navigator> navigatorProvider) {
    this.presenterProvider = presenterProvider;
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<PostWorkoutIntensityFeedbackActivity> create(
      Provider<PostWorkoutIntensityPresenter> presenterProvider,
      Provider<Navigator> navigatorProvider) {
    return new PostWorkoutIntensityFeedbackActivity_MembersInjector(
        presenterProvider, navigatorProvider);
  }

  @Override
  public void injectMembers(PostWorkoutIntensityFeedbackActivity instance) {
    // Each call asks both providers again, so whether the activity gets a fresh object or a shared
    // one depends on how each Provider is bound.
    injectPresenter(instance, presenterProvider.get());
    injectNavigator(instance, navigatorProvider.get());
  }

  public static void injectPresenter(
      PostWorkoutIntensityFeedbackActivity instance, PostWorkoutIntensityPresenter presenter) {
    // Assigns the field directly, so presenter must be non-private in the activity for this
    // same-package write to compile.
    instance.presenter = presenter;
  }

  public static void injectNavigator(
      PostWorkoutIntensityFeedbackActivity instance, Navigator navigator) {
    instance.navigator = navigator;
  }
}
