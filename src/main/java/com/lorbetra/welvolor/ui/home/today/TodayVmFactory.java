/*
 * Builds view models for the today screen by reflection. The twenty-one dependencies injected into
 * the constructor are kept in fields and passed, in a fixed order, to the public constructor of
 * whichever ViewModel class is requested. Any class asked for must declare a public constructor
 * with exactly those parameter types in that order. Otherwise creation fails at run time, and the
 * reflection exception itself is rethrown without wrapping.
 */
package com.lorbetra.welvolor.ui.home.today;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.lorbetra.welvolor.DayActionsUseCase;
import com.lorbetra.welvolor.DayPartRepository;
import com.lorbetra.welvolor.DayPartingStatus;
import com.lorbetra.welvolor.LogoutUseCase;
import com.lorbetra.welvolor.analytics.SendEvent;
import com.lorbetra.welvolor.appupdater.AppUpdateManager;
import com.lorbetra.welvolor.core.appactions.domain.ObserveAppActionsFlowUseCase;
import com.lorbetra.welvolor.core.utils.resourceprovider.ResourceProvider;
import com.lorbetra.welvolor.deeplinks.domain.ObserveTabNavigationDeepLinksFlowUseCase;
import com.lorbetra.welvolor.favoriteslibrary.LibraryBus;
import com.lorbetra.welvolor.googlefit.GoogleFitManager;
import com.lorbetra.welvolor.keyvaluestorage.KeyValueStorage;
import com.lorbetra.welvolor.paywall.PayWall;
import com.lorbetra.welvolor.profile.apiclient.ProfileManager;
import com.lorbetra.welvolor.profile.apiclient.ProfileRepository;
import com.lorbetra.welvolor.tracingoftime.TracingOfTimeTracker;
import com.lorbetra.welvolor.ui.home.today.domain.TodayUseCase;
import com.lorbetra.welvolor.ui.home.today.domain.TrackDailyDataUseCase;
import com.lorbetra.welvolor.user.UserRepository;
import com.lorbetra.welvolor.user.apiclient.UserManager;
import com.google.gson.Gson;

import javax.inject.Inject;

public final class TodayVmFactory implements ViewModelProvider.Factory {

  /**
   * Each field is set once in the constructor and afterwards only read, in create, where all of
   * them are passed to every view model built.
   */
  private final DayPartRepository daypartRepository;
  private final DayActionsUseCase dayActionsUseCase;
  private final TodayUseCase todayUseCase;
  private final TrackDailyDataUseCase trackDailyDataUseCase;
  private final SendEvent sendEvent;
  private final PayWall payWall;
  private final Gson gson;
  private final DayPartingStatus dayPartingStatus;
  private final LogoutUseCase logoutUseCase;
  private final GoogleFitManager googleFitManager;
  private final LibraryBus libraryBus;
  private final ProfileRepository profileRepository;
  private final UserManager userManager;
  private final UserRepository userRepository;
  private final ProfileManager profileManager;
  private final KeyValueStorage storage;
  private final ObserveTabNavigationDeepLinksFlowUseCase observeTabNavigationDeepLinksFlowUseCase;
  private final ObserveAppActionsFlowUseCase observeAppActionsFlowUseCase;
  private final AppUpdateManager appUpdateManager;
  private final ResourceProvider resourceProvider;
  private final TracingOfTimeTracker tracingOfTimeTracker;

