/*
 * Creates ProfileImageUploadRepositoryImpl instances by calling their constructor directly, with
 * no module involved. get resolves a TokenProvider and a ProfileImageUploadSettingsApiClient from
 * the stored providers and passes them to newInstance, which calls the two-argument constructor.
 * The static create and newInstance let callers build a factory or a repository without going
 * through get.
 */
package com.lorbetra.welvolor.filesupload;

import dagger.internal.Factory;

import com.lorbetra.welvolor.tokenprovider.TokenProvider;

import javax.inject.Provider;

public final class ProfileImageUploadRepositoryImpl_Factory implements Factory<ProfileImageUploadRepositoryImpl> {
  private final Provider<TokenProvider> tokenProvider;

  private final Provider<ProfileImageUploadSettingsApiClient> serviceProvider;

  public ProfileImageUploadRepositoryImpl_Factory(Provider<TokenProvider> tokenProvider,
      Provider<ProfileImageUploadSettingsApiClient> serviceProvider) {
    this.tokenProvider = tokenProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public ProfileImageUploadRepositoryImpl get() {
    // Every call builds a new repository; this factory keeps no reference to earlier ones.
    return newInstance(tokenProvider.get(), serviceProvider.get());
  }

  public static ProfileImageUploadRepositoryImpl_Factory create(Provider<TokenProvider> tokenProvider,
      Provider<ProfileImageUploadSettingsApiClient> serviceProvider) {
    return new ProfileImageUploadRepositoryImpl_Factory(tokenProvider, serviceProvider);
  }

  public static ProfileImageUploadRepositoryImpl newInstance(TokenProvider tokenProvider,
      ProfileImageUploadSettingsApiClient service) {
    return new ProfileImageUploadRepositoryImpl(tokenProvider, service);
  }
}
