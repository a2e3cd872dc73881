/*
 * Supplies PayWall instances for injection by having PayWallModule build one from a PayWallStorage
 * taken from its provider on each get call.
 */
package com.lorbetra.welvolor.paywall;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PayWallModule_PayWallFactory implements Factory<PayWall> {
  private final PayWallModule module;

  private final Provider<PayWallStorage> payWallStorageProvider;

  public PayWallModule_PayWallFactory(PayWallModule module, Provider<PayWallStorage> payWallStorageProvider) {
    this.module = module;
    this.payWallStorageProvider = payWallStorageProvider;
  }

  @Override
  public PayWall get() {
    // checkNotNull throws a NullPointerException with this message if module.payWall returns null,
    // so callers never receive null.
    return Preconditions.checkNotNull(
        module.payWall(payWallStorageProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PayWall> create(PayWallModule module, Provider<PayWallStorage> payWallStorageProvider) {
    return new PayWallModule_PayWallFactory(module, payWallStorageProvider);
  }
}
