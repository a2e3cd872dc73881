/*
 * Fills the dependencies of a MaintenanceActivity for Dagger. The four providers are fixed at
 * construction, and each injectMembers call pulls one value from every provider and passes it to
 * the matching static helper of BaseActivity_MembersInjector. No activity field is set here
 * directly; the base activity's injector does that.
 */
package com.lorbetra.welvolor.ui.maintenance;

import com.lorbetra.welvolor.core.Navigator;
import com.lorbetra.welvolor.rx.MessageSubject;
import com.lorbetra.welvolor.ui.BaseActivity_MembersInjector;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MaintenanceActivity_MembersInjector implements MembersInjector<MaintenanceActivity> {
  private final Provider<MaintenanceContract.Presenter> presenterProvider;

  private final Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider;

  private final Provider<MessageSubject> messageSubjectProvider;

  private final Provider<Navigator> navigatorProvider;

  /**
   * Stores the providers without null checks, so a null provider only fails, with a
   * NullPointerException, when injectMembers calls get on it.
   */
  public MaintenanceActivity_MembersInjector(
      Provider<MaintenanceContract.Presenter> presenterProvider,
      Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider,
      Provider<MessageSubject> messageSubjectProvider,
      Provider<Navigator> navigatorProvider) {
    this.presenterProvider = presenterProvider;
    this.firebaseRemoteConfigProvider = firebaseRemoteConfigProvider;
    this.messageSubjectProvider = messageSubjectProvider;
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<MaintenanceActivity> create(
      Provider<MaintenanceContract.Presenter> presenterProvider,
      Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider,
      Provider<MessageSubject> messageSubjectProvider,
      Provider<Navigator> navigatorProvider) {
    return new MaintenanceActivity_MembersInjector(
        presenterProvider, firebaseRemoteConfigProvider, messageSubjectProvider, navigatorProvider);
  }

  /**
   * Values are fetched and handed over in the order presenter, remote config, message subject,
   * navigator. If a get call throws, the earlier values are already on the instance and the later
   * ones are not.
   */
  @Override
  public void injectMembers(MaintenanceActivity instance) {
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
    BaseActivity_MembersInjector.injectFirebaseRemoteConfig(
        instance, firebaseRemoteConfigProvider.get());
    BaseActivity_MembersInjector.injectMessageSubject(instance, messageSubjectProvider.get());
    BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
  }
}
