package com.lorbetra.welvolor.filesupload;

import ai.b_2;

import com.lorbetra.welvolor.usercore.TokenProvider;

import javax.inject.Provider;

/**
 * Creates the repository implementation straight from its constructor, not through a module
 * method.
 */
public final class ProfileImageUploadRepositoryImpl_Factory implements b_2<ProfileImageUploadRepositoryImpl> {
  private final Provider<TokenProvider> tokenProvider;

  private final Provider<ProfileImageUploadSettingsApiClient> serviceProvider;

  public ProfileImageUploadRepositoryImpl_Factory(Provider<TokenProvider> tokenProvider,
      Provider<ProfileImageUploadSettingsApiClient> serviceProvider) {
    this.tokenProvider = tokenProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public ProfileImageUploadRepositoryImpl get() {
    // Both providers are read on every get(), so each call builds a new repository.
    return newInstance(tokenProvider.get(), serviceProvider.get());
  }

  public static ProfileImageUploadRepositoryImpl_Factory create(Provider<TokenProvider> tokenProvider,
      Provider<ProfileImageUploadSettingsApiClient> serviceProvider) {
    return new ProfileImageUploadRepositoryImpl_Factory(tokenProvider, serviceProvider);
  }

  /**
   * Arguments follow the constructor order: token provider first, then the settings API client.
   */
  public static ProfileImageUploadRepositoryImpl newInstance(TokenProvider tokenProvider,
      ProfileImageUploadSettingsApiClient service) {
    return new ProfileImageUploadRepositoryImpl(tokenProvider, service);
  }
}
