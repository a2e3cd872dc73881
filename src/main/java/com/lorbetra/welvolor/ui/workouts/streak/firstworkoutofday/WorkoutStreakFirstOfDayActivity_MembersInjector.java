/*
 * Injects a WorkoutStreakFirstOfDayActivity at every level of its class hierarchy. injectMembers
 * sets the inherited fields through static methods of BaseActivity_MembersInjector and
 * WorkoutsActivity_MembersInjector, then sets this class's own navigator. Three separate Navigator
 * providers feed three separate navigator assignments, one at each level, and each is queried on
 * every call.
 */
package com.lorbetra.welvolor.ui.workouts.streak.firstworkoutofday;

import com.lorbetra.welvolor.core.Navigator;
import com.lorbetra.welvolor.rx.MessageSubject;
import com.lorbetra.welvolor.ui.BaseActivity_MembersInjector;
import com.lorbetra.welvolor.ui.workouts.WorkoutsActivity_MembersInjector;
import com.lorbetra.welvolor.ui.workouts.WorkoutsPresenter;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WorkoutStreakFirstOfDayActivity_MembersInjector implements MembersInjector<WorkoutStreakFirstOfDayActivity> {
  private final Provider<WorkoutsPresenter> presenterProvider;

  private final Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider;

  private final Provider<MessageSubject> messageSubjectProvider;

  /**
   * The three Navigator providers are kept apart because each feeds a different inject call;
   * swapping them would hand one level the value meant for another.
   */
  private final Provider<Navigator> baseNavigatorProvider;

  private final Provider<Navigator> workoutsNavigatorProvider;

  private final Provider<Navigator> navigatorProvider;

  public WorkoutStreakFirstOfDayActivity_MembersInjector(
      Provider<WorkoutsPresenter> presenterProvider,
      Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider,
      Provider<MessageSubject> messageSubjectProvider,
      Provider<Navigator> baseNavigatorProvider,
      Provider<Navigator> workoutsNavigatorProvider,
      Provider<Navigator> navigatorProvider) {
    this.presenterProvider = presenterProvider;
    this.firebaseRemoteConfigProvider = firebaseRemoteConfigProvider;
    this.messageSubjectProvider = messageSubjectProvider;
    this.baseNavigatorProvider = baseNavigatorProvider;
    this.workoutsNavigatorProvider = workoutsNavigatorProvider;
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<WorkoutStreakFirstOfDayActivity> create(
      Provider<WorkoutsPresenter> presenterProvider,
      Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider,
      Provider<MessageSubject> messageSubjectProvider,
      Provider<Navigator> baseNavigatorProvider,
      Provider<Navigator> workoutsNavigatorProvider,
      Provider<Navigator> navigatorProvider) {
    return new WorkoutStreakFirstOfDayActivity_MembersInjector(presenterProvider, firebaseRemoteConfigProvider, messageSubjectProvider, baseNavigatorProvider, workoutsNavigatorProvider, navigatorProvider);
  }

  @Override
  public void injectMembers(WorkoutStreakFirstOfDayActivity instance) {
    // Inherited fields are set before this class's own field: the base level first, then the
    // workouts level.
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
    BaseActivity_MembersInjector.injectFirebaseRemoteConfig(instance, firebaseRemoteConfigProvider.get());
    BaseActivity_MembersInjector.injectMessageSubject(instance, messageSubjectProvider.get());
    BaseActivity_MembersInjector.injectNavigator(instance, baseNavigatorProvider.get());
    WorkoutsActivity_MembersInjector.injectNavigator(instance, workoutsNavigatorProvider.get());
    // instance.navigator resolves through the WorkoutStreakFirstOfDayActivity type, so it may not
    // be the field written by either base injector above. Because this assignment runs last, its
    // value wins if it turns out to be the same field.
    injectNavigator(instance, navigatorProvider.get());
  }

  public static void injectNavigator(WorkoutStreakFirstOfDayActivity instance, Navigator navigator) {
    instance.navigator = navigator;
  }
}
