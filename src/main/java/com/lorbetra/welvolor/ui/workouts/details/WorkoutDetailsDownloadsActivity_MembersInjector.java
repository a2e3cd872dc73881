/*
 * Injects the four dependencies of the details screen into an activity instance. It holds one
 * provider per dependency and pulls from them in injectMembers: first the four fields declared on
 * the base activity, then the navigator field that the workouts activity declares again. The
 * navigator provider is asked twice, so whether both fields get the same object depends on how
 * that provider is scoped.
 */
package com.lorbetra.welvolor.ui.workouts.details;

import com.lorbetra.welvolor.core.Navigator;
import com.lorbetra.welvolor.rx.MessageSubject;
import com.lorbetra.welvolor.ui.BaseActivity_MembersInjector;
import com.lorbetra.welvolor.ui.workouts.WorkoutsActivity_MembersInjector;
import com.lorbetra.welvolor.ui.workouts.WorkoutsPresenter;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WorkoutDetailsDownloadsActivity_MembersInjector implements MembersInjector<WorkoutDetailsDownloadsActivity> {
  private final Provider<WorkoutsPresenter> presenterProvider;

  private final Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider;

  private final Provider<MessageSubject> messageSubjectProvider;

  private final Provider<Navigator> navigatorProvider;

  public WorkoutDetailsDownloadsActivity_MembersInjector(Provider<WorkoutsPresenter> presenterProvider, Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider, Provider<MessageSubject> messageSubjectProvider, Provider<Navigator> navigatorProvider) {
    this.presenterProvider = presenterProvider;
    this.firebaseRemoteConfigProvider = firebaseRemoteConfigProvider;
    this.messageSubjectProvider = messageSubjectProvider;
    this.navigatorProvider = navigatorProvider;
  }

  /**
   * A static factory with the same effect as the constructor.
   */
  public static MembersInjector<WorkoutDetailsDownloadsActivity> create(Provider<WorkoutsPresenter> presenterProvider, Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider, Provider<MessageSubject> messageSubjectProvider, Provider<Navigator> navigatorProvider) {
    return new WorkoutDetailsDownloadsActivity_MembersInjector(presenterProvider, firebaseRemoteConfigProvider, messageSubjectProvider, navigatorProvider);
  }

  @Override
  public void injectMembers(WorkoutDetailsDownloadsActivity instance) {
    // Each get() runs at injection time, so the instance receives whatever the providers return at
    // that moment.
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
    BaseActivity_MembersInjector.injectFirebaseRemoteConfig(instance, firebaseRemoteConfigProvider.get());
    BaseActivity_MembersInjector.injectMessageSubject(instance, messageSubjectProvider.get());
    BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    // A second get() fills the navigator declared on the workouts activity, separately from the
    // base one.
    WorkoutsActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
  }
}
