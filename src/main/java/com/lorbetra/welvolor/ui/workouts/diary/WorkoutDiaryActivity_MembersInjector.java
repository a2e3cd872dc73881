/*
 * Fills the injected fields of WorkoutDiaryActivity from four providers. The providers are held
 * from construction. Each injectMembers call asks every provider for a value and hands it to the
 * static setters of BaseActivity_MembersInjector and WorkoutsActivity_MembersInjector, which own
 * the fields declared in those superclasses.
 */
package com.lorbetra.welvolor.ui.workouts.diary;

import com.lorbetra.welvolor.core.Navigator;
import com.lorbetra.welvolor.rx.MessageSubject;
import com.lorbetra.welvolor.ui.BaseActivity_MembersInjector;
import com.lorbetra.welvolor.ui.workouts.WorkoutsActivity_MembersInjector;
import com.lorbetra.welvolor.ui.workouts.WorkoutsPresenter;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WorkoutDiaryActivity_MembersInjector implements MembersInjector<WorkoutDiaryActivity> {
  private final Provider<WorkoutsPresenter> presenterProvider;

  private final Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider;

  private final Provider<MessageSubject> messageSubjectProvider;

  private final Provider<Navigator> navigatorProvider;

  /**
   * Each Provider is stored, not called, so values are fetched only when injection happens.
   */
  public WorkoutDiaryActivity_MembersInjector(Provider<WorkoutsPresenter> presenterProvider,
      Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider,
      Provider<MessageSubject> messageSubjectProvider, Provider<Navigator> navigatorProvider) {
    this.presenterProvider = presenterProvider;
    this.firebaseRemoteConfigProvider = firebaseRemoteConfigProvider;
    this.messageSubjectProvider = messageSubjectProvider;
    this.navigatorProvider = navigatorProvider;
  }

  /**
   * Static factory that takes the same providers as the constructor.
   */
  public static MembersInjector<WorkoutDiaryActivity> create(
      Provider<WorkoutsPresenter> presenterProvider,
      Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider,
      Provider<MessageSubject> messageSubjectProvider, Provider<Navigator> navigatorProvider) {
    return new WorkoutDiaryActivity_MembersInjector(presenterProvider, firebaseRemoteConfigProvider, messageSubjectProvider, navigatorProvider);
  }

  @Override
  public void injectMembers(WorkoutDiaryActivity instance) {
    // Superclass fields are filled first, then the WorkoutsActivity navigator.
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
    BaseActivity_MembersInjector.injectFirebaseRemoteConfig(instance, firebaseRemoteConfigProvider.get());
    BaseActivity_MembersInjector.injectMessageSubject(instance, messageSubjectProvider.get());
    BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    // navigatorProvider is asked a second time here, so whether both fields share one Navigator
    // depends on how that provider is scoped.
    WorkoutsActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
  }
}
