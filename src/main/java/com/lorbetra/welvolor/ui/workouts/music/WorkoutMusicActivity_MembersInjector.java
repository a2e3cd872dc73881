/*
 * Fills a WorkoutMusicActivity's injected fields from five providers kept since construction.
 * injectMembers calls get() on each provider and assigns the result through static helpers: the
 * presenter, remote config, message subject and navigator go through BaseActivity_MembersInjector,
 * the navigator is set again through WorkoutsActivity_MembersInjector, and storage is set here.
 * The navigator provider is asked twice, so the two navigator fields may get different objects if
 * it is unscoped.
 */
package com.lorbetra.welvolor.ui.workouts.music;

import com.lorbetra.welvolor.core.Navigator;
import com.lorbetra.welvolor.keyvaluestorage.KeyValueStorage;
import com.lorbetra.welvolor.rx.MessageSubject;
import com.lorbetra.welvolor.ui.BaseActivity_MembersInjector;
import com.lorbetra.welvolor.ui.workouts.WorkoutsActivity_MembersInjector;
import com.lorbetra.welvolor.ui.workouts.WorkoutsPresenter;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WorkoutMusicActivity_MembersInjector implements MembersInjector<WorkoutMusicActivity> {
  private final Provider<WorkoutsPresenter> presenterProvider;

  private final Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider;

  private final Provider<MessageSubject> messageSubjectProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<KeyValueStorage> storageProvider;

  public WorkoutMusicActivity_MembersInjector(Provider<WorkoutsPresenter> presenterProvider,
      Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider,
      Provider<MessageSubject> messageSubjectProvider, Provider<Navigator> navigatorProvider,
      Provider<KeyValueStorage> storageProvider) {
    this.presenterProvider = presenterProvider;
    this.firebaseRemoteConfigProvider = firebaseRemoteConfigProvider;
    this.messageSubjectProvider = messageSubjectProvider;
    this.navigatorProvider = navigatorProvider;
    this.storageProvider = storageProvider;
  }

  public static MembersInjector<WorkoutMusicActivity> create(
      Provider<WorkoutsPresenter> presenterProvider,
      Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider,
      Provider<MessageSubject> messageSubjectProvider, Provider<Navigator> navigatorProvider,
      Provider<KeyValueStorage> storageProvider) {
    return new WorkoutMusicActivity_MembersInjector(presenterProvider, firebaseRemoteConfigProvider, messageSubjectProvider, navigatorProvider, storageProvider);
  }

  @Override
  public void injectMembers(WorkoutMusicActivity instance) {
    // Base-activity fields are filled before the subclass's own fields.
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
    BaseActivity_MembersInjector.injectFirebaseRemoteConfig(instance, firebaseRemoteConfigProvider.get());
    BaseActivity_MembersInjector.injectMessageSubject(instance, messageSubjectProvider.get());
    BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    // A second get() fills the navigator field declared by WorkoutsActivity.
    WorkoutsActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    injectStorage(instance, storageProvider.get());
  }

  /**
   * Assigns the field directly, so it has to be visible within this package.
   */
  public static void injectStorage(WorkoutMusicActivity instance, KeyValueStorage storage) {
    instance.storage = storage;
  }
}
