/*
 * Builds DeviceData on demand by passing a context, a currency provider and a carrier name to
 * AppModule.getDeviceData. The three providers are held until get() runs. Then each one is asked
 * for its value, and the values pass through the static getDeviceData, which callers that already
 * hold the arguments can also use.
 */
package com.lorbetra.welvolor.di;

import dagger.internal.Factory;

import android.content.Context;

import com.lorbetra.welvolor.core.DeviceData;
import com.lorbetra.welvolor.core.currency.CurrencyProvider;

import app.util.CoreUtils;

public final class AppModule_GetDeviceDataFactory implements Factory<DeviceData> {
  private final AppModule module;

  private final javax.inject.Provider<Context> contextProvider;

  private final javax.inject.Provider<CurrencyProvider> currencyProvider;

  /**
   * The carrier name comes from a plain String provider, so which String it gets depends on what
   * the caller of create or the constructor passes in.
   */
  private final javax.inject.Provider<String> carrierProvider;

  public AppModule_GetDeviceDataFactory(
      AppModule module,
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<CurrencyProvider> currencyProvider,
      javax.inject.Provider<String> carrierProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.currencyProvider = currencyProvider;
    this.carrierProvider = carrierProvider;
  }

  public static AppModule_GetDeviceDataFactory create(
      AppModule module,
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<CurrencyProvider> currencyProvider,
      javax.inject.Provider<String> carrierProvider) {
    return new AppModule_GetDeviceDataFactory(
        module, contextProvider, currencyProvider, carrierProvider);
  }

  /**
   * The module's result is passed to CoreUtils.checkNonNullResult before it is returned, and no
   * other processing happens here.
   */
  public static DeviceData getDeviceData(
      AppModule module,
      Context context,
      CurrencyProvider currencyProvider,
      String carrierName) {
    DeviceData deviceData = module.getDeviceData(context, currencyProvider, carrierName);
    CoreUtils.checkNonNullResult(deviceData);
    return deviceData;
  }

  @Override
  public DeviceData get() {
    // Java evaluates the arguments left to right, so the context provider is queried first, then
    // currency, then carrier. Nothing is cached, so every get() calls the module again.
    return getDeviceData(
        module, contextProvider.get(), currencyProvider.get(), carrierProvider.get());
  }
}
