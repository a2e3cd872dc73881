/*
 * Creates SearchViewModel instances for Dagger from three providers. create stores the providers.
 * Each get call reads one value from each provider and passes them to newInstance, which calls the
 * constructor with the search use case, the event sender and the time tracker, in that order.
 */
package com.lorbetra.welvolor.search.ui;

import dagger.internal.Factory;

import com.lorbetra.welvolor.analytics.SendEvent;
import com.lorbetra.welvolor.search.SearchQueryUseCase;
import com.lorbetra.welvolor.tracingoftime.TracingOfTimeTracker;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SearchViewModel_Factory implements Factory<SearchViewModel> {
  private final Provider<SearchQueryUseCase> searchQueryUseCaseProvider;

  private final Provider<SendEvent> sendEventProvider;

  private final Provider<TracingOfTimeTracker> tracingOfTimeTrackerProvider;

  public SearchViewModel_Factory(Provider<SearchQueryUseCase> searchQueryUseCaseProvider,
      Provider<SendEvent> sendEventProvider,
      Provider<TracingOfTimeTracker> tracingOfTimeTrackerProvider) {
    this.searchQueryUseCaseProvider = searchQueryUseCaseProvider;
    this.sendEventProvider = sendEventProvider;
    this.tracingOfTimeTrackerProvider = tracingOfTimeTrackerProvider;
  }

  @Override
  public SearchViewModel get() {
    // Every call builds a new view model. The providers are read in argument order, so an
    // exception from one stops the later ones from being asked.
    return newInstance(searchQueryUseCaseProvider.get(), sendEventProvider.get(), tracingOfTimeTrackerProvider.get());
  }

  public static SearchViewModel_Factory create(
      Provider<SearchQueryUseCase> searchQueryUseCaseProvider,
      Provider<SendEvent> sendEventProvider,
      Provider<TracingOfTimeTracker> tracingOfTimeTrackerProvider) {
    return new SearchViewModel_Factory(searchQueryUseCaseProvider, sendEventProvider, tracingOfTimeTrackerProvider);
  }

  // Being static, this lets callers that already hold the three values build the view model
  // without any providers.
  public static SearchViewModel newInstance(SearchQueryUseCase searchQueryUseCase,
      SendEvent sendEvent, TracingOfTimeTracker tracingOfTimeTracker) {
    return new SearchViewModel(searchQueryUseCase, sendEvent, tracingOfTimeTracker);
  }
}
