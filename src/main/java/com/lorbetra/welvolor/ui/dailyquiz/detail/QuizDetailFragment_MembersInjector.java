/*
 * Hands a QuizDetailFragment its view-model factory: create wraps a provider, and injectMembers
 * takes one QuizDetailVmFactory from it and assigns it straight to the fragment's field.
 */
package com.lorbetra.welvolor.ui.dailyquiz.detail;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QuizDetailFragment_MembersInjector implements MembersInjector<QuizDetailFragment> {
  private final Provider<QuizDetailVmFactory> viewModelFactoryProvider;

  public QuizDetailFragment_MembersInjector(Provider<QuizDetailVmFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<QuizDetailFragment> create(
      Provider<QuizDetailVmFactory> viewModelFactoryProvider) {
    return new QuizDetailFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(QuizDetailFragment instance) {
    // The factory arrives with no quiz set, so setQuiz must be called on it before its create
    // builds a view model, or the read of the quiz throws.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(QuizDetailFragment instance,
      QuizDetailVmFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
