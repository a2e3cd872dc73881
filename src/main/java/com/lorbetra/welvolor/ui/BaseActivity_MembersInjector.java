/*
 * Sets the presenter, remote config, message subject and navigator of any BaseActivity from four
 * providers. It keeps the presenter type parameter, so each screen receives its own presenter
 * type. injectMembers draws one value from each provider and passes it to the matching static
 * setter.
 */
package com.lorbetra.welvolor.ui;

import com.lorbetra.welvolor.core.Navigator;
import com.lorbetra.welvolor.rx.MessageSubject;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseActivity_MembersInjector<P extends BaseContract.Presenter> implements MembersInjector<BaseActivity<P>> {
  private final Provider<P> presenterProvider;

  private final Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider;

  private final Provider<MessageSubject> messageSubjectProvider;

  private final Provider<Navigator> navigatorProvider;

  public BaseActivity_MembersInjector(Provider<P> presenterProvider,
      Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider,
      Provider<MessageSubject> messageSubjectProvider, Provider<Navigator> navigatorProvider) {
    this.presenterProvider = presenterProvider;
    this.firebaseRemoteConfigProvider = firebaseRemoteConfigProvider;
    this.messageSubjectProvider = messageSubjectProvider;
    this.navigatorProvider = navigatorProvider;
  }

  public static <P extends BaseContract.Presenter> MembersInjector<BaseActivity<P>> create(
      Provider<P> presenterProvider, Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider,
      Provider<MessageSubject> messageSubjectProvider, Provider<Navigator> navigatorProvider) {
    // The diamond infers P from the presenter provider, so callers need no explicit type argument.
    return new BaseActivity_MembersInjector<>(presenterProvider, firebaseRemoteConfigProvider, messageSubjectProvider, navigatorProvider);
  }

  /**
   * The static setters write the public fields directly and can be used one at a time to set a
   * single field without creating an injector.
   */
  public static <P extends BaseContract.Presenter> void injectPresenter(BaseActivity<P> instance,
      P presenter) {
    instance.presenter = presenter;
  }

  public static <P extends BaseContract.Presenter> void injectFirebaseRemoteConfig(
      BaseActivity<P> instance, FirebaseRemoteConfig firebaseRemoteConfig) {
    instance.firebaseRemoteConfig = firebaseRemoteConfig;
  }

  public static <P extends BaseContract.Presenter> void injectMessageSubject(
      BaseActivity<P> instance, MessageSubject messageSubject) {
    instance.messageSubject = messageSubject;
  }

  public static <P extends BaseContract.Presenter> void injectNavigator(BaseActivity<P> instance,
      Navigator navigator) {
    instance.navigator = navigator;
  }

  @Override
  public void injectMembers(BaseActivity<P> instance) {
    // Presenter is set first and navigator last. onCreate calls attachView, which uses presenter,
    // and subscribes through messageSubject, so both must be set before it runs.
    injectPresenter(instance, presenterProvider.get());
    injectFirebaseRemoteConfig(instance, firebaseRemoteConfigProvider.get());
    injectMessageSubject(instance, messageSubjectProvider.get());
    injectNavigator(instance, navigatorProvider.get());
  }
}
