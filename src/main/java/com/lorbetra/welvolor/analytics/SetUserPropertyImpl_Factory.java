/*
 * Builds SetUserPropertyImpl through its @Inject constructor, using a Context taken from the
 * provider on each get(). newInstance is the static path that both get() and direct callers use.
 */
package com.lorbetra.welvolor.analytics;

import dagger.internal.Factory;

import android.content.Context;

import javax.inject.Provider;

public final class SetUserPropertyImpl_Factory implements Factory<SetUserPropertyImpl> {
  private final Provider<Context> contextProvider;

  public SetUserPropertyImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SetUserPropertyImpl get() {
    // Every call constructs a separate SetUserPropertyImpl around whatever Context the provider
    // returns.
    return newInstance(contextProvider.get());
  }

  public static SetUserPropertyImpl_Factory create(Provider<Context> contextProvider) {
    return new SetUserPropertyImpl_Factory(contextProvider);
  }

  /**
   * Returns a new instance each time, with no Preconditions.checkNotNullFromProvides step.
   */
  public static SetUserPropertyImpl newInstance(Context context) {
    return new SetUserPropertyImpl(context);
  }
}
