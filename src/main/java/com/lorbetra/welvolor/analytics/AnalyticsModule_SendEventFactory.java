/*
 * Supplies SendEvent through AnalyticsModule.sendEvent, which needs a Context, a UserManager and a
 * SnowplowManager. get() fetches all three from their providers and hands them to the static
 * sendEvent. That method calls the module and checks the result for null before returning it.
 */
package com.lorbetra.welvolor.analytics;

import dagger.internal.Factory;

import android.content.Context;

import com.lorbetra.welvolor.analytics.snowplow.SnowplowManager;
import com.lorbetra.welvolor.user.apiclient.UserManager;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class AnalyticsModule_SendEventFactory implements Factory<SendEvent> {
  private final AnalyticsModule module;

  private final Provider<Context> contextProvider;

  private final Provider<UserManager> userManagerProvider;

  /**
   * Provider of the manager passed as the module's third argument. It is asked again on every
   * get().
   */
  private final Provider<SnowplowManager> snowplowManagerProvider;

  public AnalyticsModule_SendEventFactory(AnalyticsModule module, Provider<Context> contextProvider,
      Provider<UserManager> userManagerProvider,
      Provider<SnowplowManager> snowplowManagerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.userManagerProvider = userManagerProvider;
    this.snowplowManagerProvider = snowplowManagerProvider;
  }

  @Override
  public SendEvent get() {
    // Java evaluates arguments left to right, so the Context provider runs first. An exception
    // there stops the UserManager and SnowplowManager lookups.
    return sendEvent(module, contextProvider.get(), userManagerProvider.get(), snowplowManagerProvider.get());
  }

  public static AnalyticsModule_SendEventFactory create(AnalyticsModule module,
      Provider<Context> contextProvider, Provider<UserManager> userManagerProvider,
      Provider<SnowplowManager> snowplowManagerProvider) {
    return new AnalyticsModule_SendEventFactory(module, contextProvider, userManagerProvider, snowplowManagerProvider);
  }

  /**
   * Static so callers can invoke the module directly. The same Preconditions.checkNotNullFromProvides step runs here as in get().
   */
  public static SendEvent sendEvent(AnalyticsModule instance, Context context,
      UserManager userManager, SnowplowManager snowplowManager) {
    SendEvent event = instance.sendEvent(context, userManager, snowplowManager);
    // A null from the module makes this throw NullPointerException instead of returning.
    Preconditions.checkNotNullFromProvides(event);
    return event;
  }
}
