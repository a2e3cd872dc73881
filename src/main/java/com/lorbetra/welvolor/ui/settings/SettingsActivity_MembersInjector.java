/*
 * Dagger member injector for SettingsActivity. It holds four providers, and each injectMembers
 * call takes one value from each provider. It passes each value to a static setter on
 * BaseActivity_MembersInjector, because those fields are declared on the base activity rather than
 * on SettingsActivity itself.
 */
package com.lorbetra.welvolor.ui.settings;

import com.lorbetra.welvolor.core.Navigator;
import com.lorbetra.welvolor.rx.MessageSubject;
import com.lorbetra.welvolor.ui.BaseActivity_MembersInjector;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsActivity_MembersInjector implements MembersInjector<SettingsActivity> {
  private final Provider<SettingsPresenter> presenterProvider;

  private final Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider;

  private final Provider<MessageSubject> messageSubjectProvider;

  private final Provider<Navigator> navigatorProvider;

  public SettingsActivity_MembersInjector(Provider<SettingsPresenter> presenterProvider,
      Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider,
      Provider<MessageSubject> messageSubjectProvider, Provider<Navigator> navigatorProvider) {
    this.presenterProvider = presenterProvider;
    this.firebaseRemoteConfigProvider = firebaseRemoteConfigProvider;
    this.messageSubjectProvider = messageSubjectProvider;
    this.navigatorProvider = navigatorProvider;
  }

  /**
   * Static factory with the same four providers as the constructor; it just wraps them in a new
   * injector.
   */
  public static MembersInjector<SettingsActivity> create(
      Provider<SettingsPresenter> presenterProvider,
      Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider,
      Provider<MessageSubject> messageSubjectProvider, Provider<Navigator> navigatorProvider) {
    return new SettingsActivity_MembersInjector(presenterProvider, firebaseRemoteConfigProvider, messageSubjectProvider, navigatorProvider);
  }

  @Override
  public void injectMembers(SettingsActivity instance) {
    // Each get() is called once per injection, and the four setters run in the same order as the
    // fields are declared; adding a base field needs a new provider here and in create.
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
    BaseActivity_MembersInjector.injectFirebaseRemoteConfig(instance, firebaseRemoteConfigProvider.get());
    BaseActivity_MembersInjector.injectMessageSubject(instance, messageSubjectProvider.get());
    BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
  }
}
