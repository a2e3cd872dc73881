/*
 * Sets the two injected fields of a QuizFlowActivity, its view-model factory and its navigator,
 * from providers given at construction or through create. Each injectMembers call asks each
 * provider once and hands the values to the static setters. Those setters can also be called on
 * their own with ready values.
 */
package com.lorbetra.welvolor.ui.dailyquiz;

import com.lorbetra.welvolor.core.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QuizFlowActivity_MembersInjector implements MembersInjector<QuizFlowActivity> {
  private final Provider<QuizFlowVmFactory> viewModelFactoryProvider;

  private final Provider<Navigator> navigatorProvider;

  public QuizFlowActivity_MembersInjector(Provider<QuizFlowVmFactory> viewModelFactoryProvider,
      Provider<Navigator> navigatorProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<QuizFlowActivity> create(
      Provider<QuizFlowVmFactory> viewModelFactoryProvider,
      Provider<Navigator> navigatorProvider) {
    return new QuizFlowActivity_MembersInjector(viewModelFactoryProvider, navigatorProvider);
  }

  @Override
  public void injectMembers(QuizFlowActivity instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectNavigator(instance, navigatorProvider.get());
  }

  public static void injectViewModelFactory(QuizFlowActivity instance,
      QuizFlowVmFactory viewModelFactory) {
    // Writes the field directly, so the activity field must be visible to this package rather than
    // private.
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectNavigator(QuizFlowActivity instance, Navigator navigator) {
    instance.navigator = navigator;
  }
}
