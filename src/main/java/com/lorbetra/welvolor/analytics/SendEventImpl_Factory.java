/*
 * Builds SendEventImpl directly through its @Inject constructor rather than through a module
 * method. get() pulls a Context, a UserManager and a SnowplowManager from providers and passes
 * them to newInstance, which calls the constructor. create() is the static way to wrap the three
 * providers.
 */
package com.lorbetra.welvolor.analytics;

import dagger.internal.Factory;

import android.content.Context;

import com.lorbetra.welvolor.analytics.snowplow.SnowplowManager;
import com.lorbetra.welvolor.user.apiclient.UserManager;

import javax.inject.Provider;

public final class SendEventImpl_Factory implements Factory<SendEventImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<SnowplowManager> snowplowManagerProvider;

  public SendEventImpl_Factory(Provider<Context> contextProvider,
      Provider<UserManager> userManagerProvider,
      Provider<SnowplowManager> snowplowManagerProvider) {
    this.contextProvider = contextProvider;
    this.userManagerProvider = userManagerProvider;
    this.snowplowManagerProvider = snowplowManagerProvider;
  }

  @Override
  public SendEventImpl get() {
    // All three providers are asked on every call, in constructor argument order, and each call
    // yields a separate SendEventImpl.
    return newInstance(contextProvider.get(), userManagerProvider.get(), snowplowManagerProvider.get());
  }

  public static SendEventImpl_Factory create(Provider<Context> contextProvider,
      Provider<UserManager> userManagerProvider,
      Provider<SnowplowManager> snowplowManagerProvider) {
    return new SendEventImpl_Factory(contextProvider, userManagerProvider, snowplowManagerProvider);
  }

  /**
   * Unlike the module factories, this returns the constructed object directly, with no Preconditions.checkNotNullFromProvides step.
   */
  public static SendEventImpl newInstance(Context context, UserManager userManager,
      SnowplowManager snowplowManager) {
    // A constructor call cannot yield null, so no null check is needed on this path.
    return new SendEventImpl(context, userManager, snowplowManager);
  }
}
