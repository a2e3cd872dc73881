/*
 * Supplies ProfileStreaksImpl instances to Dagger: get pulls a ProfileRepository from its provider
 * and passes it to newInstance, which calls the constructor directly.
 */
package com.lorbetra.welvolor.profile.apiclient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileStreaksImpl_Factory implements Factory<ProfileStreaksImpl> {
  private final Provider<ProfileRepository> profileRepositoryProvider;

  public ProfileStreaksImpl_Factory(Provider<ProfileRepository> profileRepositoryProvider) {
    this.profileRepositoryProvider = profileRepositoryProvider;
  }

  @Override
  public ProfileStreaksImpl get() {
    // No instance is kept, so each get call yields a new ProfileStreaksImpl.
    return newInstance(profileRepositoryProvider.get());
  }

  public static ProfileStreaksImpl_Factory create(
      Provider<ProfileRepository> profileRepositoryProvider) {
    return new ProfileStreaksImpl_Factory(profileRepositoryProvider);
  }

  public static ProfileStreaksImpl newInstance(ProfileRepository profileRepository) {
    return new ProfileStreaksImpl(profileRepository);
  }
}