  /**
   * The parameter order here places the time tracker after storage, which is the order create
   * passes the values on. It is not the order in which the fields are declared.
   */
  @Inject
  public TodayVmFactory(
      DayPartRepository daypartRepository,
      DayActionsUseCase dayActionsUseCase,
      TodayUseCase todayUseCase,
      TrackDailyDataUseCase trackDailyDataUseCase,
      SendEvent sendEvent,
      PayWall payWall,
      Gson gson,
      DayPartingStatus dayPartingStatus,
      LogoutUseCase logoutUseCase,
      GoogleFitManager googleFitManager,
      LibraryBus libraryBus,
      ProfileRepository profileRepository,
      UserManager userManager,
      UserRepository userRepository,
      ProfileManager profileManager,
      KeyValueStorage storage,
      TracingOfTimeTracker tracingOfTimeTracker,
      ObserveTabNavigationDeepLinksFlowUseCase observeTabNavigationDeepLinksFlowUseCase,
      ObserveAppActionsFlowUseCase observeAppActionsFlowUseCase,
      AppUpdateManager appUpdateManager,
      ResourceProvider resourceProvider) {
    this.daypartRepository = daypartRepository;
    this.dayActionsUseCase = dayActionsUseCase;
    this.todayUseCase = todayUseCase;
    this.trackDailyDataUseCase = trackDailyDataUseCase;
    this.sendEvent = sendEvent;
    this.payWall = payWall;
    this.gson = gson;
    this.dayPartingStatus = dayPartingStatus;
    this.logoutUseCase = logoutUseCase;
    this.googleFitManager = googleFitManager;
    this.libraryBus = libraryBus;
    this.profileRepository = profileRepository;
    this.userManager = userManager;
    this.userRepository = userRepository;
    this.profileManager = profileManager;
    this.storage = storage;
    this.tracingOfTimeTracker = tracingOfTimeTracker;
    this.observeTabNavigationDeepLinksFlowUseCase = observeTabNavigationDeepLinksFlowUseCase;
    this.observeAppActionsFlowUseCase = observeAppActionsFlowUseCase;
    this.appUpdateManager = appUpdateManager;
    this.resourceProvider = resourceProvider;
  }

  /**
   * Looks up the constructor by its exact parameter types on every call and invokes it with the
   * stored instances. Each call returns a new view model, but all view models share the same
   * dependency objects.
   */
  @Override
  public <T extends ViewModel> T create(Class<T> modelClass) {
    try {
      // The type list and the argument list must stay in step. Adding, removing or moving one
      // dependency means changing both lists, this constructor and the target view model's
      // constructor together; otherwise getConstructor throws NoSuchMethodException.
      return modelClass.getConstructor(DayPartRepository.class,
              DayActionsUseCase.class, TodayUseCase.class, TrackDailyDataUseCase.class,
              SendEvent.class, PayWall.class, Gson.class, DayPartingStatus.class, LogoutUseCase.class,
              GoogleFitManager.class, LibraryBus.class, ProfileRepository.class,
              UserManager.class, UserRepository.class, ProfileManager.class, KeyValueStorage.class,
              TracingOfTimeTracker.class, ObserveTabNavigationDeepLinksFlowUseCase.class,
              ObserveAppActionsFlowUseCase.class,
              AppUpdateManager.class, ResourceProvider.class)
          .newInstance(daypartRepository, dayActionsUseCase, todayUseCase, trackDailyDataUseCase,
              sendEvent, payWall, gson, dayPartingStatus, logoutUseCase, googleFitManager, libraryBus,
              profileRepository, userManager, userRepository, profileManager, storage,
              tracingOfTimeTracker, observeTabNavigationDeepLinksFlowUseCase,
              observeAppActionsFlowUseCase, appUpdateManager,
              resourceProvider);
    } catch (Throwable throwable) {
      // Everything caught is passed on as it is. A missing constructor surfaces as
      // NoSuchMethodException and an abstract class as InstantiationException. An exception thrown
      // inside the view model's constructor arrives wrapped in InvocationTargetException rather
      // than as the original error.
      throw sneakyThrow(throwable);
    }
  }

  // Rethrows the reflection exceptions as they are, without wrapping them.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
    // The cast is unchecked and erased, so it never fails. Because the caller infers T as
    // RuntimeException, checked exceptions leave create without a throws clause. The
    // RuntimeException return type only lets callers write throw, since this line never returns
    // normally.
    throw (T) throwable;
  }
}
