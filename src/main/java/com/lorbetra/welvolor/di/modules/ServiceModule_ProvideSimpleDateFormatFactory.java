/*
 * Provides a SimpleDateFormat by calling the held ServiceModule's provideSimpleDateFormat, which
 * takes no inputs, so this factory needs no providers. Each get() calls the module again, and a
 * null result raises NullPointerException.
 */
package com.lorbetra.welvolor.di.modules;

import java.text.SimpleDateFormat;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

public final class ServiceModule_ProvideSimpleDateFormatFactory implements Factory<SimpleDateFormat> {
  private final ServiceModule module;

  /**
   * Holds only the module, and create is the static equivalent of this constructor.
   */
  public ServiceModule_ProvideSimpleDateFormatFactory(ServiceModule module) {
    this.module = module;
  }

  @Override
  public SimpleDateFormat get() {
    return provideSimpleDateFormat(module);
  }

  public static ServiceModule_ProvideSimpleDateFormatFactory create(ServiceModule module) {
    return new ServiceModule_ProvideSimpleDateFormatFactory(module);
  }

  public static SimpleDateFormat provideSimpleDateFormat(ServiceModule instance) {
    SimpleDateFormat format = instance.provideSimpleDateFormat();
    Preconditions.checkNotNullFromProvides(format);
    return format;
  }
}
