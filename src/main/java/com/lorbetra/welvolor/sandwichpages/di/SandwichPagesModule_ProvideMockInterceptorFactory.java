/*
 * Supplies a SandwichPagesMockInterceptor to Dagger by passing each get() call on to the held
 * module's provideMockInterceptor method and rejecting a null result.
 */
package com.lorbetra.welvolor.sandwichpages.di;

import com.lorbetra.welvolor.sandwichpages.service.SandwichPagesMockInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SandwichPagesModule_ProvideMockInterceptorFactory implements Factory<SandwichPagesMockInterceptor> {
  private final SandwichPagesModule module;

  public SandwichPagesModule_ProvideMockInterceptorFactory(SandwichPagesModule module) {
    this.module = module;
  }

  @Override
  public SandwichPagesMockInterceptor get() {
    // The module is called again on every get(), so nothing is cached here; a null result throws
    // NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideMockInterceptor(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SandwichPagesMockInterceptor> create(SandwichPagesModule module) {
    return new SandwichPagesModule_ProvideMockInterceptorFactory(module);
  }
}
