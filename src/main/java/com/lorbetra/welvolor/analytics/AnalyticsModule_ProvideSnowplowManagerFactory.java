/*
 * Builds SnowplowManager objects for injection by asking AnalyticsModule.provideSnowplowManager
 * for one, given a Context and DeviceData. Each get() pulls both dependencies from their providers
 * and routes them through the static provideSnowplowManager, so the instance path and the static
 * path share one null check.
 */
package com.lorbetra.welvolor.analytics;

import dagger.internal.Factory;

import android.content.Context;

import com.lorbetra.welvolor.analytics.snowplow.SnowplowManager;
import com.lorbetra.welvolor.core.DeviceData;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class AnalyticsModule_ProvideSnowplowManagerFactory implements Factory<SnowplowManager> {
  /**
   * Module instance that does the construction. It is held for the factory's lifetime and used on
   * every get().
   */
  private final AnalyticsModule module;

  private final Provider<Context> contextProvider;

  private final Provider<DeviceData> deviceDataProvider;

  public AnalyticsModule_ProvideSnowplowManagerFactory(AnalyticsModule module,
      Provider<Context> contextProvider, Provider<DeviceData> deviceDataProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.deviceDataProvider = deviceDataProvider;
  }

  /**
   * Both providers are asked on every call, so any reuse of a Context or DeviceData depends on
   * those providers, not on this factory.
   */
  @Override
  public SnowplowManager get() {
    return provideSnowplowManager(module, contextProvider.get(), deviceDataProvider.get());
  }

  public static AnalyticsModule_ProvideSnowplowManagerFactory create(AnalyticsModule module,
      Provider<Context> contextProvider, Provider<DeviceData> deviceDataProvider) {
    return new AnalyticsModule_ProvideSnowplowManagerFactory(module, contextProvider, deviceDataProvider);
  }

  /**
   * Static entry point shared with get(). The module's result passes through Preconditions.checkNotNullFromProvides before it is
   * returned.
   */
  public static SnowplowManager provideSnowplowManager(AnalyticsModule instance, Context context,
      DeviceData deviceData) {
    SnowplowManager manager = instance.provideSnowplowManager(context, deviceData);
    // Throws NullPointerException if the module returned null, so a null manager never reaches an
    // injection site.
    Preconditions.checkNotNullFromProvides(manager);
    return manager;
  }
}
