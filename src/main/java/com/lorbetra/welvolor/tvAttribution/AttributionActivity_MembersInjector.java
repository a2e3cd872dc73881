/*
 * Fills the four dependency fields of an AttributionActivity from providers. Each provider is
 * stored at construction and asked for one value per injectMembers call. That value is handed to a
 * static setter that writes straight into the activity's field. The static setters can also be
 * called on their own to set a single field.
 */
package com.lorbetra.welvolor.tvAttribution;

import com.lorbetra.welvolor.analytics.SendEvent;
import com.lorbetra.welvolor.core.Navigator;
import com.lorbetra.welvolor.profile.apiclient.ProfileManager;
import com.lorbetra.welvolor.user.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AttributionActivity_MembersInjector implements MembersInjector<AttributionActivity> {
  private final Provider<Navigator> navigatorProvider;

  private final Provider<SendEvent> sendEventProvider;

  private final Provider<ProfileManager> profileManagerProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public AttributionActivity_MembersInjector(Provider<Navigator> navigatorProvider,
      Provider<SendEvent> sendEventProvider, Provider<ProfileManager> profileManagerProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.navigatorProvider = navigatorProvider;
    this.sendEventProvider = sendEventProvider;
    this.profileManagerProvider = profileManagerProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  /**
   * Factory equivalent to the constructor. It does no argument checks, so a null provider only
   * fails later, when injectMembers calls get() on it.
   */
  public static MembersInjector<AttributionActivity> create(Provider<Navigator> navigatorProvider,
      Provider<SendEvent> sendEventProvider, Provider<ProfileManager> profileManagerProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new AttributionActivity_MembersInjector(navigatorProvider, sendEventProvider, profileManagerProvider, userRepositoryProvider);
  }

  /**
   * Each static setter assigns the activity's field directly and needs a non-null instance. The
   * value itself is stored unchecked, null included.
   */
  public static void injectNavigator(AttributionActivity instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectSendEvent(AttributionActivity instance, SendEvent sendEvent) {
    instance.sendEvent = sendEvent;
  }

  public static void injectProfileManager(AttributionActivity instance,
      ProfileManager profileManager) {
    instance.profileManager = profileManager;
  }

  public static void injectUserRepository(AttributionActivity instance,
      UserRepository userRepository) {
    instance.userRepository = userRepository;
  }

  @Override
  public void injectMembers(AttributionActivity instance) {
    // Fields are set in a fixed order, navigator first and user repository last. Each get() may
    // return a new or a shared instance depending on how the provider was bound, so calling
    // injectMembers a second time can replace the earlier values.
    injectNavigator(instance, navigatorProvider.get());
    injectSendEvent(instance, sendEventProvider.get());
    injectProfileManager(instance, profileManagerProvider.get());
    injectUserRepository(instance, userRepositoryProvider.get());
  }
}
