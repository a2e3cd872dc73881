/*
 * Builds a TrailerManagerImpl through its constructor, passing in a TrailersService taken from the
 * stored provider.
 */
package com.lorbetra.welvolor.trailers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrailerManagerImpl_Factory implements Factory<TrailerManagerImpl> {
  private final Provider<TrailersService> serviceProvider;

  public TrailerManagerImpl_Factory(Provider<TrailersService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public TrailerManagerImpl get() {
    // Every get call creates a new instance and asks the service provider again.
    return new TrailerManagerImpl(serviceProvider.get());
  }

  public static Factory<TrailerManagerImpl> create(Provider<TrailersService> serviceProvider) {
    return new TrailerManagerImpl_Factory(serviceProvider);
  }
}
