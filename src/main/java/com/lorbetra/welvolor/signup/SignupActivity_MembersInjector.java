/*
 * Dagger members injector that fills five fields of an already constructed SignupActivity from
 * providers. The constructor or create captures the providers once. Each injectMembers call then
 * asks every provider for a value and writes it straight into the activity's fields, so those
 * fields must be reachable from this package and cannot be private. The static inject methods set
 * one field each, so a caller can assign a single dependency without going through providers.
 */
package com.lorbetra.welvolor.signup;

import com.lorbetra.welvolor.analytics.SendEvent;
import com.lorbetra.welvolor.core.Navigator;
import com.lorbetra.welvolor.keyvaluestorage.KeyValueStorage;
import com.lorbetra.welvolor.settings.workoutdetailmusic.utils.WorkoutDetailDataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignupActivity_MembersInjector implements MembersInjector<SignupActivity> {
  private final Provider<SendEvent> sendEventProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<SignupPresenter> presenterProvider;

  private final Provider<KeyValueStorage> storageProvider;

  private final Provider<WorkoutDetailDataManager> workoutDetailDataManagerProvider;

  public SignupActivity_MembersInjector(Provider<SendEvent> sendEventProvider,
      Provider<Navigator> navigatorProvider, Provider<SignupPresenter> presenterProvider,
      Provider<KeyValueStorage> storageProvider,
      Provider<WorkoutDetailDataManager> workoutDetailDataManagerProvider) {
    this.sendEventProvider = sendEventProvider;
    this.navigatorProvider = navigatorProvider;
    this.presenterProvider = presenterProvider;
    this.storageProvider = storageProvider;
    this.workoutDetailDataManagerProvider = workoutDetailDataManagerProvider;
  }

  /**
   * Same as the constructor: the providers are stored, not called, so nothing is resolved until
   * injectMembers runs.
   */
  public static MembersInjector<SignupActivity> create(Provider<SendEvent> sendEventProvider,
      Provider<Navigator> navigatorProvider, Provider<SignupPresenter> presenterProvider,
      Provider<KeyValueStorage> storageProvider,
      Provider<WorkoutDetailDataManager> workoutDetailDataManagerProvider) {
    return new SignupActivity_MembersInjector(sendEventProvider, navigatorProvider, presenterProvider, storageProvider, workoutDetailDataManagerProvider);
  }

  /**
   * Calls get() on each provider once per injection, in the fixed order sendEvent, navigator,
   * presenter, storage, workoutDetailDataManager. Whether a fresh object or a shared one comes
   * back depends on each provider's binding.
   */
  @Override
  public void injectMembers(SignupActivity instance) {
    injectSendEvent(instance, sendEventProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectStorage(instance, storageProvider.get());
    injectWorkoutDetailDataManager(instance, workoutDetailDataManagerProvider.get());
  }

  /**
   * Plain field assignment with no null check, so a null argument leaves the field null.
   */
  public static void injectSendEvent(SignupActivity instance, SendEvent sendEvent) {
    instance.sendEvent = sendEvent;
  }

  public static void injectNavigator(SignupActivity instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectPresenter(SignupActivity instance, SignupPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectStorage(SignupActivity instance, KeyValueStorage storage) {
    instance.storage = storage;
  }

  public static void injectWorkoutDetailDataManager(SignupActivity instance,
      WorkoutDetailDataManager workoutDetailDataManager) {
    instance.workoutDetailDataManager = workoutDetailDataManager;
  }
}
