/*
 * Implements Dagger's MembersInjector for DownloadSalesActivity. It holds one Provider per
 * dependency, and injectMembers pulls a value from each one and writes it into the activity. The
 * first four writes go through BaseActivity_MembersInjector for fields declared in the base class,
 * and the last write sets this subclass's own navigator field. The providers are read on every
 * injection, so whether instances are shared depends on how each Provider is bound, not on this
 * class.
 */
package com.lorbetra.welvolor.ui.settings.downloads;

import com.lorbetra.welvolor.core.Navigator;
import com.lorbetra.welvolor.rx.MessageSubject;
import com.lorbetra.welvolor.ui.BaseActivity_MembersInjector;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DownloadSalesActivity_MembersInjector implements MembersInjector<DownloadSalesActivity> {
  private final Provider<DownloadsPresenter> presenterProvider;

  private final Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider;

  private final Provider<MessageSubject> messageSubjectProvider;

  /**
   * Feeds two fields, BaseActivity's navigator and the subclass's own navigator field.
   */
  private final Provider<Navigator> navigatorProvider;

  public DownloadSalesActivity_MembersInjector(Provider<DownloadsPresenter> presenterProvider,
      Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider,
      Provider<MessageSubject> messageSubjectProvider, Provider<Navigator> navigatorProvider) {
    this.presenterProvider = presenterProvider;
    this.firebaseRemoteConfigProvider = firebaseRemoteConfigProvider;
    this.messageSubjectProvider = messageSubjectProvider;
    this.navigatorProvider = navigatorProvider;
  }

  /**
   * Static factory that does the same as the constructor but returns the injector as the
   * MembersInjector interface type.
   */
  public static MembersInjector<DownloadSalesActivity> create(
      Provider<DownloadsPresenter> presenterProvider,
      Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider,
      Provider<MessageSubject> messageSubjectProvider, Provider<Navigator> navigatorProvider) {
    return new DownloadSalesActivity_MembersInjector(presenterProvider, firebaseRemoteConfigProvider, messageSubjectProvider, navigatorProvider);
  }

  /**
   * Writes only the subclass field. Being public and static, it lets other code set the navigator
   * with a value it already holds, without going through a provider.
   */
  public static void injectNavigator(DownloadSalesActivity instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  @Override
  public void injectMembers(DownloadSalesActivity instance) {
    // The base-class fields are set first, then the subclass field at the end of this method.
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
    BaseActivity_MembersInjector.injectFirebaseRemoteConfig(instance, firebaseRemoteConfigProvider.get());
    BaseActivity_MembersInjector.injectMessageSubject(instance, messageSubjectProvider.get());
    // navigatorProvider.get() is called here and again on the next line; whether both fields
    // receive the same object depends on how that provider is scoped.
    BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    injectNavigator(instance, navigatorProvider.get());
  }
}
