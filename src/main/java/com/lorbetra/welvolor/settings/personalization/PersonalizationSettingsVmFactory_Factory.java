/*
 * Produces PersonalizationSettingsVmFactory instances for the Dagger graph from three providers
 * kept since construction. get resolves each provider once per call and passes the results to
 * newInstance, which calls the injectable constructor. The static create and newInstance let
 * callers build either the provider wrapper or the factory itself without an existing instance.
 */
package com.lorbetra.welvolor.settings.personalization;

import dagger.internal.Factory;

import com.lorbetra.welvolor.filesupload.ProfileImageUploadRepository;
import com.lorbetra.welvolor.profile.apiclient.ProfileManager;
import com.lorbetra.welvolor.user.UserRepository;

import javax.inject.Provider;

public final class PersonalizationSettingsVmFactory_Factory implements Factory<PersonalizationSettingsVmFactory> {
  private final Provider<ProfileManager> profileManagerProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<ProfileImageUploadRepository> filesUploadRepositoryProvider;

  public PersonalizationSettingsVmFactory_Factory(
      Provider<ProfileManager> profileManagerProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ProfileImageUploadRepository> filesUploadRepositoryProvider) {
    this.profileManagerProvider = profileManagerProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.filesUploadRepositoryProvider = filesUploadRepositoryProvider;
  }

  @Override
  public PersonalizationSettingsVmFactory get() {
    // Providers are read in constructor-parameter order, and a fresh factory is built on every
    // get, with no caching in this class.
    return newInstance(profileManagerProvider.get(), userRepositoryProvider.get(), filesUploadRepositoryProvider.get());
  }

  public static PersonalizationSettingsVmFactory_Factory create(
      Provider<ProfileManager> profileManagerProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ProfileImageUploadRepository> filesUploadRepositoryProvider) {
    return new PersonalizationSettingsVmFactory_Factory(profileManagerProvider, userRepositoryProvider, filesUploadRepositoryProvider);
  }

  /**
   * Usable directly when the three dependencies are already in hand, bypassing the providers
   * entirely.
   */
  public static PersonalizationSettingsVmFactory newInstance(ProfileManager profileManager,
      UserRepository userRepository, ProfileImageUploadRepository filesUploadRepository) {
    return new PersonalizationSettingsVmFactory(profileManager, userRepository, filesUploadRepository);
  }
}
