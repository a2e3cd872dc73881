/*
 * Sets the presenter and navigator fields of a PostWorkoutProgressActivity from two providers. A
 * caller builds it with both providers through create or the constructor, then calls injectMembers
 * once the activity exists. Each call asks each provider for a value, so whether instances are
 * shared depends on how the providers are scoped. The static inject methods each write one field
 * and can be called directly.
 */
package com.lorbetra.welvolor.ui.workouts.postworkoutindicator;

import com.lorbetra.welvolor.core.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PostWorkoutProgressActivity_MembersInjector implements MembersInjector<PostWorkoutProgressActivity> {
  private final Provider<PostWorkoutProgressPresenter> presenterProvider;

  private final Provider<Navigator> navigatorProvider;

  public PostWorkoutProgressActivity_MembersInjector(
      Provider<PostWorkoutProgressPresenter> presenterProvider,
      Provider<Navigator> navigatorProvider) {
    this.presenterProvider = presenterProvider;
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<PostWorkoutProgressActivity> create(
      Provider<PostWorkoutProgressPresenter> presenterProvider,
      Provider<Navigator> navigatorProvider) {
    return new PostWorkoutProgressActivity_MembersInjector(presenterProvider, navigatorProvider);
  }

  @Override
  public void injectMembers(PostWorkoutProgressActivity instance) {
    // The presenter is set before the navigator, and nothing here reads either field.
    injectPresenter(instance, presenterProvider.get());
    injectNavigator(instance, navigatorProvider.get());
  }

  public static void injectPresenter(PostWorkoutProgressActivity instance,
      PostWorkoutProgressPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectNavigator(PostWorkoutProgressActivity instance, Navigator navigator) {
    instance.navigator = navigator;
  }
}
