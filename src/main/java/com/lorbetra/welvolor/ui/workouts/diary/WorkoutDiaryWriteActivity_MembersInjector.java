/*
 * Supplies WorkoutDiaryWriteActivity with its injected dependencies from four providers. The
 * providers are stored at construction. Each injectMembers call takes a value from each one and
 * routes it through the static setters of BaseActivity_MembersInjector and
 * WorkoutsActivity_MembersInjector, because those fields belong to the superclasses.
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

public final class WorkoutDiaryWriteActivity_MembersInjector implements MembersInjector<WorkoutDiaryWriteActivity> {
  private final Provider<WorkoutsPresenter> presenterProvider;

  private final Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider;

  private final Provider<MessageSubject> messageSubjectProvider;

  private final Provider<Navigator> navigatorProvider;

  /**
   * Providers are only stored here; no value is fetched until injectMembers runs.
   */
  public WorkoutDiaryWriteActivity_MembersInjector(Provider<WorkoutsPresenter> presenterProvider,
      Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider,
      Provider<MessageSubject> messageSubjectProvider, Provider<Navigator> navigatorProvider) {
    this.presenterProvider = presenterProvider;
    this.firebaseRemoteConfigProvider = firebaseRemoteConfigProvider;
    this.messageSubjectProvider = messageSubjectProvider;
    this.navigatorProvider = navigatorProvider;
  }

  /**
   * Static factory that is equivalent to calling the constructor.
   */
  public static MembersInjector<WorkoutDiaryWriteActivity> create(
      Provider<WorkoutsPresenter> presenterProvider,
      Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider,
      Provider<MessageSubject> messageSubjectProvider, Provider<Navigator> navigatorProvider) {
    return new WorkoutDiaryWriteActivity_MembersInjector(presenterProvider, firebaseRemoteConfigProvider, messageSubjectProvider, navigatorProvider);
  }

  @Override
  public void injectMembers(WorkoutDiaryWriteActivity instance) {
    // The BaseActivity fields are set before the WorkoutsActivity one.
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
    BaseActivity_MembersInjector.injectFirebaseRemoteConfig(instance, firebaseRemoteConfigProvider.get());
    BaseActivity_MembersInjector.injectMessageSubject(instance, messageSubjectProvider.get());
    BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    // This is a second get() on navigatorProvider, so the two navigator fields hold the same
    // object only if that provider returns a shared instance.
    WorkoutsActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
  }
}
