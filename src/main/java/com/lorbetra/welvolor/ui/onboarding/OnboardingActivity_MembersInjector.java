/*
 * Fills OnboardingActivity's injected fields from seven providers. injectMembers first sets the
 * four fields declared on the base activity through BaseActivity_MembersInjector. It then sets the
 * activity's own navigator, login-status use case and feature-flag manager through the static
 * setters here. Each call pulls a value from every provider, so repeated injection may yield new
 * instances unless the providers are scoped.
 */
package com.lorbetra.welvolor.ui.onboarding;

import com.lorbetra.welvolor.core.Navigator;
import com.lorbetra.welvolor.featureflag.FeatureFlagManager;
import com.lorbetra.welvolor.loginstatus.LoadUserLoginStatusUseCase;
import com.lorbetra.welvolor.rx.MessageSubject;
import com.lorbetra.welvolor.ui.BaseActivity_MembersInjector;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OnboardingActivity_MembersInjector implements MembersInjector<OnboardingActivity> {
  private final Provider<OnboardingPresenter> presenterProvider;

  private final Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider;

  private final Provider<MessageSubject> messageSubjectProvider;

  private final Provider<Navigator> navigatorProvider;

  /**
   * A second Navigator provider feeds the activity's own navigator field, held apart from the one
   * passed to the base activity.
   */
  private final Provider<Navigator> secondNavigatorProvider;

  private final Provider<LoadUserLoginStatusUseCase> loadUserLoginStatusProvider;

  private final Provider<FeatureFlagManager> featureFlagManagerProvider;

  /**
   * Argument order is presenter, remote config, message subject, base navigator, then the
   * subclass's navigator, use case and flag manager. Swapping the two Navigator providers would
   * swap which field each one fills, with no type error to catch it.
   */
  public OnboardingActivity_MembersInjector(Provider<OnboardingPresenter> presenterProvider,
      Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider,
      Provider<MessageSubject> messageSubjectProvider, Provider<Navigator> navigatorProvider,
      Provider<Navigator> secondNavigatorProvider,
      Provider<LoadUserLoginStatusUseCase> loadUserLoginStatusProvider,
      Provider<FeatureFlagManager> featureFlagManagerProvider) {
    this.presenterProvider = presenterProvider;
    this.firebaseRemoteConfigProvider = firebaseRemoteConfigProvider;
    this.messageSubjectProvider = messageSubjectProvider;
    this.navigatorProvider = navigatorProvider;
    this.secondNavigatorProvider = secondNavigatorProvider;
    this.loadUserLoginStatusProvider = loadUserLoginStatusProvider;
    this.featureFlagManagerProvider = featureFlagManagerProvider;
  }

  public static MembersInjector<OnboardingActivity> create(
      Provider<OnboardingPresenter> presenterProvider,
      Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider,
      Provider<MessageSubject> messageSubjectProvider, Provider<Navigator> navigatorProvider,
      Provider<Navigator> secondNavigatorProvider,
      Provider<LoadUserLoginStatusUseCase> loadUserLoginStatusProvider,
      Provider<FeatureFlagManager> featureFlagManagerProvider) {
    return new OnboardingActivity_MembersInjector(presenterProvider, firebaseRemoteConfigProvider, messageSubjectProvider, navigatorProvider, secondNavigatorProvider, loadUserLoginStatusProvider, featureFlagManagerProvider);
  }

  @Override
  public void injectMembers(OnboardingActivity instance) {
    // Base-class members are set first, in the base injector's order; the subclass's three fields
    // follow.
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
    BaseActivity_MembersInjector.injectFirebaseRemoteConfig(instance, firebaseRemoteConfigProvider.get());
    BaseActivity_MembersInjector.injectMessageSubject(instance, messageSubjectProvider.get());
    BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    // Set after the base navigator from a separately held provider; the two fields get the same
    // object only if both providers return a shared instance.
    injectNavigator(instance, secondNavigatorProvider.get());
    injectLoadUserLoginStatus(instance, loadUserLoginStatusProvider.get());
    injectFeatureFlagManager(instance, featureFlagManagerProvider.get());
  }

  /**
   * Static so callers can set this one field without building a whole injector; it assigns the
   * field directly.
   */
  public static void injectNavigator(OnboardingActivity instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectLoadUserLoginStatus(OnboardingActivity instance,
      LoadUserLoginStatusUseCase loadUserLoginStatus) {
    instance.loadUserLoginStatus = loadUserLoginStatus;
  }

  public static void injectFeatureFlagManager(OnboardingActivity instance,
      FeatureFlagManager featureFlagManager) {
    instance.featureFlagManager = featureFlagManager;
  }
}
