/*
 * Builds WorkoutDetailPresenter objects for Dagger from thirteen dependencies, among them the use
 * case that loads workout details, five use cases for offline downloads, shared preferences and
 * Android resources. Each dependency is held as a Provider and resolved only inside get(), which
 * passes the thirteen values in constructor order to newInstance. Because get() asks every
 * provider again and calls the constructor each time, each call gives a new presenter; whether the
 * dependencies inside it are shared depends on how their own providers are scoped.
 */
package com.lorbetra.welvolor.workoutdetail;

import dagger.internal.Factory;

import android.content.SharedPreferences;
import android.content.res.Resources;

import com.lorbetra.welvolor.analytics.SendEvent;
import com.lorbetra.welvolor.core.utils.NetworkDetailsProvider;
import com.lorbetra.welvolor.favoriteslibrary.LibraryBus;
import com.lorbetra.welvolor.offlineplayback.usecase.workout.DownloadWorkoutUseCase;
import com.lorbetra.welvolor.offlineplayback.usecase.workout.GetDownloadedWorkoutsByIdUseCase;
import com.lorbetra.welvolor.offlineplayback.usecase.workout.ObserveDownloadStateUseCase;
import com.lorbetra.welvolor.offlineplayback.usecase.workout.RemoveDownloadedWorkoutUseCase;
import com.lorbetra.welvolor.offlineplayback.usecase.workout.UpdateDownloadedWorkoutUseCase;
import com.lorbetra.welvolor.paywall.PayWall;
import com.lorbetra.welvolor.tracingoftime.TracingOfTimeTracker;

import javax.inject.Provider;

public final class WorkoutDetailPresenter_Factory implements Factory<WorkoutDetailPresenter> {
  private final Provider<PayWall> payWallProvider;

  /**
   * Supplies a LoadWorkoutDetailsUseCase, a type that LoadWorkoutDetailsUseCase_Factory in this
   * package can build from a repository.
   */
  private final Provider<LoadWorkoutDetailsUseCase> loadWorkoutDetailsUseCaseProvider;

  private final Provider<SendEvent> sendEventProvider;

  private final Provider<LibraryBus> libraryBusProvider;

  /**
   * This and the next four fields hold providers for the offline-download use cases; get()
   * resolves each of them separately.
   */
  private final Provider<DownloadWorkoutUseCase> downloadWorkoutUseCaseProvider;

  private final Provider<GetDownloadedWorkoutsByIdUseCase> getDownloadedWorkoutsByIdUseCaseProvider;

  private final Provider<ObserveDownloadStateUseCase> observeDownloadStateUseCaseProvider;

  private final Provider<RemoveDownloadedWorkoutUseCase> removeDownloadedWorkoutUseCaseProvider;

  private final Provider<UpdateDownloadedWorkoutUseCase> updateDownloadedWorkoutUseCaseProvider;

  /**
   * Named storage here but typed SharedPreferences; the presenter receives it as its tenth
   * constructor argument.
   */
  private final Provider<SharedPreferences> storageProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<TracingOfTimeTracker> tracingOfTimeTrackerProvider;

  /**
   * The field holds a Provider of NetworkDetailsProvider, so get() yields a NetworkDetailsProvider
   * instance, not a further Provider.
   */
  private final Provider<NetworkDetailsProvider> networkDetailProvider;

  public WorkoutDetailPresenter_Factory(Provider<PayWall> payWallProvider,
      Provider<LoadWorkoutDetailsUseCase> loadWorkoutDetailsUseCaseProvider,
      Provider<SendEvent> sendEventProvider, Provider<LibraryBus> libraryBusProvider,
      Provider<DownloadWorkoutUseCase> downloadWorkoutUseCaseProvider,
      Provider<GetDownloadedWorkoutsByIdUseCase> getDownloadedWorkoutsByIdUseCaseProvider,
      Provider<ObserveDownloadStateUseCase> observeDownloadStateUseCaseProvider,
      Provider<RemoveDownloadedWorkoutUseCase> removeDownloadedWorkoutUseCaseProvider,
      Provider<UpdateDownloadedWorkoutUseCase> updateDownloadedWorkoutUseCaseProvider,
      Provider<SharedPreferences> storageProvider, Provider<Resources> resourcesProvider,
      Provider<TracingOfTimeTracker> tracingOfTimeTrackerProvider,
      Provider<NetworkDetailsProvider> networkDetailProvider) {
    this.payWallProvider = payWallProvider;
    this.loadWorkoutDetailsUseCaseProvider = loadWorkoutDetailsUseCaseProvider;
    this.sendEventProvider = sendEventProvider;
    this.libraryBusProvider = libraryBusProvider;
    this.downloadWorkoutUseCaseProvider = downloadWorkoutUseCaseProvider;
    this.getDownloadedWorkoutsByIdUseCaseProvider = getDownloadedWorkoutsByIdUseCaseProvider;
    this.observeDownloadStateUseCaseProvider = observeDownloadStateUseCaseProvider;
    this.removeDownloadedWorkoutUseCaseProvider = removeDownloadedWorkoutUseCaseProvider;
    this.updateDownloadedWorkoutUseCaseProvider = updateDownloadedWorkoutUseCaseProvider;
    this.storageProvider = storageProvider;
    this.resourcesProvider = resourcesProvider;
    this.tracingOfTimeTrackerProvider = tracingOfTimeTrackerProvider;
    this.networkDetailProvider = networkDetailProvider;
  }

