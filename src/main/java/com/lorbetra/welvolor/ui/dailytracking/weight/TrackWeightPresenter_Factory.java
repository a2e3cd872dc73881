/*
 * Builds TrackWeightPresenter instances for Dagger from six providers: the initial-data,
 * delete-entry and record-weight use cases, an app-action sender, a resource provider and an event
 * sender. The constructor and create() only store the providers; nothing is resolved until get(),
 * which asks each provider once and passes the results to newInstance. newInstance is the single
 * call to the presenter's constructor, so adding a dependency means changing a field, the
 * constructor, create(), get() and newInstance together.
 */
package com.lorbetra.welvolor.ui.dailytracking.weight;

import dagger.internal.Factory;

import com.lorbetra.welvolor.analytics.SendEvent;
import com.lorbetra.welvolor.core.appactions.domain.SendAppActionUseCase;
import com.lorbetra.welvolor.core.utils.resourceprovider.ResourceProvider;
import com.lorbetra.welvolor.ui.dailytracking.weight.domain.DeleteEntryUseCase;
import com.lorbetra.welvolor.ui.dailytracking.weight.domain.GetInitialWeightDataUseCase;
import com.lorbetra.welvolor.ui.dailytracking.weight.domain.RecordWeightUseCase;

import javax.inject.Provider;

public final class TrackWeightPresenter_Factory implements Factory<TrackWeightPresenter> {
  private final Provider<GetInitialWeightDataUseCase> getInitialWeightDataUseCaseProvider;

  private final Provider<DeleteEntryUseCase> deleteEntryUseCaseProvider;

  private final Provider<RecordWeightUseCase> recordWeightUseCaseProvider;

  private final Provider<SendAppActionUseCase> sendAppActionUseCaseProvider;

  /**
   * Named without the Provider suffix, unlike the other fields, but it still holds a
   * Provider<ResourceProvider>.
   */
  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<SendEvent> sendEventProvider;

  public TrackWeightPresenter_Factory(
      Provider<GetInitialWeightDataUseCase> getInitialWeightDataUseCaseProvider,
      Provider<DeleteEntryUseCase> deleteEntryUseCaseProvider,
      Provider<RecordWeightUseCase> recordWeightUseCaseProvider,
      Provider<SendAppActionUseCase> sendAppActionUseCaseProvider,
      Provider<ResourceProvider> resourceProvider, Provider<SendEvent> sendEventProvider) {
    this.getInitialWeightDataUseCaseProvider = getInitialWeightDataUseCaseProvider;
    this.deleteEntryUseCaseProvider = deleteEntryUseCaseProvider;
    this.recordWeightUseCaseProvider = recordWeightUseCaseProvider;
    this.sendAppActionUseCaseProvider = sendAppActionUseCaseProvider;
    this.resourceProvider = resourceProvider;
    this.sendEventProvider = sendEventProvider;
  }

  @Override
  public TrackWeightPresenter get() {
    // Java evaluates the arguments left to right, so the providers are queried in parameter order,
    // and one that throws stops the build before later ones are called. Each call yields a new
    // presenter.
    return newInstance(getInitialWeightDataUseCaseProvider.get(), deleteEntryUseCaseProvider.get(), recordWeightUseCaseProvider.get(), sendAppActionUseCaseProvider.get(), resourceProvider.get(), sendEventProvider.get());
  }

  public static TrackWeightPresenter_Factory create(
      Provider<GetInitialWeightDataUseCase> getInitialWeightDataUseCaseProvider,
      Provider<DeleteEntryUseCase> deleteEntryUseCaseProvider,
      Provider<RecordWeightUseCase> recordWeightUseCaseProvider,
      Provider<SendAppActionUseCase> sendAppActionUseCaseProvider,
      Provider<ResourceProvider> resourceProvider, Provider<SendEvent> sendEventProvider) {
    return new TrackWeightPresenter_Factory(getInitialWeightDataUseCaseProvider, deleteEntryUseCaseProvider, recordWeightUseCaseProvider, sendAppActionUseCaseProvider, resourceProvider, sendEventProvider);
  }

  /**
   * Usable without providers when all six dependencies are already at hand, for example when
   * wiring a presenter by hand.
   */
  public static TrackWeightPresenter newInstance(
      GetInitialWeightDataUseCase getInitialWeightDataUseCase,
      DeleteEntryUseCase deleteEntryUseCase, RecordWeightUseCase recordWeightUseCase,
      SendAppActionUseCase sendAppActionUseCase, ResourceProvider resourceProvider,
      SendEvent sendEvent) {
    return new TrackWeightPresenter(getInitialWeightDataUseCase, deleteEntryUseCase, recordWeightUseCase, sendAppActionUseCase, resourceProvider, sendEvent);
  }
}
