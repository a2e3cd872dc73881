/*
 * Dagger factory for FacebookTracker that holds a provider for each constructor argument. get()
 * resolves both providers and passes the results to newInstance. create() builds the factory
 * itself, and newInstance() lets callers construct a tracker directly from ready values.
 */
package com.lorbetra.welvolor.util.tracking;

import dagger.internal.Factory;

import android.content.Context;

import com.lorbetra.welvolor.profile.apiclient.ProfileManager;

import javax.inject.Provider;

public final class FacebookTracker_Factory implements Factory<FacebookTracker> {
  private final Provider<ProfileManager> profileManagerProvider;

  private final Provider<Context> contextProvider;

  public FacebookTracker_Factory(Provider<ProfileManager> profileManagerProvider,
                                 Provider<Context> contextProvider) {
    this.profileManagerProvider = profileManagerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public FacebookTracker get() {
    // Providers are queried on every call and nothing is cached, so each get() returns a new
    // FacebookTracker.
    return newInstance(profileManagerProvider.get(), contextProvider.get());
  }

  public static FacebookTracker_Factory create(Provider<ProfileManager> profileManagerProvider,
                                               Provider<Context> contextProvider) {
    return new FacebookTracker_Factory(profileManagerProvider, contextProvider);
  }

  public static FacebookTracker newInstance(ProfileManager profileManager, Context context) {
    return new FacebookTracker(profileManager, context);
  }
}