  @Override
  public WorkoutDetailPresenter get() {
    // Every parameter has a distinct type, so swapping two arguments would not compile; adding a
    // presenter dependency means adding a field, a constructor parameter, a create parameter and
    // an argument here, all in the same position.
    return newInstance(payWallProvider.get(), loadWorkoutDetailsUseCaseProvider.get(), sendEventProvider.get(), libraryBusProvider.get(), downloadWorkoutUseCaseProvider.get(), getDownloadedWorkoutsByIdUseCaseProvider.get(), observeDownloadStateUseCaseProvider.get(), removeDownloadedWorkoutUseCaseProvider.get(), updateDownloadedWorkoutUseCaseProvider.get(), storageProvider.get(), resourcesProvider.get(), tracingOfTimeTrackerProvider.get(), networkDetailProvider.get());
  }

  /**
   * create only stores the thirteen providers; no dependency is built until get() runs.
   */
  public static WorkoutDetailPresenter_Factory create(Provider<PayWall> payWallProvider,
      Provider<LoadWorkoutDetailsUseCase> loadWorkoutDetailsUseCaseProvider,
      Provider<SendEvent> sendEventProvider, Provider<LibraryBus> libraryBusProvider,
      Provider<DownloadWorkoutUseCase> downloadWorkoutUseCaseProvider,
      Provider<GetDownloadedWorkoutsByIdUseCase> getDownloadedWorkoutsByIdUseCaseProvider,
      Provider<ObserveDownloadStateUseCase> observeDownloadStateUseCaseProvider,
      Provider<RemoveDownloadedWorkoutUseCase> removeDownloadedWorkoutUseCaseProvider,
      Provider<UpdateDownloadedWorkoutUseCase> updateDownloadedWorkoutUseCaseProvider,
      Provider<SharedPreferences> storageProvider, Provider<Resources> resourcesProvider,
      Provider<TracingOfTimeTracker> tracingOfTimeTrackerProvider,
      Provider<NetworkDetailsProvider> networkDetailProvider) {
    return new WorkoutDetailPresenter_Factory(payWallProvider, loadWorkoutDetailsUseCaseProvider, sendEventProvider, libraryBusProvider, downloadWorkoutUseCaseProvider, getDownloadedWorkoutsByIdUseCaseProvider, observeDownloadStateUseCaseProvider, removeDownloadedWorkoutUseCaseProvider, updateDownloadedWorkoutUseCaseProvider, storageProvider, resourcesProvider, tracingOfTimeTrackerProvider, networkDetailProvider);
  }

  /**
   * Builds a presenter directly from values that are already resolved, without any providers;
   * get() delegates here, so both paths share this one constructor call.
   */
  public static WorkoutDetailPresenter newInstance(PayWall payWall,
      LoadWorkoutDetailsUseCase loadWorkoutDetailsUseCase, SendEvent sendEvent,
      LibraryBus libraryBus, DownloadWorkoutUseCase downloadWorkoutUseCase,
      GetDownloadedWorkoutsByIdUseCase getDownloadedWorkoutsByIdUseCase,
      ObserveDownloadStateUseCase observeDownloadStateUseCase,
      RemoveDownloadedWorkoutUseCase removeDownloadedWorkoutUseCase,
      UpdateDownloadedWorkoutUseCase updateDownloadedWorkoutUseCase,
      SharedPreferences storage, Resources resources, TracingOfTimeTracker tracingOfTimeTracker,
      NetworkDetailsProvider networkDetail) {
    return new WorkoutDetailPresenter(payWall, loadWorkoutDetailsUseCase, sendEvent, libraryBus, downloadWorkoutUseCase, getDownloadedWorkoutsByIdUseCase, observeDownloadStateUseCase, removeDownloadedWorkoutUseCase, updateDownloadedWorkoutUseCase, storage, resources, tracingOfTimeTracker, networkDetail);
  }
}
