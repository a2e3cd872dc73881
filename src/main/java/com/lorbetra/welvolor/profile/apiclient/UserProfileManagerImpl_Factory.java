/*
 * Constructs a UserProfileManagerImpl from a TokenProvider and a ProfileApiClient, taking each
 * from its Provider only when get() is called.
 */
package com.lorbetra.welvolor.profile.apiclient;

import com.lorbetra.welvolor.tokenprovider.TokenProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserProfileManagerImpl_Factory implements Factory<UserProfileManagerImpl> {
  /**
   * Holds the Provider wrapper, not a TokenProvider itself; get() unwraps it.
   */
  private final Provider<TokenProvider> tokenProvider;

  private final Provider<ProfileApiClient> serviceProvider;

  public UserProfileManagerImpl_Factory(
      Provider<TokenProvider> tokenProvider, Provider<ProfileApiClient> serviceProvider) {
    this.tokenProvider = tokenProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public UserProfileManagerImpl get() {
    // Builds a new manager on every call, passing the token source before the API client.
    return new UserProfileManagerImpl(tokenProvider.get(), serviceProvider.get());
  }

  public static Factory<UserProfileManagerImpl> create(
      Provider<TokenProvider> tokenProvider, Provider<ProfileApiClient> serviceProvider) {
    return new UserProfileManagerImpl_Factory(tokenProvider, serviceProvider);
  }
}
