/*
 * Dagger members injector that fills a WorkoutStreakActivity's injected fields from the providers
 * it is built with. injectMembers sets the BaseActivity fields first, then the WorkoutsActivity
 * navigator, then this class's own sendEvent, database and navigator fields. Each field gets its
 * own get() call, so the navigator provider is called three times.
 */
package com.lorbetra.welvolor.ui.workouts.streak;

import com.lorbetra.welvolor.analytics.SendEvent;
import com.lorbetra.welvolor.core.Navigator;
import com.lorbetra.welvolor.db.Database;
import com.lorbetra.welvolor.rx.MessageSubject;
import com.lorbetra.welvolor.ui.BaseActivity_MembersInjector;
import com.lorbetra.welvolor.ui.workouts.WorkoutsActivity_MembersInjector;
import com.lorbetra.welvolor.ui.workouts.WorkoutsPresenter;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WorkoutStreakActivity_MembersInjector
    implements MembersInjector<WorkoutStreakActivity> {
  /**
   * All providers are fixed at construction and read only inside injectMembers.
   */
  private final Provider<WorkoutsPresenter> presenterProvider;

  private final Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider;

  private final Provider<MessageSubject> messageSubjectProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<SendEvent> sendEventProvider;

  private final Provider<Database> databaseProvider;

  public WorkoutStreakActivity_MembersInjector(
      Provider<WorkoutsPresenter> presenterProvider,
      Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider,
      Provider<MessageSubject> messageSubjectProvider,
      Provider<Navigator> navigatorProvider,
      Provider<SendEvent> sendEventProvider,
      Provider<Database> databaseProvider) {
    this.presenterProvider = presenterProvider;
    this.firebaseRemoteConfigProvider = firebaseRemoteConfigProvider;
    this.messageSubjectProvider = messageSubjectProvider;
    this.navigatorProvider = navigatorProvider;
    this.sendEventProvider = sendEventProvider;
    this.databaseProvider = databaseProvider;
  }

  /**
   * Factory with the same argument order as the constructor.
   */
  public static MembersInjector<WorkoutStreakActivity> create(
      Provider<WorkoutsPresenter> presenterProvider,
      Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider,
      Provider<MessageSubject> messageSubjectProvider,
      Provider<Navigator> navigatorProvider,
      Provider<SendEvent> sendEventProvider,
      Provider<Database> databaseProvider) {
    return new WorkoutStreakActivity_MembersInjector(
        presenterProvider,
        firebaseRemoteConfigProvider,
        messageSubjectProvider,
        navigatorProvider,
        sendEventProvider,
        databaseProvider);
  }

  /**
   * Superclass fields are set before the subclass ones. Provider.get() is called once per field,
   * so without a scope each navigator field may receive a different instance.
   */
  @Override
  public void injectMembers(WorkoutStreakActivity instance) {
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
    BaseActivity_MembersInjector.injectFirebaseRemoteConfig(instance, firebaseRemoteConfigProvider.get());
    BaseActivity_MembersInjector.injectMessageSubject(instance, messageSubjectProvider.get());
    BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    WorkoutsActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    injectSendEvent(instance, sendEventProvider.get());
    injectDatabase(instance, databaseProvider.get());
    injectNavigator(instance, navigatorProvider.get());
  }

  /**
   * Writes the field directly, which requires it to be non-private and visible in this package.
   */
  public static void injectSendEvent(WorkoutStreakActivity instance, SendEvent sendEvent) {
    instance.sendEvent = sendEvent;
  }

  public static void injectDatabase(WorkoutStreakActivity instance, Database database) {
    instance.database = database;
  }

  public static void injectNavigator(WorkoutStreakActivity instance, Navigator navigator) {
    instance.navigator = navigator;
  }
}
