/*
 * Fills the four @Inject fields of a BaseFragment, calling each provider's get() once per field
 * every time injectMembers runs. Each static inject method writes one field and can be called on
 * its own with a value already at hand. create builds the same injector the constructor does.
 */
package com.lorbetra.welvolor.ui;

import com.lorbetra.welvolor.core.Navigator;
import com.lorbetra.welvolor.rx.MessageSubject;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BaseFragment_MembersInjector<P extends BaseContract.Presenter> implements MembersInjector<BaseFragment<P>> {

  // The providers themselves are stored, not their values, so a new get() is made on each
  // injection and its binding decides whether that yields a shared or a fresh object.
  private final Provider<P> presenterProvider;

  private final Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider;

  private final Provider<MessageSubject> messageSubjectProvider;

  private final Provider<Navigator> navigatorProvider;

  public BaseFragment_MembersInjector(Provider<P> presenterProvider,
      Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider,
      Provider<MessageSubject> messageSubjectProvider, Provider<Navigator> navigatorProvider) {
    this.presenterProvider = presenterProvider;
    this.firebaseRemoteConfigProvider = firebaseRemoteConfigProvider;
    this.messageSubjectProvider = messageSubjectProvider;
    this.navigatorProvider = navigatorProvider;
  }

  public static <P extends BaseContract.Presenter> MembersInjector<BaseFragment<P>> create(
      Provider<P> presenterProvider,
      Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider,
      Provider<MessageSubject> messageSubjectProvider, Provider<Navigator> navigatorProvider) {
    return new BaseFragment_MembersInjector<P>(presenterProvider, firebaseRemoteConfigProvider, messageSubjectProvider, navigatorProvider);
  }

  @Override
  public void injectMembers(BaseFragment<P> instance) {
    // None of these assignments reads another field, so the order only decides which provider is
    // asked first.
    injectPresenter(instance, presenterProvider.get());
    injectFirebaseRemoteConfig(instance, firebaseRemoteConfigProvider.get());
    injectMessageSubject(instance, messageSubjectProvider.get());
    injectNavigator(instance, navigatorProvider.get());
  }

  public static <P extends BaseContract.Presenter> void injectFirebaseRemoteConfig(
      BaseFragment<P> instance, FirebaseRemoteConfig firebaseRemoteConfig) {
    instance.firebaseRemoteConfig = firebaseRemoteConfig;
  }

  public static <P extends BaseContract.Presenter> void injectMessageSubject(BaseFragment<P> instance,
      MessageSubject messageSubject) {
    instance.messageSubject = messageSubject;
  }

  public static <P extends BaseContract.Presenter> void injectNavigator(BaseFragment<P> instance,
      Navigator navigator) {
    instance.navigator = navigator;
  }

  public static <P extends BaseContract.Presenter> void injectPresenter(BaseFragment<P> instance,
      P presenter) {
    // The static setters reach the fields directly, so those fields must stay visible to this
    // package.
    instance.presenter = presenter;
  }
}
